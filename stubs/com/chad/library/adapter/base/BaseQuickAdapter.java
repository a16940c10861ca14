// Stand-in for BaseRecyclerViewAdapterHelper 3.x: list adapter with data, item clicks and load more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected final int layoutResId;
    private List<T> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private BaseLoadMoreModule mLoadMoreModule;

    public BaseQuickAdapter() {
        this(0);
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setList(Collection<? extends T> list) {
        // A null list throws here, while the library's setList treats null as an empty list.
        mData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        addData(Collections.singletonList(item));
    }

    public void addData(Collection<? extends T> list) {
        int start = mData.size();
        mData.addAll(list);
        // from empty, the item count may not grow by list.size() (an empty-state item goes away)
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (!(this instanceof LoadMoreModule)) {
            throw new IllegalStateException("the adapter does not implement LoadMoreModule");
        }
        // The module is made on the first call here, not when the adapter is built as in the
        // library, so load more stays off until this is called.
        if (mLoadMoreModule == null) {
            mLoadMoreModule = new BaseLoadMoreModule();
        }
        return mLoadMoreModule;
    }

    protected abstract void convert(VH holder, T item);

    @SuppressWarnings("unchecked")
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        context = recyclerView.getContext();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, getItem(position));
        if (mLoadMoreModule != null && position == mData.size() - 1) {
            mLoadMoreModule.autoLoadMore(mRecyclerView);
        }
    }

    @Override
    public int getItemCount() {
        // Only data items are counted; the library's count also includes header, footer,
        // empty-view and load-more items, none of which this stub has.
        return mData.size();
    }
}
