/*
 * Shows tag beans as tabs whose width follows the name length. The public selectedPosition field
 * is read on each bind and compared with the holder's adapter position. A caller that changes it
 * must also refresh the affected items for the highlight to move.
 */
package adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.SizeUtils;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagBean;

public class TabAdapter extends StkProviderMultiAdapter<StkTagBean> {

    /**
     * Defaults to 0, so the first tab shows as selected until a caller sets it.
     */
    public int selectedPosition;

    public TabAdapter() {
        addItemProvider(new TabProvider());
    }

    private class TabProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_tab;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkTagBean bean = (StkTagBean) o;
            // tab width grows with the length of the name
            int width = SizeUtils.dp2px(24.5f) * bean.getName().length();
            // A four-character name gives a width of four times 24.5dp in pixels, and the height
            // stays 33dp for every tab.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, SizeUtils.dp2px(33.0F));
            baseViewHolder.getView(R.id.rl).setLayoutParams(layoutParams);
            baseViewHolder.setText(R.id.tvName, bean.getName());

            // The sel view, text colour and text size are set on both branches, so a recycled
            // holder carries no state from its last tab.
            boolean isSelected = selectedPosition == baseViewHolder.getAdapterPosition();
            baseViewHolder.setVisible(R.id.ivSel, isSelected);
            TextView textView = baseViewHolder.getView(R.id.tvName);

            textView.setTextColor(isSelected ? 0xFF333333 : 0xFF929292);
            // setTextSize with one argument takes scaled pixels: 22 when selected, 16 otherwise.
            textView.setTextSize(isSelected ? 22 : 16);
        }
    }

}
