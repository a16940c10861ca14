/*
 * Full-screen, paged grid of one tag's resources, started through open with a hash id in the
 * "hashid" extra. requestData builds its URL from mHashId, which initView reads from the intent;
 * initData sets up the two-column grid and the load-more module, then requests page 1 of 12.
 * Paging follows the same rules as Fragment22: load-more advances mPage only after full pages, a
 * short page ends paging, and a failed later page steps mPage back. Accepted responses also set
 * the title and cover from their first item. Tapping the title closes the screen, and tapping an
 * item opens the image detail screen.
 */
package flc.ast.fragment2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.net.callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.fragment1.ImageDetailActivity;

import hjg.hggfh.hgh.R;

import java.util.List;

import adapter.RecommendAdapter;
import app.databinding.TitleListBinding;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResourceBean;

public class MoreActivity extends BaseAc<TitleListBinding> {

    public RecommendAdapter mAdapter;
    public int mPage = 1;
    public int mPageSize = 12;
    public String mHashId;

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Only full pages lead to a next request. For example, 24 items after page 2 asks for
            // page 3, while 23 items stops.
            if (mAdapter.getData().size() >= mPageSize * mPage) {
                mPage++;
                requestData();
            }
        }
    };

    @Override
    public void initData() {
        mAdapter = new RecommendAdapter();
        mDataBinding.rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
        requestData();
    }

    /**
     * Starts the screen for a tag hash id, which initView later reads back under the same "hashid"
     * key.
     */
    public static void open(Context context, String hashid) {
        Intent intent =  new Intent(context, MoreActivity.class);
        intent.putExtra("hashid", hashid);
        context.startActivity(intent);
    }

    private void requestData() {
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/" + mHashId, StkApi.createParamMap(mPage, mPageSize), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkResourceBean> list = (List<StkResourceBean>) obj;
                if (success) {
                    // A first page of two items or fewer is ignored, leaving the list, title and
                    // cover unchanged.
                    if (mPage > 1 || list.size() > 2) {
                        // Page 1 replaces the grid and later pages append, so reloading page 1
                        // never duplicates items.
                        if (mPage == 1) {
                            mAdapter.setList(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // A short page, such as 5 of 12, ends paging; a full page of 12 lets
                        // load-more ask for the next one.
                        if (list.size() < mPageSize) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Title and cover are taken from the first item of each accepted response
                        // that has one.
                        if (!list.isEmpty()) {
                            mDataBinding.tvTitle.setText(list.get(0).getTag_name());
                            Glide.with(mContext).load(list.get(0).getRead_url()).into(mDataBinding.ivCover);
                        }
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
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // The title view also acts as a back control that closes the screen.
        mDataBinding.tvTitle.setOnClickListener(view -> finish());
        mHashId = getIntent().getStringExtra("hashid");
        // Today's date is shown as day and month separated by a slash.
        mDataBinding.tvDate.setText(TimeUtil.timeByPattern("dd/MM"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item's read URL is passed to the detail screen through its own open helper.
        ImageDetailActivity.open(mContext, mAdapter.getItem(position).getRead_url());
    }
}
