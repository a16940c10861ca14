/*
 * Binds ranked resource beans to data-bound item views. Each item's rank comes from its index in
 * the adapter's data, not from the holder: the first three get medal drawables and later ones a
 * one-based number. The thumbnail and the indexes value are set for every item.
 */
package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hjg.hggfh.hgh.R;

import app.databinding.ItemRankBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class RankAdapter extends BaseDBRVAdapter<StkResourceBean, ItemRankBinding> {

    public RankAdapter() {
        super(R.layout.item_rank, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRankBinding> baseDataBindingHolder, StkResourceBean stkResourceBean) {
        super.convert(baseDataBindingHolder, stkResourceBean);
        ItemRankBinding binding = baseDataBindingHolder.getDataBinding();
        // indexOf uses equals, so duplicate beans all get the first copy's rank, and a bean not
        // found gives -1, which matches none of the branches below.
        int position = getData().indexOf(stkResourceBean);
        // the first three places show a medal icon, the rest a number
        if (position > 2) {
            binding.ivRank.setVisibility(View.GONE);
            // For example index 4 hides the medal and shows the text 5.
            binding.tvRank.setText(String.valueOf(position + 1));
        } else if (position == 0) {
            binding.ivRank.setVisibility(View.VISIBLE);
            binding.ivRank.setImageResource(R.drawable.adiyi);
        } else if (position == 1) {
            binding.ivRank.setVisibility(View.VISIBLE);
            binding.ivRank.setImageResource(R.drawable.adier);
        } else if (position == 2) {
            binding.ivRank.setVisibility(View.VISIBLE);
            binding.ivRank.setImageResource(R.drawable.adisan);
        }

        Glide.with(binding.ivThumbnail).load(stkResourceBean.getThumbnail_url()).into(binding.ivThumbnail);
        // Concatenating with an empty string makes the value text, so setText takes a CharSequence
        // and not a resource id.
        binding.tvIndexes.setText(stkResourceBean.getIndexes() + "");
    }
}
