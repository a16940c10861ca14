/*
 * Home page with a horizontal tab strip above the child container rlFragment. initData requests up
 * to 10 child tags. On success, a local tab named from home_tab1 is inserted at index 0 and
 * FragmentTab1 is added to the container. Tapping a tab marks it selected and swaps the
 * container's fragment: FragmentTab1 for index 0, or FragmentTabOther built from the tapped tag's
 * hashid for any other index. The adapter's selectedPosition is the only selection state.
 */
package flc.ast.fragment1;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FragmentUtils;

import hjg.hggfh.hgh.R;

import java.util.List;

import app.databinding.Fragment1Binding;
import adapter.TabAdapter;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkTagBean;

import app.net.callback.ResultCallback;

public class Fragment1 extends BaseNoModelFragment<Fragment1Binding> {

    public TabAdapter mTabAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_1;
    }

    @Override
    public void initView() {
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        requestTab();
    }

    /**
     * 切换标签
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter reads selectedPosition when binding. notifyDataSetChanged redraws every
        // item, so the old highlight clears as the new one appears.
        mTabAdapter.selectedPosition = position;
        mTabAdapter.notifyDataSetChanged();
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tab at index 0 has no hashid, so it cannot go through FragmentTabOther.
        if (position == 0) {//第一项是请求后插入的首个标签
            FragmentUtils.replace(fragmentManager, new FragmentTab1(), R.id.rlFragment);
        } else {
            FragmentUtils.replace(fragmentManager, new FragmentTabOther(mTabAdapter.getItem(position).getHashid()), R.id.rlFragment);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    private void requestTab() {
        String url = "https://res.example/resource/getChildTagList/yu4EveO318e";
        StkApi.getChildTagList(this, url, StkApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object resObj) {
                List<StkTagBean> beans = (List<StkTagBean>) resObj;
                if (success) {
                    StkTagBean otherBean = new StkTagBean();
                    otherBean.setName(getString(R.string.home_tab1));
                    // Index 0 gets a bean that has only a name set, which is why
                    // onItemClickCallback handles position 0 on its own.
                    beans.add(0, otherBean);
                    mTabAdapter.setList(beans);
                    // Puts the first tab's content in place once the tags have loaded. Later tab
                    // taps use replace on the same container.
                    FragmentUtils.add(getChildFragmentManager(), new FragmentTab1(), R.id.rlFragment);
                } else {
                    // On failure the tab strip stays empty and no child fragment is added.
                    ToastUtils.showShort(errMsg);
                }
            }
        });
    }
}
