/*
 * Shows the images of one resource in a two-column staggered grid, loading them page by page. The
 * resource is given by the id and hashid extras that open() puts on the Intent. initData wires the
 * adapter and the load-more listener, then fetches page 1. Each result replaces the list or
 * appends to it, sets the title and cover from the page's first image, and tells the load-more
 * module whether more pages remain. A tap on an image opens its read_url in ImageDetailActivity.
 */
package flc.ast.fragment1.selection_more;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.fragment1.ImageDetailActivity;

import hjg.hggfh.hgh.R;

import java.util.HashMap;
import java.util.List;

import app.assemble.ImageProviderAdapter;
import app.ui.databinding.SelectionDetailBinding;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkImgBean;
import app.net.callback.ResultCallback;

public class SelectionDetailActivity extends BaseAc<SelectionDetailBinding> {
    public ImageProviderAdapter mAdapter;
    /**
     * Pages are numbered from 1; mPage is the last page requested, and it is stepped back when a
     * later page fails.
     */
    public int mPage = 1;
    /**
     * Page size used both in the request and in the full-page checks.
     */
    public int mPageSize = 12;
    public int mId;
    public String mHashId;

    public static void open(Context context, int id, String hashId) {
        Intent intent = new Intent(context, SelectionDetailActivity.class);
        intent.putExtra("resource_id", id);
        intent.putExtra("hashid", hashId);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_selection_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);
        mDataBinding.backButton.setOnClickListener(view -> finish());
        // Falls back to 0 when the extra is missing.
        mId = getIntent().getIntExtra("resource_id", 0);
        mHashId = getIntent().getStringExtra("hashid");
    }

    @Override
    public void initData() {
        mAdapter = new ImageProviderAdapter();
        mDataBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, load-more does not start by itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
        requestSelection();
    }

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Asks for the next page only when every requested page came back full. After page 1
            // returns 12 items, 12 >= 1*12 requests page 2. While that request is pending, mPage
            // is 2 and 12 >= 24 is false, so a repeated trigger does nothing. If page 1 had
            // returned 7 items, no further page is requested.
            if (mAdapter.getData().size() >= mPage * mPageSize) {
                mPage++;
                requestSelection();
            }
        }
    };

    private void requestSelection() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hashid", mHashId);
        params.put("resource_id", mId);
        params.put("page", mPage);
        params.put("pageSize", mPageSize);
        // The params send hashid, resource_id, page and pageSize, all taken from the fields above.
        StkApi.getImageList(this, "http://api.service.example/api/image/getImageList", params, new ResultCallback<List<StkImgBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkImgBean> imgBeanList) {
                if(success) {
                    // Title and cover come from the first item of each successful page that has
                    // one.
                    if (!imgBeanList.isEmpty()) {
                        mDataBinding.titleView.setText(imgBeanList.get(0).getName());
                        Glide.with(mContext).load(imgBeanList.get(0).getRead_url()).into(mDataBinding.coverImage);
                    }
                    // Page 1 replaces whatever the adapter held; later pages are added after it.
                    if (mPage == 1) {
                        mAdapter.setList(imgBeanList);
                    } else {
                        mAdapter.addData(imgBeanList);
                    }
                    // A page shorter than mPageSize is taken as the last one and calls loadMoreEnd(); a
                    // full page calls loadMoreComplete().
                    if (imgBeanList.size() < mPageSize) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A failed request shows the returned message; a failed next page is asked
                    // for again on the next load-more.
                    ToastUtils.showShort(msg);
                    // A failed first page only shows the toast; mPage stays 1 and the load-more
                    // state is left as it was.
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
        // The position indexes the adapter's current data, which holds every page loaded so far.
        ImageDetailActivity.open(mContext, mAdapter.getItem(position).getRead_url());
    }
}
