/*
 * Draws a row of tab-like tags and highlights the one at selectedIndex. Each bind sizes the rl
 * container from the length of the tag's name and sets the name. It then switches the ivSel
 * marker, text color and text size by whether this row's position equals selectedIndex.
 */
package app.tag;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.SizeUtils;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagBean;

public class TagAdapter extends StkProviderMultiAdapter<StkTagBean> {

    /**
     * Starts on the first tag. This field is read only during bind, so after changing it the rows
     * must be rebound to move the highlight.
     */
    public int selectedIndex = 0;

    public TagAdapter() {
        addItemProvider(new TagProvider());
    }

    public class TagProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_home_tab;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StkTagBean entity = (StkTagBean) item;

            // Width grows with the length of the tag name
            int itemWidth = SizeUtils.dp2px(20);
            // Width scales with character count. A 4-character name gets four times SizeUtils.dp2px(20), and
            // an empty name gets width 0.
            int width = entity.getName().length() * itemWidth;
            int height = SizeUtils.dp2px(27);
            // RelativeLayout params assume rl's parent is a RelativeLayout. Every tag gets the
            // same 27 dp height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            helper.getView(R.id.rl).setLayoutParams(layoutParams);

            helper.setText(R.id.tvName, entity.getName());
            boolean sel = selectedIndex == helper.getAdapterPosition();
            helper.setVisible(R.id.ivSel, sel);

            TextView textView = helper.getView(R.id.tvName);
            // ARGB values with a full alpha byte, and the selected text is the darker of the two.
            textView.setTextColor(sel ? 0xff333333 : 0xff929292);
            // The one-argument setTextSize takes sp, giving 17 sp when selected and 15 sp
            // otherwise.
            textView.setTextSize(sel ? 17 : 15);
        }
    }
}
