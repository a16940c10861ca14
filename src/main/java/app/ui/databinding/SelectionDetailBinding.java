/*
 * Binds a detail screen with a back button, a cover image, a RecyclerView, a frame and a title.
 * The static map numbers the five ids 1 to 5, and mapBindings fills a 6-slot array from the
 * inflated root. The private constructor casts the slots into final fields and tags the root with
 * this binding.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class SelectionDetailBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView backButton;
    public final ImageView coverImage;
    public final RecyclerView recyclerView;
    public final FrameLayout statView;
    public final TextView titleView;

    static {
        viewIdMap.put(R.id.backButton, 1);
        viewIdMap.put(R.id.coverImage, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.statView, 4);
        viewIdMap.put(R.id.titleView, 5);
    }

    public SelectionDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 6 is one past the highest slot. A view whose id is not found leaves its field null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private SelectionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Slot numbers follow the static block exactly; changing one there means changing the
        // matching index here.
        backButton = (ImageView) bindings[1];
        coverImage = (ImageView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        statView = (FrameLayout) bindings[4];
        titleView = (TextView) bindings[5];
        setRootTag(view);
    }
}
