/*
 * Tab page for one tag, identified by its hashid. It shows a two-column staggered list of that
 * tag's resources with paging, plus a banner built from the last three items of page 1. The hashid
 * travels in the fragment arguments and is read back in initView before initData sends the first
 * request. The load-more listener and the request callback share mPage: the listener raises it
 * before a request, and the callback lowers it when a later page fails. Items tagged "头像" open a
 * swipeable pager over the whole loaded list, handed over through static fields; all other items
 * open a single image detail.
 */
package flc.ast.fragment1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import hjg.hggfh.hgh.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BannerRecyclerBinding;
import adapter.RecommendAdapter;
import adapter.BannerImageAdapter;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

import app.net.callback.ResultCallback;

public class FragmentTabOther extends BaseNoModelFragment<BannerRecyclerBinding> {

    public String mHashId;
    public RecommendAdapter mHotRecommendAdapter;

    /**
     * Number of the page to request. It starts at 1, is raised by the load-more listener and is
     * lowered when a page above 1 fails.
     */
    public int mPage = 1;
    /**
     * Size of every page. It is also the threshold used to decide whether more pages may exist.
     */
    public int mPageSize = 10;

    /**
     * Indicator dots, one per banner item, indexed by banner position.
     */
    public ImageView[] ivPoints;

    /**
     * Empty constructor for the fragment framework. In both constructors, initView takes mHashId
     * from the arguments.
     */
    public FragmentTabOther() {
    }

    /**
     * The hashid is appended to the resource list URL for every page request. It is kept in the
     * arguments, which a recreated fragment gets back.
     */
    public FragmentTabOther(String mHashId) {
        this.mHashId = mHashId;
        Bundle args = new Bundle();
        args.putString("hashid", mHashId);
        setArguments(args);
    }

    @Override
    public void initView() {
        // Reading the hashid from the arguments means a fragment rebuilt through the empty
        // constructor still gets the value its arguments hold.
        mHashId = getArguments().getString("hashid");
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mHotRecommendAdapter = new RecommendAdapter();
        mDataBinding.rvHotRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.rvHotRecommend.setAdapter(mHotRecommendAdapter);
        mHotRecommendAdapter.setOnItemClickListener(this);
        mHotRecommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mHotRecommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mHotRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initData() {
        requestRecommend();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_other;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // With the literal on the left, a null tag name gives false instead of throwing.
        if ("头像".equals(mHotRecommendAdapter.getItem(position).getTag_name())) {
            // The full loaded list and the tapped index are passed through static fields, which
            // HeadImageDetailActivity reads in initData. They must be set before startActivity.
            HeadImageDetailActivity.mBeans = mHotRecommendAdapter.getValidData();
            HeadImageDetailActivity.mCurPos = position;
            startActivity(HeadImageDetailActivity.class);
        } else {
            ImageDetailActivity.open(mContext, mHotRecommendAdapter.getItem(position).getRead_url());
        }
    }

    private void requestRecommend() {
        // The hashid becomes the last path segment of the URL for every page.
        String url = "https://res.example/resource/getTagResourceList/" + mHashId;
        StkApi.getTagResourceList(this, url, StkApi.createParamMap(mPage, mPageSize), new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object resObj) {
                List<StkResourceBean> beans = (List<StkResourceBean>) resObj;
                if (success) {
                    // Page 1 needs at least 3 items, because the banner takes the last three.
                    if (mPage > 1 || beans.size() > 2) {
                        if (mPage == 1) {
                            mHotRecommendAdapter.setList(beans);
                            List<StkResourceBean> bannerList = new ArrayList<>();
                            bannerList.addAll(beans);
                            // With 10 items this is subList(7, 10), which gives items 7 to 9 from
                            // the copy bannerList, not from beans.
                            List<StkResourceBean> subList = bannerList.subList(beans.size() - 3, beans.size());
                            setBannerControl(subList);
                        } else {
                            mHotRecommendAdapter.addData(beans);
                        }
                        // A short page ends loading. For example, 4 items against 10 calls
                        // loadMoreEnd, while exactly 10 leaves room for another request.
                        if (beans.size() < mPageSize) {
                            mHotRecommendAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mHotRecommendAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    // When page 1 fails, mPage stays at 1 and only the toast is shown.
                    ToastUtils.showShort(errMsg);
                    // A failed next page is asked for again on the next load-more.
                    if (mPage > 1) {
                        mPage--;
                        mHotRecommendAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }

    private void setBannerControl(List<StkResourceBean> beans) {
        Banner banner = mDataBinding.banner
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter(beans));
        banner.setIndicator(new CircleIndicator(mContext), false);
        // The banner advances every 3000 ms.
        mDataBinding.banner.setLoopTime(3000);
        mDataBinding.banner.setOrientation(Banner.HORIZONTAL);
        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes the three-item sub-list, not the full list.
                ImageDetailActivity.open(mContext, beans.get(position).getRead_url());
            }
        });
        // Clearing the old dots first keeps a rebuilt banner from stacking extra dots.
        mDataBinding.pointContainer.removeAllViews();
        ivPoints = new ImageView[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            ivPoints[i] = new ImageView(mContext);
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.page_focuese);
            } else {
                ivPoints[i].setImageResource(R.drawable.page_unfocused);
            }
            ivPoints[i].setPadding(8, 8, 8, 8);
            mDataBinding.pointContainer.addView(ivPoints[i]);
        }
        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each page change, so only the dot at position shows focus.
                for (int i = 0; i < beans.size(); i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.drawable.page_focuese);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.page_unfocused);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mHotRecommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Requests only while every loaded page was full. With mPage 1 and 10 items, 10 >= 10
            // moves to page 2. With 6 items, nothing is requested.
            if (mHotRecommendAdapter.getData().size() >= mPage * mPageSize) {
                mPage++;
                requestRecommend();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Auto-play stops here and restarts in onStart.
        mDataBinding.banner.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        mDataBinding.banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment is destroyed.
        mDataBinding.banner.destroy();
    }
}
