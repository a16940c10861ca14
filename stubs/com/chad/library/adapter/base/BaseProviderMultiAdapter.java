// Stand-in for BaseRecyclerViewAdapterHelper 3.x: adapter whose view types come from item providers.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> mProviders = new SparseArray<>();

    public void addItemProvider(BaseItemProvider<T> provider) {
        mProviders.put(provider.getItemViewType(), provider);
    }

    protected abstract int getItemType(List<? extends T> data, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered view type fails here with NullPointerException, where the library
        // rejects it with its own error naming the missing provider.
        BaseItemProvider<T> provider = mProviders.get(viewType);
        provider.context = parent.getContext();
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        mProviders.get(holder.getItemViewType()).convert(holder, item);
    }
}
