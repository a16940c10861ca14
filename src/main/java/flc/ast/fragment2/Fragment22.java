/*
 * Shows one tag's resources in a two-column staggered grid that pages through the adapter's
 * load-more module. mHashId must be set before initData, which requests page 1. Each load-more
 * advances mPage only when the adapter already holds full pages. The response callback replaces
 * the list for page 1 and appends later pages, and ends paging when a page comes back short.
 * Tapping an item opens the image detail screen with its read URL.
 */
package flc.ast.fragment2;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.net.callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import hjg.hggfh.hgh.R;

import java.util.List;

import flc.ast.databinding.Fragment22Binding;
import app.resource.ResourcePhotoAdapter;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

public class Fragment22 extends BaseFrg<Fragment22Binding> {

    public ResourcePhotoAdapter mAdapter;
    public int mPage = 1;
    public int mPageSize = 10;
    public String mHashId;

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // The adapter holds mPageSize * mPage items only if every page so far was full. For
            // example, with a page size of 10, 20 items on page 2 leads to a request for page 3,
            // while 17 items stops paging.
            if (mAdapter.getData().size() >= mPageSize * mPage) {
                mPage++;
                requestRecommendData();
            }
        }
    };

    @Override
    public void initData() {
        mAdapter = new ResourcePhotoAdapter();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.rvList.setItemAnimator(null);
        mDataBinding.rvList.setLayoutManager(manager);
        mDataBinding.rvList.setAdapter(mAdapter);
        requestRecommendData();
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded items do not fill a whole page.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
    }

    private void requestRecommendData() {
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/" + mHashId, StkApi.createParamMap(mPage, mPageSize), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkResourceBean> list = (List<StkResourceBean>) obj;
                if (success) {
                    if (mPage == 1) {
                        mAdapter.setList(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // After setList or addData, the whole grid is redrawn.
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than mPageSize, such as 7 of 10, marks the end, so no further
                    // load-more fires. A full page leaves paging open.
                    if (list.size() < mPageSize) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    // A failed next page is asked for again on the next load-more.
                    if (mPage > 1) {
                        mPage--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_22;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        gotoAc(mAdapter.getItem(position).getRead_url());
    }
}
