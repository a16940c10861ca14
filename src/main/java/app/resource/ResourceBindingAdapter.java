/*
 * Binds each StkResourceBean to an item_frg21 row. The base class does the data binding, and this
 * adapter then loads the item's read URL into the image view with Glide.
 */
package app.resource;

import hjg.hggfh.hgh.R;

import app.databinding.ItemFrg21Binding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class ResourceBindingAdapter extends BaseDBRVAdapter<StkResourceBean, ItemFrg21Binding>
{
    public ResourceBindingAdapter()
    {
        super(R.layout.item_frg21, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFrg21Binding> holder, StkResourceBean item)
    {
        // The base binding runs first, so the image load below is applied after it.
        super.convert(holder, item);
        ItemFrg21Binding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.image).load(item.getRead_url()).into(dataBinding.image);
    }
}
