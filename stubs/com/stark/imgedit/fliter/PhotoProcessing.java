// Stand-in for the image-edit module: simple colour filters in plain Java.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /** Applies filter index (1..12) in place to a mutable bitmap; other indexes leave it as is. */
    public static void a(Bitmap bitmap, int index) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int y = (r * 30 + g * 59 + b * 11) / 100;
            int nr = r, ng = g, nb = b;
            switch (index) {
                case 1: nr = ng = nb = y; break; // grey
                case 2: nr = y + 40; ng = y + 20; nb = y - 20; break; // sepia
                case 3: nr = 255 - r; ng = 255 - g; nb = 255 - b; break; // invert
                case 4: nr = r + 40; nb = b - 40; break; // warm
                case 5: nr = r - 40; nb = b + 40; break; // cool
                case 6: nr = r + 50; ng = g + 50; nb = b + 50; break; // brighten
                case 7: nr = r * 6 / 10; ng = g * 6 / 10; nb = b * 6 / 10; break; // darken
                case 8: nr = r * 2 - 128; ng = g * 2 - 128; nb = b * 2 - 128; break; // high contrast
                case 9: nr = ng = nb = y < 128 ? 0 : 255; break; // black and white
                case 10: nr = b; ng = r; nb = g; break; // channel swap
                case 11: nr = r & 0x80; ng = g & 0x80; nb = b & 0x80; break; // posterize
                case 12: nr = r - 30; ng = g + 40; nb = b - 30; break; // green tint
                default: break;
            }
            px[i] = (c & 0xff000000) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
