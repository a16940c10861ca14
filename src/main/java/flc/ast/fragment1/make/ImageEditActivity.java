/*
 * Edits an image loaded from the "path" extra with three tools (stickers, filters and freehand
 * painting) and captures the result for a preview screen. initData decodes and scales the picture
 * on a background thread while the filter list, the sticker list from assets and the color palette
 * are set up. Buttons rb1 to rb3 switch which tool panel is visible and whether the paint view
 * accepts touches. Filters always start from the scaled mBitmap, and saving renders the flImage
 * container into the static mSaveBitmap before starting MakePreviewActivity.
 */
package flc.ast.fragment1.make;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.StickerView;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;

import hjg.hggfh.hgh.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerAdapter;
import app.sticker.TuyaAdapter;
import app.sticker.TuyaBean;
import app.databinding.ImageEditorBinding;
import lib.imageedit.ui.adapter.FilterAdapter;
import lib.imageedit.ui.decoration.ColorDividerDecoration;
import lib.imageedit.ui.widget.zoom.base.DisplayType;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class ImageEditActivity extends BaseAc<ImageEditorBinding> {
    /**
     * Static, so the captured result outlives this activity. It is set on every save and
     * overwritten by the next one.
     */
    public static Bitmap mSaveBitmap;
    /**
     * Scaled source image. It is never recycled here because it is the base for every filter and
     * for the no-filter entry.
     */
    public Bitmap mBitmap;
    /**
     * The last filtered bitmap shown, recycled when the next filter result replaces it.
     */
    public Bitmap mFilterBitmap;
    public FilterAdapter mFilterAdapter;
    public CustomPaintView mPaintView;
    public TuyaAdapter mColorAdapter;
    /**
     * Index of the single enabled palette entry, which the color click handler disables before
     * enabling the new one.
     */
    public int mCurColorPosition;
    public StickerView mStickerView;
    public StickerAdapter mStickerAdapter;
    public String[] mFilters;
    /**
     * While true, the paint view's touch listener consumes every event and nothing is drawn. Only
     * the painting tool sets it to false, so painting is off until rb3 is tapped.
     */
    public boolean isPaintTouch = true;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this, 16);
        return R.layout.activity_image_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.rb1.setOnClickListener(this);
        mDataBinding.rb2.setOnClickListener(this);
        mDataBinding.rb3.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
    }


    @Override
    public void initData() {
        Log.e("TAG", "initData: " + getIntent().getStringExtra("path"));
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Decoding runs off the main thread, and the scaled result is emitted and assigned
                // to mBitmap again in accept.
                mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));

                int w = mBitmap.getWidth();
                int h = mBitmap.getHeight();
                // Scales so the width becomes 1080 with the aspect ratio kept: a 2160x1440 image
                // becomes 1080x720, and a 540x960 one is enlarged to 1080x1920.
                float scale = (float) 1080 / w;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);

                // 得到新的图片
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, w, h, matrix, true);

                emitter.onNext(mBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mBitmap = bitmap;
                mDataBinding.imageViewTouch.setImageBitmap(mBitmap);
                mDataBinding.imageViewTouch.setDisplayType(DisplayType.NONE);
            }
        });
        // These set up the three tool panels at once, without waiting for the background decode to
        // finish.
        initFilter();
        initPaster();
        initTuya();
    }

    private void initFilter() {
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvFilter.addItemDecoration(new ColorDividerDecoration(mContext, 0, DensityUtil.dip2px(mContext, 16), Color.parseColor("#171816")));
        mFilterAdapter = new FilterAdapter(getFilters());
        mFilterAdapter.listener = position -> {
            // Position 0 shows the unfiltered mBitmap and skips processing entirely.
            if (position == 0) {
                mDataBinding.imageViewTouch.setImageBitmap(mBitmap);
            } else {
                setFilter(position);
            }
        };
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
    }

    private void initPaster() {
        mStickerView = mDataBinding.stickerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvSticker.setLayoutManager(layoutManager);
        mStickerAdapter = new StickerAdapter(this);
        mStickerAdapter.clickListener = new StickerAdapter.StickerClickListener() {
            @Override
            public void onStickerClick(String path) {
                // Each tap adds another copy of the asset bitmap to the sticker view.
                mStickerView.addBitImage(getImageFromAssetsFile(path));
            }
        };
        //贴纸列表取自assets下的type0目录
        mStickerAdapter.paths.clear();
        try {
            // list() returns bare entry names inside the assets folder. Each one is prefixed with
            // the folder so getImageFromAssetsFile can open it by its path relative to the assets
            // root.
            String[] fileNames = mStickerAdapter.context.getAssets().list("type0");
            for (String fileName : fileNames) {
                mStickerAdapter.paths.add("type0" + File.separator + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mStickerAdapter.notifyDataSetChanged();
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Picking a color leaves eraser mode, so the eraser icon is reset to its normal image as
        // well.
        mDataBinding.ivEraser.setImageResource(R.drawable.aacachu);
        // Only one color is enabled at a time, and mCurColorPosition tracks it. It starts at
        // 0, matching the white entry added as enabled.
        mColorAdapter.getItem(mCurColorPosition).enabled = false;
        mColorAdapter.getItem(position).enabled = true;
        mColorAdapter.notifyDataSetChanged();
        mCurColorPosition = position;
        mPaintView.setEraser(false);
        mPaintView.setColor(mColorAdapter.getItem(position).index);
    }


    /**
     * Builds 13 entries whose third argument equals their list position. R.array.filters must hold
     * at least 13 strings for these indexes.
     */
    private List<FuncBean> getFilters() {
        ArrayList<FuncBean> funcBeans = new ArrayList<>();
        mFilters = getResources().getStringArray(R.array.filters);
        funcBeans.add(new FuncBean(mFilters[0], R.drawable.ljicon0, 0));
        funcBeans.add(new FuncBean(mFilters[1], R.drawable.ljicon1, 1));
        funcBeans.add(new FuncBean(mFilters[2], R.drawable.ljicon2, 2));
        funcBeans.add(new FuncBean(mFilters[3], R.drawable.ljicon3, 3));
        funcBeans.add(new FuncBean(mFilters[4], R.drawable.ljicon4, 4));
        funcBeans.add(new FuncBean(mFilters[5], R.drawable.ljicon5, 5));
        funcBeans.add(new FuncBean(mFilters[6], R.drawable.ljicon6, 6));
        funcBeans.add(new FuncBean(mFilters[7], R.drawable.ljicon7, 7));
        funcBeans.add(new FuncBean(mFilters[8], R.drawable.ljicon8, 8));
        funcBeans.add(new FuncBean(mFilters[9], R.drawable.ljicon9, 9));
        funcBeans.add(new FuncBean(mFilters[10], R.drawable.ljicon10, 10));
        funcBeans.add(new FuncBean(mFilters[11], R.drawable.ljicon11, 11));
        funcBeans.add(new FuncBean(mFilters[12], R.drawable.ljicon12, 12));
        return funcBeans;
    }

    /**
     * Returns null when the asset cannot be opened; the stream is closed after decoding.
     */
    public final Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private void setFilter(int position) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Works on a mutable ARGB_8888 copy so mBitmap is never changed, and each choice
                // starts from the original rather than stacking on the previous result.
                Bitmap copy = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap bitmap = Bitmap.createBitmap(copy);
                // PhotoProcessing.a receives the copy and the chosen position, and that same
                // bitmap object is emitted to accept.
                PhotoProcessing.a(bitmap, position);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The previous result is recycled to free its memory, but mBitmap is never
                    // recycled, because position 0 and every later filter still read it.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled()) {
                        if (mFilterBitmap != mBitmap) {
                            mFilterBitmap.recycle();
                        }
                    }
                    mFilterBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    private void initTuya() {
        mPaintView = mDataBinding.customPaintView;
        //初始不处于橡皮擦状态
        mPaintView.setEraser(false);
        //画笔颜色为白色
        mPaintView.setColor(Color.parseColor("#ffffff"));
        //画笔宽度为20
        mPaintView.setWidth(20);

        mColorAdapter = new TuyaAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvColor.setLayoutManager(linearLayoutManager);
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        // The first entry is white and enabled, matching the initial paint color and
        // mCurColorPosition 0.
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#FFFFFF"), true));
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#FF8383"), false));
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#E12D2D"), false));
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#FFA8A8"), false));
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#FFB652"), false));
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#FFF62C"), false));
        mColorAdapter.addData(new TuyaBean(Color.parseColor("#79BA56"), false));
        // The width is applied once when the thumb is released rather than at each progress step.
        mDataBinding.sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar at 35 sets a stroke width of 35.
                mPaintView.setWidth(seekBar.getProgress());
            }
        });
        //非涂鸦模式下拦截触摸事件，画板不作画
        mPaintView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch so the paint view's own handling never runs;
                // false lets strokes through.
                return isPaintTouch;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The eraser stays on until a palette color is picked in onItemClickCallback.
        if (id == R.id.ivEraser) {
            mPaintView.setEraser(true);
            mDataBinding.ivEraser.setImageResource(R.drawable.aacc);
            return;
        }
        if (id == R.id.tvSave) {
            // The sticker border is turned off first so it does not appear in the captured image.
            mDataBinding.stickerView.setShowHelpToolFlag(false);//保存时修改标志位不显示边框
            // Renders flImage as currently drawn, including stickers and paint.
            mSaveBitmap = ImageUtils.view2Bitmap(mDataBinding.flImage);
            startActivity(MakePreviewActivity.class);
            return;
        }
        switch (id) {
            case R.id.rb1://贴纸
                // The sticker and filter panels block painting so touches there don't draw on the
                // image.
                showView(mDataBinding.rvSticker);
                isPaintTouch = true;
                break;
            case R.id.rb2://滤镜
                showView(mDataBinding.rvFilter);
                isPaintTouch = true;
                break;
            case R.id.rb3://涂鸦
                showView(mDataBinding.llTuya);
                // Only the painting panel lets touches reach the paint view.
                isPaintTouch = false;
                break;
        }
    }

    /**
     * All three panels are hidden first, so exactly one of them remains visible afterwards.
     */
    private void showView(View view) {
        mDataBinding.rvSticker.setVisibility(View.GONE);
        mDataBinding.rvFilter.setVisibility(View.GONE);
        mDataBinding.llTuya.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }
}
