// Stand-in for BaseRecyclerViewAdapterHelper 3.x: marks adapters that support load more.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
