/*
 * Binds a FrameLayout and a RecyclerView from an inflated layout to public fields. mapBindings
 * fills a 3-slot array through the id map, and the private constructor casts slots 1 and 2 and
 * tags the root view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class Fragment22Binding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout event1Container;
    public final RecyclerView rvList;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.rvList, 2);
    }

    public Fragment22Binding(DataBindingComponent bindingComponent, View view) {
        // The count 3 must stay above the largest slot number in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private Fragment22Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        event1Container = (FrameLayout) bindings[1];
        rvList = (RecyclerView) bindings[2];
        setRootTag(view);
    }
}
