/*
 * Binds nine views of an inflated layout to typed public fields, so callers reach them without
 * looking them up. The static viewIdMap gives each view id a slot from 1 to 9. The public
 * constructor has mapBindings walk the view tree into a 10-slot array, and the private constructor
 * casts each slot into its field and tags the root view with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class Fragment21Binding extends ViewDataBinding {

    /**
     * One map serves every instance, so a view added to the layout needs an entry here, a larger
     * array count in the constructor and a matching cast.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout event1Container;
    public final ImageView ivDayRecommend;
    public final RecyclerView rvBottom;
    public final RecyclerView rvTop;
    public final TextView tvDay;
    public final TextView tvMonth;
    public final TextView tvMore2;
    public final TextView tvTitle1;
    public final TextView tvTitle2;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivDayRecommend, 2);
        viewIdMap.put(R.id.rvBottom, 3);
        viewIdMap.put(R.id.rvTop, 4);
        viewIdMap.put(R.id.tvDay, 5);
        viewIdMap.put(R.id.tvMonth, 6);
        viewIdMap.put(R.id.tvMore2, 7);
        viewIdMap.put(R.id.tvTitle1, 8);
        viewIdMap.put(R.id.tvTitle2, 9);
    }

    public Fragment21Binding(DataBindingComponent bindingComponent, View view) {
        // The count 10 is one more than the highest slot, 9, and slot 0 is never read here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private Fragment21Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        event1Container = (FrameLayout) bindings[1];
        ivDayRecommend = (ImageView) bindings[2];
        rvBottom = (RecyclerView) bindings[3];
        rvTop = (RecyclerView) bindings[4];
        tvDay = (TextView) bindings[5];
        tvMonth = (TextView) bindings[6];
        tvMore2 = (TextView) bindings[7];
        tvTitle1 = (TextView) bindings[8];
        tvTitle2 = (TextView) bindings[9];
        setRootTag(view);
    }
}
