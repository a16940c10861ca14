// Stand-in for the image-edit module: how ImageViewTouch fits its image.
package lib.imageedit.ui.widget.zoom.base;

public enum DisplayType {
    NONE, FIT_TO_SCREEN
}
