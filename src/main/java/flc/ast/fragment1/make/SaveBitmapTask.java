/*
 * Writes the callback's bitmap as a PNG into DCIM/<package name>. Before Android Q it writes a
 * file directly; from Q on it writes through a pending MediaStore entry. When saveToAlbum is set,
 * it then puts the resulting path at the front of the "makePath" string list kept by SPUtil.
 * doBackground passes its result to the emitter, and accept then closes the dialog opened in
 * SaveBitmapCallback and finishes the preview activity.
 */
package flc.ast.fragment1.make;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import hjg.hggfh.hgh.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class SaveBitmapTask implements RxUtil.Callback<File> {
    /**
     * Gives access to the activity, the bitmap and the saveToAlbum flag that the save reads.
     */
    public final SaveBitmapCallback callback;

    public SaveBitmapTask(SaveBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(File file) {
        // accept does not look at the emitted file; it always dismisses the dialog, shows the
        // toast and finishes the activity.
        callback.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_to_gallery);
        callback.activity.finish();
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = callback.bitmap;
        // The format is fixed to PNG, so the suffix is "PNG" and a name looks like
        // "<millis>_100.PNG"; only JPEG would map to "JPG".
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // the image goes into DCIM/<package name>
        String dirName = Utils.getApp().getPackageName();
        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
        String fileName = System.currentTimeMillis() + "_100." + suffix;
        File file;
        // before Android Q the file is written directly, from Q on it goes through MediaStore
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API 29 the permission is checked again here.
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e("ImageUtils", "save to album need storage permission");
                file = null;
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                file = new File(dir, dirName + "/" + fileName);
                boolean saved = false;
                // A null, zero-sized or recycled bitmap leaves saved false, so file is reset to
                // null below.
                if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                    Log.e("ImageUtils", "bitmap is empty.");
                } else if (bitmap.isRecycled()) {
                    Log.e("ImageUtils", "bitmap is recycled.");
                } else if (FileUtils.createFileByDeleteOldFile(file)) {
                    OutputStream os = null;
                    try {
                        os = new BufferedOutputStream(new FileOutputStream(file));
                        // The quality value 100 has no effect for PNG, which is lossless.
                        saved = bitmap.compress(format, 100, os);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
                }
                // Only a successful compress keeps the file and passes it to the media scanner; otherwise file
                // is null.
                if (saved) {
                    FileUtils.notifySystemToScan(file);
                } else {
                    file = null;
                }
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            // If external storage is not mounted, the entry goes under the internal images
            // collection instead.
            Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName);
            // While IS_PENDING is 1 the entry is hidden from other apps; the update below sets it
            // to 0 once the bytes are written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
            if (uri == null) {
                file = null;
            } else {
                OutputStream os = null;
                try {
                    os = Utils.getApp().getContentResolver().openOutputStream(uri);
                    bitmap.compress(format, 100, os);
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                    // The content Uri is resolved back to a File so that its path can be stored in
                    // the list below.
                    file = UriUtils.uri2File(uri);
                } catch (Exception e) {
                    // Removes the half-written MediaStore row so that no pending entry is left
                    // behind.
                    Utils.getApp().getContentResolver().delete(uri, null, null);
                    e.printStackTrace();
                    file = null;
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (callback.saveToAlbum && file != null) {
            // A missing list is treated as empty, so the first saved path starts a new list.
            ArrayList<String> list = SPUtil.getStringList(callback.activity.mContext, "makePath");
            if (list == null) {
                list = new ArrayList<>();
            }
            // Index 0 keeps the newest image first, e.g. [b, a] becomes [c, b, a].
            list.add(0, file.getPath());
            SPUtil.putStringList(callback.activity.mContext, "makePath", list);
        }

        // Emits once per run whatever the outcome, so accept always runs; RxJava refuses null, so
        // a failed save emits an empty File.
        emitter.onNext(file != null ? file : new File(""));
    }
}
