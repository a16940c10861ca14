// Stand-in for the image-edit module: bitmaps shown over the photo, draggable with one finger.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    // offset of each sticker from the view's centre
    private final List<float[]> offsets = new ArrayList<>();
    private final Paint framePaint = new Paint();
    private boolean showHelpTool = true;
    private float[] dragged;
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void addBitImage(Bitmap bitmap) {
        bitmaps.add(bitmap);
        offsets.add(new float[2]);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    private RectF rect(int i) {
        Bitmap b = bitmaps.get(i);
        float left = (getWidth() - b.getWidth()) / 2f + offsets.get(i)[0];
        float top = (getHeight() - b.getHeight()) / 2f + offsets.get(i)[1];
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (int i = bitmaps.size() - 1; i >= 0 && dragged == null; i--) {
                if (rect(i).contains(x, y)) {
                    dragged = offsets.get(i);
                }
            }
        } else if (dragged != null) {
            dragged[0] += x - lastX;
            dragged[1] += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) {
            RectF r = rect(i);
            canvas.drawBitmap(bitmaps.get(i), r.left, r.top, null);
            if (showHelpTool) {
                canvas.drawRect(r, framePaint);
            }
        }
    }
}
