/*
 * Lists resource beans as images in a paging list through two providers: an empty-state provider
 * built with 200, and a provider of view type 1 for real items. The item provider loads the read
 * url with Glide and then sizes the image view. Avatar-tagged beans get a square, and every other
 * bean gets full width with a random height.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResourceBean;

public class RecommendAdapter extends StkProviderMultiAdapter<StkResourceBean> implements LoadMoreModule {

    public RecommendAdapter() {
        addItemProvider(new StkEmptyProvider<>(200));
        addItemProvider(new RecommendProvider());
    }

    private class RecommendProvider extends BaseItemProvider {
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
            Glide.with(context).load(bean.getRead_url()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
            RelativeLayout.LayoutParams layoutParams;
            // avatar images are square, others get a random height
            if ("头像".equals(bean.getTag_name())) {
                // Multiplying before dividing keeps the fraction: on a 1080-pixel screen 1080*181
                // = 195480, and 195480/414 gives 472 after integer division, while 181/414 alone
                // would be 0.
                int width = ScreenUtils.getScreenWidth() * 181 / 414;
                layoutParams = new RelativeLayout.LayoutParams(width, width);
            } else {
                // The float lies in [120, 240) and is drawn again on each bind, so a rebound item
                // can change height.
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px((float) (120 + Math.random() * 120)));
            }
            // The params are replaced on every bind, so a recycled view never keeps the previous
            // item's size.
            baseViewHolder.getView(R.id.ivImage).setLayoutParams(layoutParams);
        }
    }

}
