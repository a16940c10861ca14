package app.resource;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hjg.hggfh.hgh.R;

import app.databinding.ItemFrg2LoversBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.DensityUtil;
import stark.common.bean.StkResourceBean;

public class LoversResourceAdapter extends BaseDBRVAdapter<StkResourceBean, ItemFrg2LoversBinding> {

    public LoversResourceAdapter() {
        super(R.layout.item_frg2_lovers, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFrg2LoversBinding> holder, StkResourceBean item) {
        super.convert(holder, item);

        ItemFrg2LoversBinding dataBinding = holder.getDataBinding();

        // Random height between 150 and 300 dp for a staggered look
        int height;
        double density = DensityUtil.getDensity(dataBinding.image.getContext());
        // In pixels: 150 to just under 300 dp, times density. At density 2 that gives 300 to 599
        // px after truncation.
        height = (int) ((150 + (Math.random() * 150)) * density);
        // The parent must be a FrameLayout, and each rebind rolls a new height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dataBinding.image.setLayoutParams(layoutParams);

        Glide.with(dataBinding.image).load(item.getRead_url()).into(dataBinding.image);
    }
}
