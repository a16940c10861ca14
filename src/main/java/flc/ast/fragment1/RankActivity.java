/*
 * Shows a paged ranking list of tagged resources, each labeled with a random hot value in
 * descending order. initView sets the title and background from the "title" extra and pushes the
 * list down by half the screen height. initData builds the adapter, and random100 fills 100
 * descending numbers in the background before it starts the first requestData, so the values exist
 * before any row is labeled. Load-more advances mPage and calls requestData again, which replaces
 * or appends rows and reassigns values by position. Tapping a row opens its read URL in
 * ImageDetailActivity.
 */
package flc.ast.fragment1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.blankj.utilcode.util.Utils;

import flc.ast.BaseAc;

import hjg.hggfh.hgh.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.RankAdapter;
import app.ui.databinding.RankBinding;
import app.net.callback.ResultCallback;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResourceBean;

public class RankActivity extends BaseAc<RankBinding> {

    public RankAdapter mAdapter;

    /**
     * One-based page index. Load-more advances it, and it steps back when a later page fails.
     */
    public int mPage = 1;
    public int mPageSize = 10;
    /**
     * 100 random values sorted from high to low; index i labels row i.
     */
    public ArrayList<Integer> mHots;

    @Override
    public int onCreate() {
        return R.layout.activity_rank;
    }

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // The next page is requested only when every earlier page came back full. With mPage 2
            // and a page size of 10, 20 rows lead to a request for page 3, while 17 rows mean the
            // last page was short, so nothing is requested.
            if (mAdapter.getData().size() >= mPage * mPageSize) {
                mPage += 1;
                requestData();
            }
        }
    };

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(v -> finish());

        String title = getIntent().getStringExtra("title");
        mDataBinding.tvTitle.setText(title);
        // The hot-rank title selects one background and any other title selects the other.
        if (getString(R.string.hot_rank).equals(title)) {
            mDataBinding.rlBg.setBackgroundResource(R.drawable.ahrphbbj);
        } else {
            mDataBinding.rlBg.setBackgroundResource(R.drawable.abyphbbj);
        }
        // Stays -1 when no WindowManager is available, which gives a top margin of -1 / 2 = 0
        // under integer division.
        int height = -1;
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            height = point.y;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // On a 1920-pixel-tall screen the list starts 960 pixels down, so the background shows in
        // the top half.
        layoutParams.topMargin = height / 2;
        mDataBinding.rvRank.setLayoutParams(layoutParams);

    }

    @Override
    public void initData() {
        mAdapter = new RankAdapter();
        mDataBinding.rvRank.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mDataBinding.rvRank.setAdapter(mAdapter);
        mHots = new ArrayList<>();
        // random100 issues the first request itself once the numbers are ready, so initData
        // doesn't call requestData directly.
        random100();
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire while the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
        mAdapter.setOnItemClickListener(this);
    }

    private void random100() {
        showDialog("加载数据中……");
        RxUtil.create(new RxUtil.Callback<Object>() {
            @Override
            public void doBackground(ObservableEmitter<Object> emitter) {
                // Each value lies in 0..9998, because Math.random() is below 1 and the int cast
                // truncates.
                for (int i = 0; i < 100; i++) {
                    mHots.add((int) (Math.random() * 9999));
                }
                // Sorting ascending and then reversing gives descending order, so the top row gets
                // the largest value.
                Collections.sort(mHots);
                Collections.reverse(mHots);
                emitter.onNext(mHots);
            }

            @Override
            public void accept(Object o) {
                dismissDialog();
                requestData();
            }
        });
    }

    private void requestData() {
        StkApi.getTagResourceList(this,
                "https://res.example/resource/getTagResourceList/YOUR_TAG_ID",
                StkApi.createParamMap(mPage, mPageSize),
                new ResultCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResourceBean> resList) {
                        if (success) {
                            // Page 1 replaces the list and later pages append to it.
                            if (mPage == 1) {
                                mAdapter.setList(resList);
                            } else {
                                mAdapter.addData(resList);
                            }
                            // All rows are relabeled each time, not just the new page. Rows 0..99
                            // get mHots values and rows from 100 on get 0, so with 110 rows the
                            // last ten show 0.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (i < 100) {
                                    mAdapter.getData().get(i).setIndexes(mHots.get(i));
                                } else {
                                    mAdapter.getData().get(i).setIndexes(0);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than mPageSize ends paging, for example 7 rows when
                            // the size is 10; a full page leaves load-more enabled.
                            if (resList.size() < mPageSize) {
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

    public static void open(Context context, String title) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter data, and the row's read URL becomes the detail screen's
        // path.
        ImageDetailActivity.open(mContext, mAdapter.getItem(position).getRead_url());
    }
}
