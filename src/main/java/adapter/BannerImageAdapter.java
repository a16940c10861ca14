/*
 * Feeds a banner with resource beans, one image page per bean. onCreateHolder inflates the page
 * layout and stores the parent's context in a public field, and onBindView then uses that field
 * for Glide. A bind therefore relies on at least one holder having been created. Each bind sizes
 * the image from the bean's tag name before loading its read url.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import com.blankj.utilcode.util.SizeUtils;

import hjg.hggfh.hgh.R;

import java.util.List;

import stark.common.bean.StkResourceBean;

public class BannerImageAdapter extends BannerAdapter<StkResourceBean, BannerImageAdapter.BannerViewHolder> {
    /**
     * Null until the first onCreateHolder call, then replaced on each later holder creation.
     */
    public Context context;

    public BannerImageAdapter(List<StkResourceBean> beans) {
        super(beans);
    }

    @Override
    public BannerImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, StkResourceBean data, int position, int size) {
        RelativeLayout.LayoutParams layoutParams;
        // Only an exact match selects the square size; a null tag name gives false.
        boolean isTouXiang = "头像".equals(data.getTag_name());
        int height = SizeUtils.dp2px(180.0F);
        // For the matching tag the image is 180dp by 180dp, otherwise it fills the width at 180dp
        // high.
        if (isTouXiang) {
            layoutParams = new RelativeLayout.LayoutParams(height, height);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Centering keeps the narrower square image in the middle of the page.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.bannerImage.setLayoutParams(layoutParams);
        Glide.with(context)
                .load(data.getRead_url())
                .into(holder.bannerImage);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView bannerImage;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            bannerImage = view.findViewById(R.id.ivBannerImage);
        }
    }
}
