/*
 * Binds a settings screen made of a frame, a back image and a switch image. Ids map to slots 1 to
 * 3, mapBindings fills a 4-slot array from the root, and the private constructor casts the slots
 * into the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class SettingBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout eventContainer;
    public final ImageView ivSettingBack;
    public final ImageView ivSwitch;

    static {
        viewIdMap.put(R.id.eventContainer, 1);
        viewIdMap.put(R.id.ivSettingBack, 2);
        viewIdMap.put(R.id.ivSwitch, 3);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow slot order. If a slot's view has a different class than the field,
        // construction throws ClassCastException.
        super(bindingComponent, view, 0);
        eventContainer = (FrameLayout) bindings[1];
        ivSettingBack = (ImageView) bindings[2];
        ivSwitch = (ImageView) bindings[3];
        setRootTag(view);
    }
}
