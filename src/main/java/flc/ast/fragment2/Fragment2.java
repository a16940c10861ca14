/*
 * Hosts a horizontal tab strip and swaps three child fragments inside R.id.rlFragment. initData
 * builds the tab adapter and the three children, then requests the tag list. When at least three
 * tags come back, their hash ids go to the children by position and the first child is shown. Tab
 * clicks record the selected position and switch to the child at that index through switchFm,
 * which tracks the visible child in mContent.
 */
package flc.ast.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.fragment.app.FragmentTransaction;

import hjg.hggfh.hgh.R;

import java.util.List;

import adapter.TabAdapter;
import flc.ast.databinding.Fragment2Binding;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagBean;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    public TabAdapter mAdapter;
    public Fragment mContent;
    public Fragment21 mFragment21;
    public Fragment22 mFragment22;
    /**
     * A second Fragment22 instance; it lists different content only because its mHashId comes from
     * the third tag.
     */
    public Fragment22 mFragment23;

    /**
     * The first time a child is shown it is added and the previous child is hidden; later switches
     * only hide and show, so each child keeps its views and loaded data. Passing the current child
     * does nothing.
     */
    public void switchFm(Fragment to) {
        if (to != mContent) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                if (mContent != null) {
                    transaction.hide(mContent);
                }
                transaction.add(R.id.rlFragment, to);
            } else {
                transaction.hide(mContent);
                transaction.show(to);
            }
            transaction.commit();
            mContent = to;
        }
    }

    private void requestClassifyData() {
        StkApi.getChildTagList(this, "https://res.example/resource/getChildTagList/CsRuW0GijND", StkApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkTagBean> list = (List<StkTagBean>) obj;
                if (success) {
                    // With fewer than three tags the strip stays empty and no child is shown,
                    // because the children are filled from indexes 0, 1 and 2.
                    if (list.size() >= 3) {
                        mAdapter.setList(list);
                        // Hash ids are set before switchFm adds a child, because each child builds
                        // its request URL from mHashId in its own initData.
                        mFragment21.mHashId = list.get(0).getHashid();
                        mFragment22.mHashId = list.get(1).getHashid();
                        mFragment23.mHashId = list.get(2).getHashid();
                        switchFm(mFragment21);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        mAdapter = new TabAdapter();
        mDataBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvClassify.setAdapter(mAdapter);
        requestClassifyData();
        mAdapter.setOnItemClickListener(this);

        mFragment21 = new Fragment21();
        mFragment22 = new Fragment22();
        mFragment23 = new Fragment22();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_2;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stores the tapped index on the adapter and redraws every tab so the selection follows
        // the click.
        mAdapter.selectedPosition = position;
        mAdapter.notifyDataSetChanged();
        // Positions above 2 leave the shown child unchanged.
        if (position == 0) {
            switchFm(mFragment21);
        } else if (position == 1) {
            switchFm(mFragment22);
        } else if (position == 2) {
            switchFm(mFragment23);
        }
    }
}
