/*
 * Gives typed access to four views of a layout holding a Banner, its dot row, a frame and one
 * RecyclerView. Slots 1 to 4 come from the static map, and mapBindings fills a 5-slot array from
 * the inflated tree. The private constructor then casts each slot into a final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hjg.hggfh.hgh.R;

public class BannerRecyclerBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Banner banner;
    public final FrameLayout eventContainer;
    public final LinearLayout pointContainer;
    public final RecyclerView rvHotRecommend;

    static {
        viewIdMap.put(R.id.banner, 1);
        viewIdMap.put(R.id.eventContainer, 2);
        viewIdMap.put(R.id.pointContainer, 3);
        viewIdMap.put(R.id.rvHotRecommend, 4);
    }

    public BannerRecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 is one more than the top slot. Adding a view needs a new map entry, a bigger size
        // and a new cast.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private BannerRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        banner = (Banner) bindings[1];
        eventContainer = (FrameLayout) bindings[2];
        pointContainer = (LinearLayout) bindings[3];
        rvHotRecommend = (RecyclerView) bindings[4];
        setRootTag(view);
    }
}
