/*
 * Binds a colour swatch row and pushes a TuyaBean into it. setVariable stores the bean and sets
 * the dirty flag, and hasPendingBindings reports that flag. executeBindings applies the bean to
 * the views, so a new bean shows only after it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

import app.sticker.TuyaBean;

public class ItemTuyaBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View vColor;
    public final ImageView ivSel;
    private TuyaBean mBean;
    private boolean mDirty;

    static {
        viewIdMap.put(R.id.vColor, 1);
        viewIdMap.put(R.id.ivSel, 2);
    }

    public ItemTuyaBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ItemTuyaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        vColor = (View) bindings[1];
        ivSel = (ImageView) bindings[2];
        setRootTag(view);
    }

    // Variable 1 is the TuyaBean: the swatch shows its colour, the mark its selection.
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (variableId != 1) {
            return false;
        }
        mBean = (TuyaBean) value;
        mDirty = true;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a setVariable call made later marks the binding dirty
        // again.
        mDirty = false;
        // index is passed straight through as an ARGB colour int.
        vColor.setBackgroundColor(mBean.index);
        // GONE, not INVISIBLE, so an unselected row also frees the space the mark took.
        ivSel.setVisibility(mBean.enabled ? View.VISIBLE : View.GONE);
    }
}
