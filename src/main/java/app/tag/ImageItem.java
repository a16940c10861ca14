/*
 * Holds one image URL and whether the user has selected it.
 */
package app.tag;

public class ImageItem {

    public ImageItem(boolean selected, String url, boolean shouldInit) {
        this.selected = selected;
        this.url = url;
    }

    public boolean selected;
    public String url;
}
