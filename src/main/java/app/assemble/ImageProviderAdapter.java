package app.assemble;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.SizeUtils;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkImgBean;

/**
 * The empty-state provider is registered before the image provider, which uses view type 1.
 */
public class ImageProviderAdapter extends StkProviderMultiAdapter<StkImgBean> implements LoadMoreModule {

    public ImageProviderAdapter() {
        addItemProvider(new StkEmptyProvider<StkImgBean>(200));
        addItemProvider(new ImageProvider());
    }

    public class ImageProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_home_hot_recommend;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // Assumes only StkImgBean items reach view type 1. The params are replaced on every
            // bind, so a rebound item gets a new random height, and the image's parent must be a
            // RelativeLayout.
            StkImgBean entity = (StkImgBean) item;
            Glide.with(context).load(entity.getRead_url()).into((ImageView) helper.getView(
                    R.id.ivImage));
            // Random height between 120 and 240 for a staggered look
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px((float) ((Math.random() * 120) + 120)));
            helper.getView(R.id.ivImage).setLayoutParams(layoutParams);
        }
    }
}
