/*
 * Shows one image from the path or URL passed in the launching Intent, lets the user toggle it in
 * a favorites list saved under the "imagesPath" key, and downloads it to public storage. open()
 * puts the path under "path", and initData reads it back, loads it with Glide and reads the saved
 * list to pick the favorite icon. Every click goes through onClickCallback. The favorite toggle
 * rewrites the whole saved list, while the download first asks for write-storage permission and
 * then hands the same path to the downloader, whose callbacks drive a dialog and toasts.
 */
package flc.ast.fragment1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import com.blankj.utilcode.util.UriUtils;

import flc.ast.BaseAc;

import hjg.hggfh.hgh.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.databinding.ImageDetailBinding;
import stark.common.basic.utils.SPUtil;

public class ImageDetailActivity extends BaseAc<ImageDetailBinding> implements View.OnClickListener {

    /**
     * Favorite paths read from SPUtil in initData. The field is non-null after that and is written
     * back in full on every toggle.
     */
    public ArrayList<String> mPaths;

    public String mPath;


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreview:
                mDataBinding.ivPreview.setVisibility(View.GONE);
                break;
            case R.id.ivPreview2:
                mDataBinding.ivPreview.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFav:
                // The icon is chosen from the state before the toggle. A path about to be removed
                // gets asctx and one about to be added gets asczt, which matches initData, where a
                // saved path shows asczt.
                mDataBinding.ivFav.setImageResource(mPaths.contains(mPath) ? R.drawable.asctx : R.drawable.asczt);
                if (mPaths.contains(mPath)) {
                    mPaths.remove(mPath);
                } else {
                    mPaths.add(mPath);
                }
                // The whole list is persisted after each change so that a later detail screen
                // reads the current favorites.
                SPUtil.putStringList(mContext, "imagesPath", mPaths);
                break;
            case R.id.ivDownload:
                // The download starts only once WRITE_EXTERNAL_STORAGE is granted; on denial a
                // toast is shown and nothing is fetched.
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
                permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        download2Public(mPath);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_permission);
                    }
                });
                permissionUtils.request();
                break;
        }
    }

    /**
     * The file name is built from the current time in milliseconds, so two downloads made a moment
     * apart get different names.
     */
    private void download2Public(String url) {
        Downloader.newTask(this)
                .url(url)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(mCallback);

    }

    /**
     * Shows a dialog when the download starts and dismisses it on both completion and failure.
     * Progress updates are ignored.
     */
    public Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int fileSize) {
            showDialog(getString(R.string.downloading));
        }

        @Override
        public void onProgress(long totalSize, long currentPos, int progress) {
        }

        @Override
        public void onComplete(Uri result) {
            dismissDialog();
            // Converts the result Uri back to a File so its path can be shown in the toast.
            File file = UriUtils.uri2File(result);
            ToastUtils.showShort(getString(R.string.download_to_phone) + file.getPath());
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }
    };

    public static void open(Context context, String imagePath) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("path", imagePath);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivFav.setOnClickListener(this);
        mDataBinding.ivPreview2.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPath = getIntent().getStringExtra("path");
        Glide.with(mContext).load(mPath).into(mDataBinding.ivImage);
        mPaths = SPUtil.getStringList(mContext, "imagesPath");
        // A missing list becomes an empty one, and the icon is left as the layout defines it.
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        } else {
            mDataBinding.ivFav.setImageResource(mPaths.contains(mPath) ? R.drawable.asczt : R.drawable.asctx);
        }
    }
}
