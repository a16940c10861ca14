/*
 * Binds two FrameLayout containers and a RecyclerView from an inflated layout to public fields.
 * mapBindings fills a 4-slot array from slots 1 to 3 of viewIdMap, and the private constructor
 * casts each slot. setRootTag then links the root view to this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class Fragment2Binding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final RecyclerView rvClassify;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.event5Container, 2);
        viewIdMap.put(R.id.rvClassify, 3);
    }

    public Fragment2Binding(DataBindingComponent bindingComponent, View view) {
        // An id the layout lacks leaves its slot null, so the matching field is null rather than
        // failing here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private Fragment2Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        event1Container = (FrameLayout) bindings[1];
        event5Container = (FrameLayout) bindings[2];
        rvClassify = (RecyclerView) bindings[3];
        setRootTag(view);
    }
}
