/*
 * Lists resource beans as images, loading each bean's read url with Glide into the item's image
 * view. One provider of view type 1 handles every item. The adapter implements the load-more
 * module interface so a paging list can append items at its end.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResourceBean;

public class HotRecommendAdapter extends StkProviderMultiAdapter<StkResourceBean> implements LoadMoreModule {

    public HotRecommendAdapter() {
        addItemProvider(new HotRecommendProvider());
    }

    private class HotRecommendProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_hot_recommend;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResourceBean bean = (StkResourceBean) o;
            // Glide's into replaces any earlier request on the same recycled ImageView, so a fast
            // scroll does not show a stale image.
            Glide.with(context).load(bean.getRead_url()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
        }
    }

}
