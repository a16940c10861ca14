/*
 * Full-screen horizontal pager over a list of resources, with a download button. Callers set the
 * static mBeans and mCurPos before starting it. initData shows mBeans and scrolls to mCurPos, and
 * each page change writes the new index back into mCurPos. A download first asks for write-storage
 * permission, then saves the current item's read_url to public storage as a .jpg, with a dialog
 * shown while it runs.
 */
package flc.ast.fragment1;

import android.Manifest;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import com.blankj.utilcode.util.UriUtils;

import flc.ast.BaseAc;

import hjg.hggfh.hgh.R;

import java.io.File;
import java.util.List;

import app.databinding.HeadImageDetailBinding;
import adapter.HotRecommendAdapter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.view.recycler.StkPagerLayoutManager;
import stark.common.bean.StkResourceBean;

public class HeadImageDetailActivity extends BaseAc<HeadImageDetailBinding> implements StkPagerLayoutManager.OnPageChangeListener {

    /**
     * Shared with the caller. It holds the start index on open, then the page currently shown,
     * which the download uses.
     */
    public static int mCurPos;
    /**
     * Set by the caller before launch. This screen displays it and never loads it itself.
     */
    public static List<StkResourceBean> mBeans;
    public HotRecommendAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_head_image_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivDownload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        StkPagerLayoutManager pagerLayoutManager = new StkPagerLayoutManager(mContext, RecyclerView.HORIZONTAL);
        pagerLayoutManager.setOnPageChangeListener(this);
        mDataBinding.rvImage.setLayoutManager(pagerLayoutManager);
        mAdapter = new HotRecommendAdapter();
        mDataBinding.rvImage.setAdapter(mAdapter);
        // The list is set before scrolling so that position mCurPos exists in the adapter.
        mAdapter.setList(mBeans);
        mDataBinding.rvImage.scrollToPosition(mCurPos);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Keeps the download target in step with the visible page.
        mCurPos = position;
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivDownload) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionUtils permissionUtil = PermissionUtils.permission(permissions);
            permissionUtil.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // mCurPos is read when the permission is granted, not when the button was
                    // tapped.
                    download2Public(mBeans.get(mCurPos).getRead_url());
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission);
                }
            });
            permissionUtil.request();
        }
    }

    /**
     * The dialog opened in onStart is dismissed in both onComplete and onFail.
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
        public void onComplete(Uri uri) {
            dismissDialog();
            // The saved Uri is turned into a File only to show its path in the toast.
            File file = UriUtils.uri2File(uri);
            ToastUtils.showShort(getString(R.string.download_to_phone) + file.getPath());
        }

        @Override
        public void onFail(FailCause failCause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }
    };

    private void download2Public(String url) {
        // The file name is the current time in milliseconds plus ".jpg", so saves made in
        // different milliseconds get different names.
        Downloader.newTask(this)
                .url(url)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(mCallback);
    }
}
