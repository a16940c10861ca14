// Stand-in for the image-edit module: a plain centred image view.
package lib.imageedit.ui.widget.zoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import lib.imageedit.ui.widget.zoom.base.DisplayType;

public class ImageViewTouch extends AppCompatImageView {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(type == DisplayType.NONE ? ScaleType.CENTER_INSIDE : ScaleType.FIT_CENTER);
    }
}
