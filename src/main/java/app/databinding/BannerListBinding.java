/*
 * Keeps typed references to the views of a layout built around a Banner with its dot row, plus two
 * RecyclerViews, their titles and two text labels. The static block numbers each view id from 1 to
 * 9. The public constructor has ViewDataBinding.mapBindings walk the inflated tree and put each
 * matching view into its numbered slot. The private constructor then casts every slot into its
 * final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hjg.hggfh.hgh.R;

public class BannerListBinding extends ViewDataBinding {

    /**
     * View id to array slot. Slot 0 is never assigned here, which is why the array is one longer
     * than the top slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Banner banner;
    public final FrameLayout eventContainer;
    public final TextView iv1;
    public final TextView iv2;
    public final LinearLayout pointContainer;
    public final RecyclerView rvHotRecommend;
    public final RecyclerView rvSelection;
    public final TextView tvRecommendTitle;
    public final TextView tvSelectionTitle;

    static {
        viewIdMap.put(R.id.banner, 1);
        viewIdMap.put(R.id.eventContainer, 2);
        viewIdMap.put(R.id.iv1, 3);
        viewIdMap.put(R.id.iv2, 4);
        viewIdMap.put(R.id.pointContainer, 5);
        viewIdMap.put(R.id.rvHotRecommend, 6);
        viewIdMap.put(R.id.rvSelection, 7);
        viewIdMap.put(R.id.tvRecommendTitle, 8);
        viewIdMap.put(R.id.tvSelectionTitle, 9);
    }

    public BannerListBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count, one past slot 9. A view absent from the layout leaves its slot,
        // and so its field, null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private BannerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        banner = (Banner) bindings[1];
        eventContainer = (FrameLayout) bindings[2];
        iv1 = (TextView) bindings[3];
        iv2 = (TextView) bindings[4];
        pointContainer = (LinearLayout) bindings[5];
        rvHotRecommend = (RecyclerView) bindings[6];
        rvSelection = (RecyclerView) bindings[7];
        tvRecommendTitle = (TextView) bindings[8];
        tvSelectionTitle = (TextView) bindings[9];
        // Tags the root with this binding so it can be fetched back from the view later.
        setRootTag(view);
    }
}
