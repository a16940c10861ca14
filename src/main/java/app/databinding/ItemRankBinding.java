/*
 * Binds a ranking row with two images and two text views. Slots 1 to 4 come from the static map,
 * and mapBindings fills a 5-slot array that the private constructor unpacks in slot order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class ItemRankBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivRank;
    public final ImageView ivThumbnail;
    public final TextView tvIndexes;
    public final TextView tvRank;

    static {
        viewIdMap.put(R.id.ivRank, 1);
        viewIdMap.put(R.id.ivThumbnail, 2);
        viewIdMap.put(R.id.tvIndexes, 3);
        viewIdMap.put(R.id.tvRank, 4);
    }

    public ItemRankBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is one past the top slot. A view missing from the row layout leaves its field null
        // rather than failing here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private ItemRankBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ivRank = (ImageView) bindings[1];
        ivThumbnail = (ImageView) bindings[2];
        tvIndexes = (TextView) bindings[3];
        tvRank = (TextView) bindings[4];
        // Lets code that only holds the row's root view fetch this binding again.
        setRootTag(view);
    }
}
