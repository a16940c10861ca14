/*
 * Abstract binding for an item with a RoundImageView, a selection icon and a text label. It keeps
 * no id map and looks up no views, so a concrete subclass must find the three views and hand them
 * to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSpImageBinding extends ViewDataBinding {

    public final RoundImageView image;
    public final ImageView selectIcon;
    public final TextView tvMore;

    protected ItemSpImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundImageView image, ImageView selectIcon, TextView tvMore) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.selectIcon = selectIcon;
        this.tvMore = tvMore;
    }
}
