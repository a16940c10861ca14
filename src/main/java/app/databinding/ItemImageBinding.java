/*
 * Binds an image item layout whose root is a relative layout holding a round image, a selection
 * mark and a more label. The public constructor maps the views into four slots using the id table.
 * The private one passes slots 1 to 3 to the superclass and keeps slot 0 as the root. A dirty flag
 * under the instance lock tracks a pending rebind. The constructor and invalidateAll set that flag
 * and schedule a bind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

import stark.common.basic.view.RoundImageView;

public class ItemImageBinding extends ItemSpImageBinding {

    /**
     * Slots 1 to 3 go to the image, the sel view and the more text, passed to the superclass in
     * that order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        viewIdMap.put(R.id.ivImage, 1);
        viewIdMap.put(R.id.ivSel, 2);
        viewIdMap.put(R.id.tvMore, 3);
    }


    public ItemImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RoundImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        // The root's layout marker is cleared once mapped, and setRootTag attaches this binding to
        // the root view.
        rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The initial -1 is replaced by 1 here, and the flag is read and written only inside
            // synchronized blocks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables or expressions exist, so binding only clears the flag and the views keep what
     * the layout and adapter code set.
     */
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
        // Schedules the same bind as the constructor does, which changes no view.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is reported as accepted, but none is kept.
        return true;
    }

}
