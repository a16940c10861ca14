/*
 * Binds the main screen: a FrameLayout that MainActivity fills with its pages, and four TextViews
 * it uses as tabs. Ids get slots 1 to 5, and mapBindings fills a 6-slot array from the root. The
 * private constructor casts the slots into the fields MainActivity reads through mDataBinding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class ActivityMainBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout flContainer;
    public final TextView tvHome;
    public final TextView tvClassify;
    public final TextView tvSetting;
    public final TextView tvEdit;

    static {
        viewIdMap.put(R.id.flContainer, 1);
        viewIdMap.put(R.id.tvHome, 2);
        viewIdMap.put(R.id.tvClassify, 3);
        viewIdMap.put(R.id.tvSetting, 4);
        viewIdMap.put(R.id.tvEdit, 5);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        // 6 covers slots 0 to 5. A tab missing from the layout would leave a null field and break
        // the listener setup in MainActivity.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Must be a FrameLayout in the layout, since MainActivity adds page fragments into this
        // id.
        flContainer = (FrameLayout) bindings[1];
        tvHome = (TextView) bindings[2];
        tvClassify = (TextView) bindings[3];
        tvSetting = (TextView) bindings[4];
        tvEdit = (TextView) bindings[5];
        setRootTag(view);
    }
}
