/*
 * Binds a list item with one ImageView. The static map puts R.id.image in slot 1, and mapBindings
 * fills a 2-slot array from the item view. The private constructor casts slot 1 into image and
 * tags the root so the binding can be fetched back from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class ItemFrg21Binding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView image;

    static {
        viewIdMap.put(R.id.image, 1);
    }

    public ItemFrg21Binding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private ItemFrg21Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        image = (ImageView) bindings[1];
        setRootTag(view);
    }
}
