/*
 * Hosts two pages in the flContainer frame and swaps them with hide and show rather than replace,
 * so a page keeps its state once added. initView routes clicks on the four tab views to
 * onClickCallback, and initData shows the first page. The edit tab opens a picker for images, and
 * onActivityResult turns the chosen Uri into a file path for ImageEditActivity.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.UriUtils;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment1.Fragment1;
import flc.ast.fragment1.make.ImageEditActivity;
import flc.ast.fragment2.Fragment2;

import hjg.hggfh.hgh.R;

/**
 * The start: home and classify pages in one container, settings, and the editor for a picked
 * image.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    public static final int REQUEST_PICK = 1;
    /**
     * switchFm tells the pages apart by comparing against these exact instances, so the fields
     * must not be reassigned.
     */
    public Fragment1 mFragment1 = new Fragment1();
    public Fragment2 mFragment2 = new Fragment2();

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.tvHome.setOnClickListener(this);
        mDataBinding.tvClassify.setOnClickListener(this);
        mDataBinding.tvSetting.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        switchFm(mFragment1);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHome:
                switchFm(mFragment1);
                break;
            case R.id.tvClassify:
                switchFm(mFragment2);
                break;
            case R.id.tvSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tvEdit:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
                break;
        }
    }

    /**
     * Shows the page and hides the other; each page is added once and kept.
     */
    private void switchFm(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only two pages exist, so the page not chosen is the one to hide; for example,
        // switchFm(mFragment2) hides mFragment1.
        Fragment other = to == mFragment1 ? mFragment2 : mFragment1;
        if (other.isAdded()) {
            transaction.hide(other);
        }
        // The first visit adds the page into flContainer, and later visits only show it, so its
        // views survive.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.flContainer, to);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back as RESULT_CANCELED, and data or its Uri can be null, so all
        // four checks are needed.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // the editor reads a file path
            Intent intent = new Intent(this, ImageEditActivity.class);
            intent.putExtra("path", UriUtils.uri2File(data.getData()).getPath());
            startActivity(intent);
        }
    }
}
