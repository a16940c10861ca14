/*
 * Exposes the views of an image-editing screen as typed fields, including a zoomable image stacked
 * with paint and sticker layers, tool lists and a stroke-width bar. A static map numbers the ids 1
 * to 16, and mapBindings gathers the matching views into a 17-slot array. The private constructor
 * casts them in the same slot order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hjg.hggfh.hgh.R;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.StickerView;
import lib.imageedit.ui.widget.zoom.ImageViewTouch;

public class ImageEditorBinding extends ViewDataBinding {

    /**
     * Each id needs its own slot. Two ids sharing one slot would leave one of the two views
     * unreachable.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CustomPaintView customPaintView;
    public final FrameLayout event1Container;
    public final FrameLayout flImage;
    public final ImageViewTouch imageViewTouch;
    public final ImageView ivBack;
    public final ImageView ivEraser;
    public final LinearLayout llTuya;
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RecyclerView rvColor;
    public final RecyclerView rvFilter;
    public final RecyclerView rvSticker;
    public final SeekBar sbWidth;
    public final StickerView stickerView;
    public final TextView tvSave;

    static {
        viewIdMap.put(R.id.customPaintView, 1);
        viewIdMap.put(R.id.event1Container, 2);
        viewIdMap.put(R.id.flImage, 3);
        viewIdMap.put(R.id.imageViewTouch, 4);
        viewIdMap.put(R.id.ivBack, 5);
        viewIdMap.put(R.id.ivEraser, 6);
        viewIdMap.put(R.id.llTuya, 7);
        viewIdMap.put(R.id.rb1, 8);
        viewIdMap.put(R.id.rb2, 9);
        viewIdMap.put(R.id.rb3, 10);
        viewIdMap.put(R.id.rvColor, 11);
        viewIdMap.put(R.id.rvFilter, 12);
        viewIdMap.put(R.id.rvSticker, 13);
        viewIdMap.put(R.id.sbWidth, 14);
        viewIdMap.put(R.id.stickerView, 15);
        viewIdMap.put(R.id.tvSave, 16);
    }

    public ImageEditorBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is slot 16 plus one. The array index is the slot number itself, so the size must
        // cover the highest slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIdMap));
    }

    private ImageEditorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Each cast must match the real view class in the layout, or construction throws
        // ClassCastException. A null slot casts without error and leaves the field null.
        customPaintView = (CustomPaintView) bindings[1];
        event1Container = (FrameLayout) bindings[2];
        flImage = (FrameLayout) bindings[3];
        imageViewTouch = (ImageViewTouch) bindings[4];
        ivBack = (ImageView) bindings[5];
        ivEraser = (ImageView) bindings[6];
        llTuya = (LinearLayout) bindings[7];
        rb1 = (RadioButton) bindings[8];
        rb2 = (RadioButton) bindings[9];
        rb3 = (RadioButton) bindings[10];
        rvColor = (RecyclerView) bindings[11];
        rvFilter = (RecyclerView) bindings[12];
        rvSticker = (RecyclerView) bindings[13];
        sbWidth = (SeekBar) bindings[14];
        stickerView = (StickerView) bindings[15];
        tvSave = (TextView) bindings[16];
        setRootTag(view);
    }
}
