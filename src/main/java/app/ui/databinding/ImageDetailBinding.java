/*
 * Binds an image detail screen: the shown image, a preview image, a TextView preview and back,
 * download and favourite buttons. Slots 1 to 6 come from the static map, and mapBindings fills a
 * 7-slot array from the inflated view. The private constructor casts each slot into its field.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class ImageDetailBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final ImageView ivFav;
    public final ImageView ivImage;
    public final ImageView ivPreview;
    public final TextView ivPreview2;

    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.ivDownload, 2);
        viewIdMap.put(R.id.ivFav, 3);
        viewIdMap.put(R.id.ivImage, 4);
        viewIdMap.put(R.id.ivPreview, 5);
        viewIdMap.put(R.id.ivPreview2, 6);
    }

    public ImageDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 7 covers slots 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private ImageDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ivBack = (ImageView) bindings[1];
        ivDownload = (ImageView) bindings[2];
        ivFav = (ImageView) bindings[3];
        ivImage = (ImageView) bindings[4];
        ivPreview = (ImageView) bindings[5];
        // The cast and the field are both TextView. If the layout holds another view class at this
        // id, construction throws ClassCastException.
        ivPreview2 = (TextView) bindings[6];
        setRootTag(view);
    }
}
