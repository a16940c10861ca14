/*
 * Lists assembled tags in a two-column grid, paged 12 at a time, and opens SelectionDetailActivity
 * for a tapped tag. initData sets up the adapter and load-more listener, then requests page 1.
 * Results replace the list on page 1 and are appended on later pages. A failed later page steps
 * mPage back so the next load-more repeats it.
 */
package flc.ast.fragment1.selection_more;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import hjg.hggfh.hgh.R;

import java.util.List;

import app.assemble.AssembleTagAdapter;
import app.ui.databinding.SelectionMoreBinding;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkAssembleTagResBean;
import app.net.callback.ResultCallback;

public class SelectionMoreActivity extends BaseAc<SelectionMoreBinding> {
    public AssembleTagAdapter mAdapter;
    public int mPage = 1;
    public int mPageSize = 12;

    @Override
    public int onCreate() {
        return R.layout.activity_selection_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.statView);
        // The title view is both the back control and the label that the first result's tag name
        // is written into.
        mDataBinding.titleView.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        mAdapter = new AssembleTagAdapter();
        // A fixed two-column grid; unlike the detail screen, the rows line up.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemClickListener(this);
        //加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
        requestSelection();
    }

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Same full-page rule as the detail screen: after pages 1 and 2 bring 24 items, 24 >=
            // 2*12 asks for page 3, while a short page stops further requests.
            if (mAdapter.getData().size() >= mPage * mPageSize) {
                mPage++;
                requestSelection();
            }
        }
    };


    private void requestSelection() {
        // Only page and size are sent, built by StkApi.createParamMap from the current fields.
        StkApi.getAssembleTagResourceList(this, "http://api.service.example/v2/api/tag/getAssembleTagResourceList/tgbxXGprZnJ", StkApi.createParamMap(mPage, mPageSize), new ResultCallback<List<StkAssembleTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkAssembleTagResBean> list) {
                if(success) {
                    // The title comes from the first item's tag name, when there is one.
                    if (!list.isEmpty()) {
                        mDataBinding.titleView.setText(list.get(0).getTag_name());
                    }
                    // Page 1 resets the adapter's list; any other page is appended.
                    if (mPage == 1) {
                        mAdapter.setList(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // Fewer than mPageSize items mark the last page and call loadMoreEnd(); a full
                    // page calls loadMoreComplete().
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkAssembleTagResBean item = mAdapter.getItem(position);
        // The tag's id and hashid become the resource_id and hashid extras that
        // SelectionDetailActivity sends with its own requests.
        SelectionDetailActivity.open(mContext, item.getId(), item.getHashid());
    }
}
