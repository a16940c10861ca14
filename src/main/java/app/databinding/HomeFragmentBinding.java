/*
 * Binds a home fragment layout with a nested scroll root, a list and a relative layout. The public
 * constructor maps the view tree into three slots using the id table. The private one passes slots
 * 2 and 1 to the superclass and keeps slot 0 as the scroll root. A dirty flag, guarded by the
 * instance lock, marks a pending rebind. With no variables, executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class HomeFragmentBinding extends Fragment1Binding {

    /**
     * Ids map to slots 1 and 2; slot 0 is read as the root scroll view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollView;

    static {
        viewIdMap.put(R.id.rv, 1);
        viewIdMap.put(R.id.rlFragment, 2);
    }




    public HomeFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[2], (RecyclerView) bindings[1]);
        scrollView = (NestedScrollView) bindings[0];
        // Clearing the tag drops the layout marker mapBindings read, and setRootTag then links the
        // root view to this binding.
        scrollView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the lock before requestRebind, so hasPendingBindings reports true until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any variable id, although nothing is stored.
        return true;
    }
}
