/*
 * Binds a preview screen's three ImageViews: back, download and the image itself. The static map
 * gives slots 1 to 3, and mapBindings builds a 4-slot array from the inflated view. The private
 * constructor casts each slot into its final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class MakePreviewBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final ImageView ivImage;

    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.ivDownload, 2);
        viewIdMap.put(R.id.ivImage, 3);
    }

    public MakePreviewBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is one past the highest slot, 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private MakePreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ivBack = (ImageView) bindings[1];
        ivDownload = (ImageView) bindings[2];
        ivImage = (ImageView) bindings[3];
        setRootTag(view);
    }
}
