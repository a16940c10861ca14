/*
 * Draws album tag beans through one item provider of view type 1, registered in the constructor,
 * so every item uses the same layout. The provider's convert casts each item and picks one of two
 * looks: a fixed icon, string and top drawable when the resource url is null or empty, or a
 * Glide-loaded image with the bean's name otherwise.
 */
package adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkAssembleTagResBean;

public class AssembleTagAdapter extends StkProviderMultiAdapter<StkAssembleTagResBean> {

    public AssembleTagAdapter() {
        addItemProvider(new AssembleTagProvider());
    }

    private class AssembleTagProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            // Type 1 is the only view type this adapter registers, so every item reaches this
            // provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_selection;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkAssembleTagResBean bean = (StkAssembleTagResBean) o;
            // an item without a resource url is the "more" entry
            if (TextUtils.isEmpty(bean.getResource_url())) {
                baseViewHolder.setImageResource(R.id.ivImage, R.drawable.agengduoicon);
                baseViewHolder.setText(R.id.tvName, R.string.more_album);
                ((TextView) baseViewHolder.getView(R.id.tvName)).setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.agengduo), null, null);
            }else {
                // Both branches set the compound drawable, so a recycled holder that last showed
                // the more entry does not keep its top icon here.
                Glide.with(context).load(bean.getResource_url()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
                baseViewHolder.setText(R.id.tvName, bean.getName());
                ((TextView) baseViewHolder.getView(R.id.tvName)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

}
