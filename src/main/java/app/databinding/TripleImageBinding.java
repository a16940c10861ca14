package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

public class TripleImageBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.ivDownload, 2);
        viewIdMap.put(R.id.ivImage, 3);
    }

    public TripleImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private TripleImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        firstImage = (ImageView) bindings[1];
        secondImage = (ImageView) bindings[2];
        thirdImage = (ImageView) bindings[3];
        setRootTag(view);
    }
}
