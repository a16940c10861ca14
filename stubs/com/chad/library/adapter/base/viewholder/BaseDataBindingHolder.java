// Stand-in for BaseRecyclerViewAdapterHelper 3.x: view holder that keeps its data binding.
package com.chad.library.adapter.base.viewholder;

import androidx.databinding.ViewDataBinding;

public class BaseDataBindingHolder<DB extends ViewDataBinding> extends BaseViewHolder {

    private final DB mDataBinding;

    public BaseDataBindingHolder(DB binding) {
        super(binding.getRoot());
        mDataBinding = binding;
    }

    public DB getDataBinding() {
        return mDataBinding;
    }
}
