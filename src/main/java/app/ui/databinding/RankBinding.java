/*
 * Binds a ranking screen with a frame, a back button, a RecyclerView of ranks, a title and a
 * RelativeLayout. Four ids get slots 1 to 4, and mapBindings fills a 5-slot array from the
 * inflated view. The private constructor casts each slot, taking rlBg from slot 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class RankBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout event1Container;
    public final ImageView ivBack;
    public final RelativeLayout rlBg;
    public final RecyclerView rvRank;
    public final TextView tvTitle;

    static {
        // rlBg has no entry in this map.
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.rvRank, 3);
        viewIdMap.put(R.id.tvTitle, 4);
    }

    public RankBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private RankBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        event1Container = (FrameLayout) bindings[1];
        ivBack = (ImageView) bindings[2];
        // Slot 0 is the one no viewIdMap entry fills. rlBg gets whatever mapBindings placed there.
        rlBg = (RelativeLayout) bindings[0];
        rvRank = (RecyclerView) bindings[3];
        tvTitle = (TextView) bindings[4];
        setRootTag(view);
    }
}
