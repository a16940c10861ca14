/*
 * First tab of the home page. It shows two rank entry images sized from the screen width, a
 * horizontal row of assembled tags ending in a "more" entry, and a two-column staggered list of
 * recommended resources with paging. Page 1 also feeds a banner with its last three items.
 * initData sends the tag request and the page-1 recommend request; later pages are triggered by
 * the load-more listener. That listener and the request callback share mPage: the listener raises
 * it before each request, and the callback lowers it again when a later page fails.
 */
package flc.ast.fragment1;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import com.blankj.utilcode.util.ScreenUtils;

import flc.ast.fragment1.selection_more.SelectionDetailActivity;
import flc.ast.fragment1.selection_more.SelectionMoreActivity;

import hjg.hggfh.hgh.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BannerListBinding;
import adapter.RecommendAdapter;
import adapter.BannerImageAdapter;
import adapter.AssembleTagAdapter;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkAssembleTagResBean;
import stark.common.bean.StkResourceBean;

import app.net.callback.ResultCallback;

public class FragmentTab1 extends BaseNoModelFragment<BannerListBinding> {
    public AssembleTagAdapter mSelectionAdapter;
    public RecommendAdapter mHotRecommendAdapter;

    /**
     * Number of the page to request. It starts at 1, is raised by the load-more listener and is
     * lowered when a page above 1 fails.
     */
    public int mPage = 1;
    /**
     * Size of every recommend page. It is also the threshold used to decide whether more pages may
     * exist.
     */
    public int mPageSize = 10;

    /**
     * Indicator dots under the banner, one per banner item. setBannerControl rebuilds them, and
     * onPageSelected indexes them by banner position.
     */
    public ImageView[] ivPoints;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mDataBinding.iv1.setOnClickListener(this);
        mDataBinding.iv2.setOnClickListener(this);
        // Both images keep a 188:102 ratio against a 414-wide design. For example, a 1080 px
        // screen gives 1080*188/414 = 490 and 1080*102/414 = 266 with integer division.
        int width = ScreenUtils.getScreenWidth();
        int w1 = width * 188 / 414;
        int h = width * 102 / 414;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w1, h);
        mDataBinding.iv1.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w1, h);
        // Both images get the same size. Only iv2 is pinned to the right edge, so the two sit at
        // opposite sides.
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mDataBinding.iv2.setLayoutParams(params2);
        mSelectionAdapter = new AssembleTagAdapter();
        mDataBinding.rvSelection.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSelection.setAdapter(mSelectionAdapter);
        mSelectionAdapter.setOnItemClickListener(this);
        mHotRecommendAdapter = new RecommendAdapter();
        mDataBinding.rvHotRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.rvHotRecommend.setAdapter(mHotRecommendAdapter);
        mHotRecommendAdapter.setOnItemClickListener(this);
        // Loading starts automatically near the end of the list, but not when the loaded items
        // don't fill the screen.
        mHotRecommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mHotRecommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mHotRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initData() {
        // The two requests run independently and fill separate views.
        requestSelection();
        requestRecommend();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv1:
                // Both images open the same screen and differ only in the title string passed.
                RankActivity.open(mContext, getString(R.string.hot_rank));
                break;
            case R.id.iv2:
                RankActivity.open(mContext, getString(R.string.mon_rank));
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab1;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tag row and the recommend list share this listener and are told apart by adapter
        // type. Anything that is not an AssembleTagAdapter is treated as the recommend list.
        if (adapter instanceof AssembleTagAdapter) {
            // 最后一项是末尾补上的“更多”入口
            if (position == mSelectionAdapter.getValidData().size() - 1) {
                // The appended placeholder has no id or hashid, so it must be caught here before
                // reaching the detail branch.
                startActivity(SelectionMoreActivity.class);
            } else {
                StkAssembleTagResBean tagResBean = mSelectionAdapter.getItem(position);
                SelectionDetailActivity.open(mContext, tagResBean.getId(), tagResBean.getHashid());
            }
        } else {
            ImageDetailActivity.open(mContext, mHotRecommendAdapter.getItem(position).getRead_url());
        }
    }

    private void requestRecommend() {
        String url = "https://res.example/resource/getTagResourceList/P7t5ROImwR7";
        StkApi.getTagResourceList(this, url, StkApi.createParamMap(mPage, mPageSize), new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object resObj) {
                List<StkResourceBean> beans = (List<StkResourceBean>) resObj;
                if (success) {
                    // The banner takes the last 3 items, so page 1 needs at least 3. A smaller
                    // first page changes nothing here.
                    if (mPage > 1 || beans.size() > 2) {
                        if (mPage == 1) {
                            mHotRecommendAdapter.setList(beans);
                            // The section title comes from the first item's tag name.
                            mDataBinding.tvRecommendTitle.setText(beans.get(0).getTag_name());
                            List<StkResourceBean> bannerList = new ArrayList<>();
                            bannerList.addAll(beans);
                            // With 10 items this is subList(7, 10), which gives items 7 to 9. The
                            // sub-list is a view of the copy bannerList, not of beans.
                            List<StkResourceBean> subList = bannerList.subList(beans.size() - 3, beans.size());
                            setBannerControl(subList);
                        } else {
                            mHotRecommendAdapter.addData(beans);
                        }
                        // A short page means there is no more data. For example, 7 items against a
                        // page size of 10 ends loading, while exactly 10 lets the listener ask for
                        // another page.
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

    private void requestSelection() {
        String url = "http://tags.example/v2/api/tag/getAssembleTagResourceList/tgbxXGprZnJ";
        StkApi.getAssembleTagResourceList(this, url, StkApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object resObj) {
                List<StkAssembleTagResBean> beans = (List<StkAssembleTagResBean>) resObj;
                if (success) {
                    // An empty result leaves the title and row unchanged, so no "more" entry
                    // appears either.
                    if (beans.size() > 0) {
                        mDataBinding.tvSelectionTitle.setText(beans.get(0).getTag_name());
                        // Empty bean appended as the "more" entry. onItemClickCallback recognises
                        // it by its last position.
                        beans.add(new StkAssembleTagResBean());
                        mSelectionAdapter.setList(beans);
                    }
                } else {
                    ToastUtils.showShort(errMsg);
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
                // position indexes the three-item sub-list the banner was built from, not the full
                // recommend list.
                ImageDetailActivity.open(mContext, beans.get(position).getRead_url());
            }
        });
        // Old dots are cleared first, so building the banner again does not stack extra dots.
        mDataBinding.pointContainer.removeAllViews();
        ivPoints = new ImageView[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            ivPoints[i] = new ImageView(mContext);
            // Dot 0 starts focused to match the banner's first page.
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
            // Load-more is switched back on before deciding whether to request.
            mHotRecommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Asks for the next page only while every page so far came back full. With mPage 2 and
            // 20 items, 20 >= 20 raises mPage to 3 and requests. With 17 items, nothing is
            // requested.
            if (mHotRecommendAdapter.getData().size() >= mPage * mPageSize) {
                mPage++;
                requestRecommend();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Banner auto-play follows the fragment: it stops here and restarts in onStart.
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
