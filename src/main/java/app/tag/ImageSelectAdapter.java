/*
 * Shows ImageItem thumbnails with a check icon. The icon's picture follows each item's selected
 * flag, and its visibility follows the adapter-wide showCheck flag.
 */
package app.tag;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hjg.hggfh.hgh.R;

import app.databinding.ItemSpImageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ImageSelectAdapter extends BaseDBRVAdapter<ImageItem, ItemSpImageBinding> {

    public ImageSelectAdapter() {
        super(R.layout.item_sp_image, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemSpImageBinding> holder, ImageItem item) {
        super.convert(holder, item);
        ItemSpImageBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.image).load(item.url).into(dataBinding.image);
        dataBinding.selectIcon.setImageResource(item.selected ? R.drawable.axuanzhong : R.drawable.aweixz);
        // GONE rather than INVISIBLE frees the icon's space while checks are hidden.
        dataBinding.selectIcon.setVisibility(showCheck ? View.VISIBLE : View.GONE);
    }

    /**
     * This flag is read only during bind, so after changing it the rows must be rebound for the
     * icons to update.
     */
    public boolean showCheck;
}
