/*
 * Exercises the screens reached from the home tabs: the ranking list, the selection grid and its
 * detail, the single image detail with favourites and downloads, and the avatar pager. Most
 * screens are started the way the app would, through their static open method on a plain host
 * activity. TestSupport.openNext then builds each activity from the recorded intent. Loads are
 * awaited through adapter data sizes, and downloads are confirmed by the file path the success
 * toast reports.
 */
package flc.ast.fragment1;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import flc.ast.fragment1.selection_more.SelectionDetailActivity;
import flc.ast.fragment1.selection_more.SelectionMoreActivity;
import hjg.hggfh.hgh.R;
import stark.common.bean.StkResourceBean;

/** Jobs 5-9 (ranking, selection grid and detail, image detail, avatar pager) and the rank score rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DetailTest {
    /**
     * The storage permission the download asks for, denied or granted per test.
     */
    private static final String W = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test gets a fresh host activity to start
     * screens from.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void tearDown() {
        // Clears Glide's shared instance, so image loads of one test do not carry into the next.
        Glide.tearDown();
    }

    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the ranking with a title resource and waits for its first page of 10, then checks the
     * header shows the same title.
     */
    private RankActivity rank(int title) {
        RankActivity.open(host, string(title));
        RankActivity a = openNext(RankActivity.class);
        waitFor(() -> a.mAdapter.getData().size() == 10);
        assertEquals(string(title), a.mDataBinding.tvTitle.getText().toString());
        return a;
    }

    @Test
    public void ranking() {
        // Each title picks its own background: the month rank uses abyphbbj and the hot rank
        // ahrphbbj.
        assertEquals(R.drawable.abyphbbj, shadowOf(rank(R.string.mon_rank).mDataBinding.rlBg.getBackground()).getCreatedFromResId());
        RankActivity a = rank(R.string.hot_rank);
        assertEquals(R.drawable.ahrphbbj, shadowOf(a.mDataBinding.rlBg.getBackground()).getCreatedFromResId());
        RecyclerView rv = a.mDataBinding.rvRank;
        int[] medals = {R.drawable.adiyi, R.drawable.adier, R.drawable.adisan};
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < 5; i++) {
            View r = holder(rv, i);
            ImageView iv = r.findViewById(R.id.ivRank);
            int score = Integer.parseInt(((TextView) r.findViewById(R.id.tvIndexes)).getText().toString());
            // Scores must not rise down the list.
            assertTrue(score <= last);
            last = score;
            // Rows 1 to 3 show medal images in order. From row 4 the image is gone and the number
            // shows instead; for example, i = 3 shows "4".
            if (i < 3) {
                assertEquals(View.VISIBLE, iv.getVisibility());
                assertEquals(medals[i], res(iv));
            } else {
                assertEquals(View.GONE, iv.getVisibility());
                assertEquals(String.valueOf(i + 1), ((TextView) r.findViewById(R.id.tvRank)).getText().toString());
            }
        }
        holder(rv, 1).performClick();
        assertEquals(a.mAdapter.getItem(1).getRead_url(), openNext(ImageDetailActivity.class).mPath);
        // Reaching the tenth row loads the next page, taking the list to 20.
        rv.scrollToPosition(9);
        waitFor(() -> a.mAdapter.getData().size() == 20);
    }

    @Test
    public void selectionGrid() {
        SelectionMoreActivity a = open(SelectionMoreActivity.class, new Intent(app, SelectionMoreActivity.class));
        waitFor(() -> a.mAdapter.getData().size() >= 12);
        RecyclerView rv = a.mDataBinding.recyclerView;
        // Selections are laid out two per row.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("精选专辑", a.mDataBinding.titleView.getText().toString());
        holder(rv, 1).performClick();
        Intent i = next(SelectionDetailActivity.class);
        assertEquals(a.mAdapter.getItem(1).getId(), i.getIntExtra("resource_id", 0));
        assertEquals(a.mAdapter.getItem(1).getHashid(), i.getStringExtra("hashid"));
        // Clicking the title view closes the screen.
        a.mDataBinding.titleView.performClick();
        assertTrue(a.isFinishing());
    }

    /** 12 selections and 12 images in as2: the page after a full last page comes back empty. */
    @Test
    public void emptyPageAfterFullPageEndsSelectionPaging() {
        SelectionMoreActivity a = open(SelectionMoreActivity.class, new Intent(app, SelectionMoreActivity.class));
        waitFor(() -> a.mAdapter.getData().size() == 12);
        // Twelve items fill the first page, so the request for the next page comes back empty and
        // paging must stop there. After settling, the counter stays at 2 and no items are added.
        holder(a.mDataBinding.recyclerView, 11);
        settle();
        assertEquals(2, a.mPage);
        assertEquals("精选专辑", a.mDataBinding.titleView.getText().toString());
        holder(a.mDataBinding.recyclerView, 1).performClick();
        SelectionDetailActivity d = openNext(SelectionDetailActivity.class);
        waitFor(() -> d.mAdapter.getData().size() == 12);
        // The detail stops the same way, at 12 images with its counter at 2.
        holder(d.mDataBinding.recyclerView, 11);
        settle();
        assertEquals(2, d.mPage);
        assertEquals(12, d.mAdapter.getData().size());
        assertEquals("精选专辑2", d.mDataBinding.titleView.getText().toString());
    }

    @Test
    public void selectionDetail() {
        SelectionDetailActivity.open(host, 1, "as1");
        SelectionDetailActivity a = openNext(SelectionDetailActivity.class);
        // Both the first page and the cover image must be in before the title, taken from the
        // first item's name, is checked.
        waitFor(() -> a.mAdapter.getData().size() >= 12 && a.mDataBinding.coverImage.getDrawable() != null);
        assertEquals(a.mAdapter.getItem(0).getName(), a.mDataBinding.titleView.getText().toString());
        RecyclerView rv = a.mDataBinding.recyclerView;
        // Images use a two-column staggered grid.
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        holder(rv, 2).performClick();
        assertEquals(a.mAdapter.getItem(2).getRead_url(), openNext(ImageDetailActivity.class).mPath);
        // Unlike as2, as1 has a second page, so reaching item 11 takes the list to 20.
        rv.scrollToPosition(11);
        waitFor(() -> a.mAdapter.getData().size() == 20);
    }

    private ImageDetailActivity detail(String url) {
        ImageDetailActivity.open(host, url);
        return openNext(ImageDetailActivity.class);
    }

    @Test
    public void imageDetail() throws Exception {
        String url = "http://127.0.0.1:8321/img/43a047.png";
        ImageDetailActivity a = detail(url);
        waitFor(() -> a.mDataBinding.ivImage.getDrawable() != null);
        ImageView p = a.mDataBinding.ivPreview;
        // ivPreview2 shows the preview image view, and a tap on the preview hides it again.
        a.mDataBinding.ivPreview2.performClick();
        assertEquals(View.VISIBLE, p.getVisibility());
        p.performClick();
        assertEquals(View.GONE, p.getVisibility());
        // The favourite state is kept per URL and outlives the activity. b, opened for the same
        // URL, starts favourited, and a third opening after b's click shows it cleared.
        a.mDataBinding.ivFav.performClick();
        assertEquals(R.drawable.asczt, res(a.mDataBinding.ivFav));
        ImageDetailActivity b = detail(url);
        assertEquals(R.drawable.asczt, res(b.mDataBinding.ivFav));
        b.mDataBinding.ivFav.performClick();
        assertEquals(R.drawable.asctx, res(b.mDataBinding.ivFav));
        assertEquals(R.drawable.asctx, res(detail(url).mDataBinding.ivFav));
        // Without the storage permission, the click asks for it before downloading.
        b.mDataBinding.ivDownload.performClick();
        // utilcode asks through its own activity: deny there
        Activity t = openNext(UtilsTransActivity.class);
        PermissionsRequest r = shadowOf(t).getLastRequestedPermission();
        assertArrayEquals(new String[]{W}, r.requestedPermissions);
        t.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(string(R.string.no_permission), toastText());
        // Once the permission is granted, a second click downloads, and the saved file must not be
        // empty.
        shadowOf(app).grantPermissions(W);
        b.mDataBinding.ivDownload.performClick();
        assertTrue(saved().length() > 0);
    }

    /**
     * Waits for the success toast, whose text after the download_to_phone prefix is the saved
     * file's path, and checks the file exists.
     */
    private File saved() {
        String pre = string(R.string.download_to_phone);
        waitFor(() -> toastText().startsWith(pre));
        File f = new File(toastText().substring(pre.length()));
        assertTrue(f.exists());
        return f;
    }

    @Test
    public void avatarPager() throws Exception {
        FragmentTabOther t = new FragmentTabOther("hTx");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, t).commitNow();
        waitFor(() -> t.mHotRecommendAdapter.getData().size() == 10);
        // Clicking the fourth item opens the pager scrolled to position 3.
        holder(t.mDataBinding.rvHotRecommend, 3).performClick();
        HeadImageDetailActivity a = openNext(HeadImageDetailActivity.class);
        RecyclerView rv = a.mDataBinding.rvImage;
        assertEquals(3, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        // Scrolling to item 4 must update the static mCurPos. The byte comparison with item 4's
        // read URL shows the download saves that item, not the one clicked.
        rv.smoothScrollToPosition(4);
        waitFor(() -> HeadImageDetailActivity.mCurPos == 4);
        shadowOf(app).grantPermissions(W);
        a.mDataBinding.ivDownload.performClick();
        byte[] shown = new URL(HeadImageDetailActivity.mBeans.get(4).getRead_url()).openStream().readAllBytes();
        assertArrayEquals(shown, Files.readAllBytes(saved().toPath()));
    }

    @Test
    public void rankScoresPast100AreZero() {
        RankActivity a = rank(R.string.hot_rank);
        List<StkResourceBean> d = a.mAdapter.getData();
        // -1 is never a valid result, so each of these 100 appended entries must get a new score
        // when the load runs, making 110 entries in all.
        for (int i = 0; i < 100; i++) {
            StkResourceBean b = new StkResourceBean();
            b.setIndexes(-1);
            d.add(b);
        }
        // mPage 11 matches the 110 entries already held.
        a.mPage = 11;
        a.mOnLoadMoreListener.onLoadMore();
        waitFor(() -> d.get(109).getIndexes() == 0);
        for (int i = 1; i < 110; i++) {
            // Ranks 1 to 100 must keep non-negative scores that never rise, and ranks 101 onward,
            // indexes 100 to 109, must score exactly 0.
            assertTrue(i < 100 ? d.get(i).getIndexes() <= d.get(i - 1).getIndexes() && d.get(i).getIndexes() >= 0 : d.get(i).getIndexes() == 0);
        }
    }
}
