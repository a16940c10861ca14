/*
 * Shows a list of image URLs in item_fav cells, with the last position drawn as a more tile
 * instead of its image. Items before the last load their string as a bitmap into ivImage and hide
 * tvMore. The last item shows the more_bg drawable and tvMore.
 */
package app.tag;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MoreImageAdapter extends StkProviderMultiAdapter<String> {

    public MoreImageAdapter() {
        addItemProvider(new MoreImageProvider());
    }

    public class MoreImageProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_fav;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // Position is compared with getValidData().size() - 1, so the final item's string is
            // never displayed. A one-item list shows only the more tile.
            String data = (String) item;

            // The last item is shown as a "more" entry
            if (helper.getAdapterPosition() == getValidData().size() - 1) {
                // A load still pending from an earlier bind of this view must not replace it.
                Glide.with(context).clear((ImageView) helper.getView(R.id.ivImage));
                helper.setImageResource(R.id.ivImage, R.drawable.more_bg);
                helper.setVisible(R.id.tvMore, true);
            } else {
                Glide.with(context).asBitmap().load(data).into((ImageView) helper.getView(R.id.ivImage));
                // Hiding tvMore here removes the more label from a recycled view that was last
                // bound as the final item.
                helper.setVisible(R.id.tvMore, false);
            }
        }
    }
}
