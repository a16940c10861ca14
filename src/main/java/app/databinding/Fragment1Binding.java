/*
 * Abstract binding holding a RelativeLayout and a RecyclerView. It finds no views itself, so a
 * subclass must look them up and pass them, with its local field count, to the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Fragment1Binding extends ViewDataBinding {

    public final RelativeLayout rlFragment;
    public final RecyclerView rvTab;

    protected Fragment1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlFragment, RecyclerView rvTab) {
        super(bindingComponent, root, localFieldCount);
        this.rlFragment = rlFragment;
        this.rvTab = rvTab;
    }
}
