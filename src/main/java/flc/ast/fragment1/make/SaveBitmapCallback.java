/*
 * Links the permission request to the background save. When permission is granted, it shows a
 * saving dialog and hands itself to a SaveBitmapTask, which reads the activity, bitmap and flag
 * from these final fields. When permission is denied, it only shows a toast.
 */
package flc.ast.fragment1.make;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;

import hjg.hggfh.hgh.R;

import stark.common.basic.utils.RxUtil;

public class SaveBitmapCallback implements PermissionUtils.SimpleCallback {

    public final MakePreviewActivity activity;
    public final Bitmap bitmap;
    public final boolean saveToAlbum;

    public SaveBitmapCallback(MakePreviewActivity activity, Bitmap bitmap, boolean saveToAlbum) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.saveToAlbum = saveToAlbum;
    }

    @Override
    public void onGranted() {
        // The dialog opened here is dismissed in SaveBitmapTask.accept.
        activity.showDialog(activity.getString(R.string.save_img_ing));
        RxUtil.create(new SaveBitmapTask(this));
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.no_permission);
    }
}
