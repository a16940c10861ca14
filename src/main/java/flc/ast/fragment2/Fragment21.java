/*
 * Shows the content of one tag: a horizontal strip of that tag's resources above a two-column
 * staggered grid filled from a fixed recommendation endpoint. mHashId must be set by the host
 * before initData runs, because requestData builds its URL from it. The recommendation response
 * supplies two section titles, the day's cover from its first group and the grid items from its
 * second group. Tapping the cover or the "more" link opens MoreActivity; tapping an item in either
 * list opens the image detail screen through gotoAc.
 */
package flc.ast.fragment2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.net.callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import hjg.hggfh.hgh.R;

import java.util.List;

import flc.ast.databinding.Fragment21Binding;
import app.resource.LoversResourceAdapter;
import app.resource.ResourceBindingAdapter;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

public class Fragment21 extends BaseFrg<Fragment21Binding> {

    /**
     * 上方数据
     */
    public ResourceBindingAdapter mAdapter;
    /**
     * 下方数据
     */
    public LoversResourceAdapter mAdapter2;
    /**
     * hashid
     */
    public String mHashId;
    /**
     * 推荐数据
     */
    public List<StkResourceBean> mRecommendData;

    /**
     * Requests the first 10 resources of the tag. On success it replaces the strip's content and
     * smooth-scrolls the strip to index 1.
     */
    private void requestData() {
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/" + mHashId, StkApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkResourceBean> list = (List<StkResourceBean>) obj;
                if (success) {
                    mAdapter.setList(list);
                    mDataBinding.rvTop.smoothScrollToPosition(1);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void requestRecommendData() {
        StkApi.getChildTagResourceList(this, "https://res.example/resource/getChildTagListWithResource/W8b8fO4o0MQ", StkApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkChildResourceBean> list = (List<StkChildResourceBean>) obj;
                if (success) {
                    // Both groups are needed; with fewer than two, the titles, cover and grid keep
                    // their previous state.
                    if (list.size() >= 2) {
                        mDataBinding.tvTitle1.setText(list.get(0).getName());
                        mDataBinding.tvTitle2.setText(list.get(1).getName());
                        // Group 0's list is kept so the cover click in onClickCallback can read
                        // its first item.
                        mRecommendData = list.get(0).getResource();
                        if (!mRecommendData.isEmpty()) {
                            Glide.with(mContext).load(mRecommendData.get(0).getRead_url()).into(mDataBinding.ivDayRecommend);
                        }
                        // addData appends group 1's resources to whatever the grid already holds
                        // rather than replacing it.
                        mAdapter2.addData(list.get(1).getResource());
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initData() {
        mAdapter = new ResourceBindingAdapter();
        mDataBinding.rvTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTop.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        requestData();

        mAdapter2 = new LoversResourceAdapter();
        mDataBinding.rvBottom.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.rvBottom.setAdapter(mAdapter2);
        requestRecommendData();
        mAdapter2.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.ivDayRecommend.setOnClickListener(this);
        mDataBinding.tvMore2.setOnClickListener(this);
        // The current day and month go into two separate views, with the month written after a
        // slash.
        mDataBinding.tvDay.setText(TimeUtil.timeByPattern("dd"));
        mDataBinding.tvMonth.setText(TimeUtil.timeByPattern("/MM"));
    }

    @Override
    public void onClickCallback(View view) {
        // Both branches check for data first, since the cover or link can be tapped before the
        // recommendation request has returned.
        if (view.getId() == R.id.ivDayRecommend) {
            if (mRecommendData != null && mRecommendData.size() > 0) {
                MoreActivity.open(mContext, mRecommendData.get(0).getHashid());
            }
        } else if (view.getId() == R.id.tvMore2) {
            if (mAdapter2.getData().size() > 0) {
                MoreActivity.open(mContext, mAdapter2.getItem(0).getHashid());
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_21;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // One handler serves both lists; comparing the adapter argument picks the list that was
        // tapped, so the read URL comes from the right item.
        gotoAc(adapter == mAdapter2 ? mAdapter2.getItem(position).getRead_url() : mAdapter.getItem(position).getRead_url());
    }
}
