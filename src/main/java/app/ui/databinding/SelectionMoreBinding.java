/*
 * Binds a screen with a RecyclerView, a frame and a title. The three ids take slots 1 to 3, and
 * mapBindings fills a 4-slot array from the inflated view. The private constructor casts each slot
 * into its field and tags the root.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class SelectionMoreBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final FrameLayout statView;
    public final TextView titleView;

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.statView, 2);
        viewIdMap.put(R.id.titleView, 3);
    }

    public SelectionMoreBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the top slot, 3, plus one for slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private SelectionMoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        recyclerView = (RecyclerView) bindings[1];
        statView = (FrameLayout) bindings[2];
        titleView = (TextView) bindings[3];
        setRootTag(view);
    }
}
