// Stand-in for the SDK's provider multi-adapter: data items are type 1; shows a blank item while empty.
package stark.common.basic.adaptermutil;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final int mSpanCount;
    private StkEmptyProvider<T> mEmptyProvider;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        mSpanCount = spanCount;
    }

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        if (provider instanceof StkEmptyProvider) {
            mEmptyProvider = (StkEmptyProvider<T>) provider;
        } else {
            super.addItemProvider(provider);
        }
    }

    public List<T> getValidData() {
        return getData();
    }

    private boolean showEmpty() {
        return mEmptyProvider != null && getData().isEmpty();
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? StkEmptyProvider.TYPE : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the empty item gets no click listener
        if (viewType == StkEmptyProvider.TYPE) {
            return mEmptyProvider.onCreateViewHolder(parent, viewType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!showEmpty()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mSpanCount > 1 && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return showEmpty() ? manager.getSpanCount() : 1;
                }
            });
        }
    }
}
