/*
 * Robolectric tests drive the photo editor end to end. Each test starts from edit(), which writes
 * a 540×720 PNG filled with C and opens ImageEditActivity on its path. The tests then tap views
 * through the activity's data binding and read results back. px reads rendered pixels, bm reads
 * the edited bitmap, and marks turns the colour list's selection marks into a bit mask. Saving
 * leads to MakePreviewActivity; the preview test follows the download through a denied and then a
 * granted storage permission into a recorded MediaStore insert. Work that finishes later is
 * awaited with TestSupport.waitFor instead of being assumed done.
 */
package flc.ast.fragment1.make;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.databinding.ImageEditorBinding;
import flc.ast.TestSupport;
import hjg.hggfh.hgh.R;

/**
 * Native graphics mode makes Robolectric really draw, so the pixels read through px and bm show
 * what the views and bitmaps contain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Opaque fill colour of the source photo: a pixel still equal to C shows no filter touched it,
     * and a pixel that differs shows one did.
     */
    static final int C = 0xFF3366CC;

    @Test
    public void editor() throws Exception {
        ImageEditActivity a = edit();
        ImageEditorBinding d = a.mDataBinding;
        // The 540×720 source from edit() appears at twice its size on both sides, 1080×1440, in
        // the touch image view.
        assertEquals(1080, bm(d.imageViewTouch).getWidth());
        assertEquals(1440, bm(d.imageViewTouch).getHeight());
        // sticker panel: the type0 assets; a tap shows that sticker over the photo
        String[] s = a.getAssets().list("type0");
        assertEquals(s.length, d.rvSticker.getAdapter().getItemCount());
        View sv = d.stickerView;
        // Before any tap the sticker layer paints nothing at its centre, so the pixel is fully
        // transparent (0).
        assertEquals(0, px(sv, sv.getWidth() / 2, sv.getHeight() / 2));
        TestSupport.holder(d.rvSticker, 1).findViewById(R.id.img).performClick();
        // Row 1 matches s[1], the second asset name, so the sticker view's centre pixel must equal
        // the centre pixel of that decoded asset.
        Bitmap st = BitmapFactory.decodeStream(a.getAssets().open("type0/" + s[1]));
        assertEquals(st.getPixel(st.getWidth() / 2, st.getHeight() / 2), px(sv, sv.getWidth() / 2, sv.getHeight() / 2));
        // The second tool button swaps the sticker list for the filter list.
        d.rb2.performClick();
        assertEquals(View.VISIBLE, d.rvFilter.getVisibility());
        assertEquals(View.GONE, d.rvSticker.getVisibility());
        // Filter row 3 recolours the photo later than the tap, so the test waits until pixel (5,5)
        // holds the value this filter gives on the C fill.
        TestSupport.holder(d.rvFilter, 3).performClick();
        TestSupport.waitFor(() -> bm(d.imageViewTouch).getPixel(5, 5) == 0xFFCC9933);
        // doodle: a stroke in the picked colour, then the eraser clears it
        d.rb3.performClick();
        assertEquals(View.VISIBLE, d.llTuya.getVisibility());
        // Tapping colour row 2 must leave only bit 2 set in the mark mask: 1 << 2 = 4.
        TestSupport.holder(d.rvColor, 2).performClick();
        TestSupport.waitFor(() -> marks(d.rvColor) == 4);
        View p = d.customPaintView;
        // The stroke runs along y = 40 from x = 20 to x = 100, so it covers (60, 40).
        stroke(p);
        assertEquals(0xFFE12D2D, px(p, 60, 40));
        // The eraser tap is checked through the icon it sets, the aacc drawable.
        d.ivEraser.performClick();
        assertEquals(R.drawable.aacc, shadowOf(d.ivEraser.getDrawable()).getCreatedFromResId());
        // The same stroke in eraser mode removes the earlier paint, leaving (60, 40) transparent.
        stroke(p);
        assertEquals(0, px(p, 60, 40));
        d.tvSave.performClick();
        TestSupport.openNext(MakePreviewActivity.class);
    }

    @Test
    public void filterZeroRestoresAndOneColourIsSelected() throws Exception {
        ImageEditActivity a = edit();
        ImageEditorBinding d = a.mDataBinding;
        d.rb2.performClick();
        // Each filter row 1 to 12 must install a new bitmap object and move pixel (5,5) off C;
        // waiting on object identity rather than on a colour works for every filter.
        for (int i = 1; i <= 12; i++) {
            Bitmap b = bm(d.imageViewTouch);
            TestSupport.holder(d.rvFilter, i).performClick();
            TestSupport.waitFor(() -> bm(d.imageViewTouch) != b);
            assertNotEquals(C, bm(d.imageViewTouch).getPixel(5, 5));
        }
        // Row 0 brings the original back with no wait: the C fill shows again right after the tap.
        TestSupport.holder(d.rvFilter, 0).performClick();
        assertEquals(C, bm(d.imageViewTouch).getPixel(5, 5));
        d.rb3.performClick();
        // Colours are tapped from row 6 down to row 0; each tap must leave only the tapped row
        // marked (row 5 gives 1 << 5 = 32) and exactly one item of mColorAdapter enabled.
        for (int i = 6; i >= 0; i--) {
            TestSupport.holder(d.rvColor, i).performClick();
            // The lambda below needs an effectively final copy of the loop counter.
            int k = i;
            TestSupport.waitFor(() -> marks(d.rvColor) == 1 << k);
            assertEquals(1, a.mColorAdapter.getData().stream().filter(t -> t.enabled).count());
        }
    }

    /** Bit i set when the mark of colour i shows. */
    private static int marks(RecyclerView r) {
        int m = 0;
        // Only children the RecyclerView has laid out are visited, so rows off screen never set a
        // bit; the bit index is the adapter position, not the child index.
        for (int j = 0; j < r.getChildCount(); j++) {
            View c = r.getChildAt(j);
            if (c.findViewById(R.id.ivSel).getVisibility() == View.VISIBLE) {
                m |= 1 << r.getChildAdapterPosition(c);
            }
        }
        return m;
    }

    private static void stroke(View v) {
        for (int i = 0; i < 5; i++) {
            // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): action 0 is
            // ACTION_DOWN at (20, 40), 2 is ACTION_MOVE through x = 40, 60 and 80, and 1 is
            // ACTION_UP at (100, 40).
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : i < 4 ? 2 : 1, 20 + 20 * i, 40, 0));
        }
    }

    private static int px(View v, int x, int y) {
        // Draws the whole view into a fresh transparent ARGB_8888 bitmap of its size and reads one
        // pixel, so areas the view leaves unpainted read as 0; x and y must lie inside the view.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void preview() throws Exception {
        ImageEditActivity a = edit();
        a.mDataBinding.tvSave.performClick();
        MakePreviewActivity p = TestSupport.openNext(MakePreviewActivity.class);
        // The preview shows the very bitmap held in the static ImageEditActivity.mSaveBitmap, not
        // a copy.
        assertSame(ImageEditActivity.mSaveBitmap, bm(p.mDataBinding.ivImage));
        p.mDataBinding.ivDownload.performClick();
        // utilcode asks through its UtilsTransActivity; the user denies
        UtilsTransActivity t = TestSupport.openNext(UtilsTransActivity.class);
        ShadowActivity.PermissionsRequest r = shadowOf(t).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for the single requested permission.
        t.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1});
        assertEquals(TestSupport.string(R.string.no_permission), TestSupport.toastText());
        // A refused permission only shows a toast and leaves the preview open.
        assertFalse(p.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        // Second attempt: with the permission granted and storage mounted, the save can go
        // through.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric's fake media provider refuses the "image/*" type Android takes; the resolver records instead
        ShadowContentResolver.registerProviderInternal("media", null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bytes written to the URI the images insert is expected to return (id 1) land in out, so
        // the saved PNG can be read back.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        p.mDataBinding.ivDownload.performClick();
        // A successful save finishes the preview after a delay the test waits out.
        TestSupport.waitFor(p::isFinishing);
        assertEquals(TestSupport.string(R.string.save_to_gallery), TestSupport.toastText());
        // The first recorded insert must place the image under DCIM, in a folder named after the
        // package of R.
        assertEquals("DCIM/hjg.hggfh.hgh", shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().get("relative_path"));
        byte[] png = out.toByteArray();
        // The PNG in out decodes to the width of mSaveBitmap, so the saved bitmap itself was
        // written.
        assertEquals(ImageEditActivity.mSaveBitmap.getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    private static ImageEditActivity edit() throws Exception {
        // A solid C PNG in the cache dir serves as the photo; PNG compression ignores the quality
        // argument 100.
        Bitmap b = Bitmap.createBitmap(540, 720, Bitmap.Config.ARGB_8888);
        b.eraseColor(C);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The editor reads the image from the "path" extra and shows it later, so the test waits
        // for a drawable before returning.
        ImageEditActivity a = TestSupport.open(ImageEditActivity.class, new Intent().putExtra("path", f.getPath()));
        TestSupport.waitFor(() -> a.mDataBinding.imageViewTouch.getDrawable() != null);
        return a;
    }

    private static Bitmap bm(ImageView v) {
        // Expects a BitmapDrawable: another drawable type throws ClassCastException, and no
        // drawable gives NullPointerException.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }
}
