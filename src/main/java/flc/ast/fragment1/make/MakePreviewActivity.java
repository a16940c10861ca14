/*
 * Shows the bitmap held in ImageEditActivity.mSaveBitmap full-size, and on a download tap asks for
 * write-storage permission. The request gets a SaveBitmapCallback, which carries out the save and
 * closes this screen once it finishes.
 */
package flc.ast.fragment1.make;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.BaseAc;

import hjg.hggfh.hgh.R;

import app.databinding.MakePreviewBinding;

public class MakePreviewActivity extends BaseAc<MakePreviewBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_make_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        // The activity itself is the listener, so this tap reaches onClickCallback below, which
        // checks the view id.
        mDataBinding.ivDownload.setOnClickListener(this);
        // The static bitmap must already be set by ImageEditActivity before this screen opens.
        mDataBinding.ivImage.setImageBitmap(ImageEditActivity.mSaveBitmap);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivDownload) {
            saveBitmap(ImageEditActivity.mSaveBitmap, true);
        }
    }

    /**
     * The saveToAlbum flag travels through the callback to SaveBitmapTask, where true also records
     * the saved path.
     */
    public void saveBitmap(Bitmap bmp, boolean saveToAlbum) {
        PermissionUtils request = PermissionUtils.permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        request.callback(new SaveBitmapCallback(this, bmp, saveToAlbum));
        request.request();
    }
}
