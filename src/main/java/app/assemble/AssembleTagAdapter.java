/*
 * Lists StkAssembleTagResBean entries as image-and-name cells, with an empty-state provider
 * registered beside the item provider. Implementing LoadMoreModule lets the list page in further
 * items. AssembleTagProvider binds every item of view type 1. It loads the resource URL into
 * ivImage through Glide and writes the name into tvName.
 */
package app.assemble;

import android.widget.ImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hjg.hggfh.hgh.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkAssembleTagResBean;

public class AssembleTagAdapter extends StkProviderMultiAdapter<StkAssembleTagResBean> implements LoadMoreModule {

    public AssembleTagAdapter() {
        super(2);
        addItemProvider(new StkEmptyProvider<StkAssembleTagResBean>(120));
        addItemProvider(new AssembleTagProvider());
    }

    public class AssembleTagProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_selection_more;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // The cast assumes only StkAssembleTagResBean items reach view type 1. Any other item
            // type would throw ClassCastException here.
            StkAssembleTagResBean entity = (StkAssembleTagResBean) item;
            Glide.with(context).load(entity.getResource_url()).into((ImageView) helper.getView(
                    R.id.ivImage));
            helper.setText(R.id.tvName, entity.getName());
        }
    }
}
