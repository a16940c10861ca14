// Stand-in for BaseRecyclerViewAdapterHelper 3.x: called when the list end is reached.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
