package app.resource;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hjg.hggfh.hgh.R;

import app.databinding.ItemFrg22Binding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.DensityUtil;
import stark.common.bean.StkResourceBean;

public class ResourcePhotoAdapter extends BaseDBRVAdapter<StkResourceBean, ItemFrg22Binding>
{
    public ResourcePhotoAdapter()
    {
        super(R.layout.item_frg22, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFrg22Binding> holder, StkResourceBean item)
    {
        super.convert(holder, item);
        ItemFrg22Binding dataBinding = holder.getDataBinding();

        // Random height between 150 and 300 dp for a staggered look
        int height;
        double density = DensityUtil.getDensity(dataBinding.image.getContext());
        // In pixels: 150 plus a random amount below 150 dp, times density. At density 3 that
        // gives 450 to 899 px.
        height = (int) ((150 + (Math.random() * 150)) * density);
        // FrameLayout params require a FrameLayout parent, and every rebind picks a new height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dataBinding.image.setLayoutParams(layoutParams);

        Glide.with(dataBinding.image).load(item.getRead_url()).into(dataBinding.image);
    }
}
