// Stand-in for the image-edit module: coloured gaps between list items.
package lib.imageedit.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /** orientation: 0 horizontal list, 1 vertical list. */
    public ColorDividerDecoration(Context context, int orientation, int sizePx, int color) {
        this.orientation = orientation;
        this.size = sizePx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            if (orientation == 0) {
                outRect.left = size;
            } else {
                outRect.top = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(v) <= 0) {
                continue;
            }
            if (orientation == 0) {
                c.drawRect(v.getLeft() - size, v.getTop(), v.getLeft(), v.getBottom(), paint);
            } else {
                c.drawRect(v.getLeft(), v.getTop() - size, v.getRight(), v.getTop(), paint);
            }
        }
    }
}
