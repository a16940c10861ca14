// Stand-in for BaseRecyclerViewAdapterHelper 3.x: load-more state of one adapter.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    private OnLoadMoreListener mListener;
    private boolean mAutoLoadMore = true;
    private boolean mEnableIfNotFullPage = true;
    private boolean mEnabled;
    private boolean mLoading;
    private boolean mEnded;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
        mEnabled = true;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        mEnableIfNotFullPage = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnabled = enable;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mEnded = true;
    }

    /**
     * The library then waits for a tap on its retry item; here the next bind of the last item asks
     * again.
     */
    public void loadMoreFail() {
        mLoading = false;
    }

    /**
     * The adapter calls this when it binds its last data item.
     */
    public void autoLoadMore(RecyclerView rv) {
        if (!mEnabled || !mAutoLoadMore || mListener == null || mLoading || mEnded) {
            return;
        }
        mLoading = true;
        rv.post(() -> {
            // not a full page: nothing scrolls and the list is no taller than the window
            if (!mEnableIfNotFullPage && !rv.canScrollVertically(1) && !rv.canScrollVertically(-1)
                    && !rv.canScrollHorizontally(1) && !rv.canScrollHorizontally(-1)
                    && rv.getHeight() <= rv.getRootView().getHeight()) {
                mLoading = false;
            } else {
                mListener.onLoadMore();
            }
        });
    }
}
