/*
 * Binds a four-view layout made of a frame, two image buttons and a RecyclerView of images. Slots
 * 1 to 4 come from the static map, and mapBindings fills a 5-entry array from the view tree. The
 * private constructor casts each entry into its field before tagging the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class HeadImageDetailBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout eventContainer;
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final RecyclerView rvImage;

    static {
        viewIdMap.put(R.id.eventContainer, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.ivDownload, 3);
        viewIdMap.put(R.id.rvImage, 4);
    }

    public HeadImageDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private HeadImageDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields and only
        // holds views.
        super(bindingComponent, view, 0);
        eventContainer = (FrameLayout) bindings[1];
        ivBack = (ImageView) bindings[2];
        ivDownload = (ImageView) bindings[3];
        rvImage = (RecyclerView) bindings[4];
        setRootTag(view);
    }
}
