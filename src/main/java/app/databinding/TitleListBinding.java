/*
 * Binds a list screen with a cover image, a title, a date, a RecyclerView and a frame. The static
 * map numbers the five ids 1 to 5. mapBindings collects the matching views into a 6-slot array,
 * which the private constructor unpacks into typed final fields before tagging the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

public class TitleListBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout event1Container;
    public final ImageView ivCover;
    public final RecyclerView rvList;
    public final TextView tvDate;
    public final TextView tvTitle;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivCover, 2);
        viewIdMap.put(R.id.rvList, 3);
        viewIdMap.put(R.id.tvDate, 4);
        viewIdMap.put(R.id.tvTitle, 5);
    }

    public TitleListBinding(DataBindingComponent bindingComponent, View view) {
        // 6 is the slot count: slots 1 to 5 plus the unused slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private TitleListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Index n here must equal the number given to the same view in the static block, or a
        // field receives the wrong view.
        event1Container = (FrameLayout) bindings[1];
        ivCover = (ImageView) bindings[2];
        rvList = (RecyclerView) bindings[3];
        tvDate = (TextView) bindings[4];
        tvTitle = (TextView) bindings[5];
        setRootTag(view);
    }
}
