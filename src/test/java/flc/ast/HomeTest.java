/*
 * Drives the home screen under Robolectric: the bottom bar switching fragments, the five-tab strip
 * of Fragment1, the first tab with its selection list, banner and paged recommendations, and the
 * tag tabs that load by hash id. home() starts MainActivity and waits for the tab adapter. child()
 * reads whichever tab fragment Fragment1 currently shows in rlFragment, and tab1() waits until
 * that is a laid-out FragmentTab1. Clicks are checked through TestSupport.next, which asserts the
 * class of the activity the app asked to start last.
 */
package flc.ast;

import static flc.ast.TestSupport.holder;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.settle;
import static flc.ast.TestSupport.string;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import flc.ast.fragment1.Fragment1;
import flc.ast.fragment1.FragmentTab1;
import flc.ast.fragment1.FragmentTabOther;
import flc.ast.fragment1.HeadImageDetailActivity;
import flc.ast.fragment1.ImageDetailActivity;
import flc.ast.fragment1.RankActivity;
import flc.ast.fragment1.make.ImageEditActivity;
import flc.ast.fragment1.selection_more.SelectionDetailActivity;
import flc.ast.fragment1.selection_more.SelectionMoreActivity;
import hjg.hggfh.hgh.R;
import stark.common.bean.StkResourceBean;

/** Jobs 1-4 of issue 7 (start, home tabs, first tab, tag tab) and their paging, banner and "more" rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by home(), so tests can reach MainActivity's fragments and views after it returns.
     */
    private MainActivity main;

    private Fragment1 home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment1 f = (Fragment1) main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Tab names arrive asynchronously, so all five must be bound before any tab holder is
        // looked up.
        waitFor(() -> f.mTabAdapter.getItemCount() == 5);
        return f;
    }

    private static Fragment child(Fragment1 f) {
        return f.getChildFragmentManager().findFragmentById(R.id.rlFragment);
    }

    private FragmentTab1 tab1() {
        Fragment1 f = home();
        // The tab fragment is committed after the tabs arrive, so both its type and its view are
        // awaited before the cast.
        waitFor(() -> child(f) instanceof FragmentTab1 && child(f).getView() != null);
        return (FragmentTab1) child(f);
    }

    private static int dot(LinearLayout p, int i) {
        // Robolectric's drawable shadow remembers the resource id the image was created from,
        // which tells a focused dot from an unfocused one.
        return shadowOf(((ImageView) p.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void start() throws Exception {
        home();
        Fragment f2 = main.mFragment2;
        // The second page is added lazily: only the first is in place until the classify button is
        // clicked, after which the first is hidden rather than removed.
        assertTrue(main.mFragment1.isVisible() && !f2.isAdded());
        main.findViewById(R.id.tvClassify).performClick();
        waitFor(() -> f2.isVisible());
        assertTrue(main.mFragment1.isHidden());
        main.findViewById(R.id.tvSetting).performClick();
        next(SettingActivity.class);
        main.findViewById(R.id.tvEdit).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40x30 PNG is written so the returned file URI points at readable image data. The
        // app must then pass that file's path as the path extra.
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(png.getPath(), next(ImageEditActivity.class).getStringExtra("path"));
    }

    @Test
    public void homeTabs() {
        Fragment1 f = home();
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        String[] names = {string(R.string.home_tab1), "头像", "风景", "动漫", "情侣"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) holder(rv, i).findViewById(R.id.tvName)).getText().toString());
        }
        // The unselected label size is read only after the default first tab is shown, so it
        // reflects the unselected style.
        waitFor(() -> child(f) instanceof FragmentTab1);
        TextView t2 = holder(rv, 2).findViewById(R.id.tvName);
        float small = t2.getTextSize();
        holder(rv, 2).performClick();
        waitFor(() -> child(f) instanceof FragmentTabOther);
        // The third tab is backed by hash id hFj.
        assertEquals("hFj", ((FragmentTabOther) child(f)).mHashId);
        TextView sel = holder(rv, 2).findViewById(R.id.tvName);
        TextView t0 = holder(rv, 0).findViewById(R.id.tvName);
        // Selection enlarges and darkens the chosen label to 0xFF333333, while the first label
        // drops back to the unselected size and the grey 0xFF929292.
        assertTrue(sel.getTextSize() > small && t0.getTextSize() == small);
        assertEquals(0xFF333333, sel.getCurrentTextColor());
        assertEquals(0xFF929292, t0.getCurrentTextColor());
    }

    @Test
    public void firstTab() {
        FragmentTab1 t = tab1();
        View v = t.getView();
        waitFor(() -> t.mSelectionAdapter.getItemCount() > 0 && t.mHotRecommendAdapter.getData().size() > 0);
        assertEquals("精选专辑", ((TextView) v.findViewById(R.id.tvSelectionTitle)).getText().toString());
        assertEquals("热门推荐", ((TextView) v.findViewById(R.id.tvRecommendTitle)).getText().toString());
        RecyclerView sel = v.findViewById(R.id.rvSelection), rec = v.findViewById(R.id.rvHotRecommend);
        int last = t.mSelectionAdapter.getItemCount() - 1;
        // Eleven items end with the more-albums entry at index 10, after ten selections.
        assertEquals(10, last);
        assertEquals(string(R.string.more_album), ((TextView) holder(sel, last).findViewById(R.id.tvName)).getText().toString());
        Banner<?, ?> b = v.findViewById(R.id.banner);
        LinearLayout dots = v.findViewById(R.id.pointContainer);
        // Three banner items give three dots, with the first focused at start.
        assertEquals(3, b.getRealCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.page_focuese, dot(dots, 0));
        // Moving the banner to item 2 must move focus to the second dot and clear the first.
        b.setCurrentItem(2);
        waitFor(() -> dot(dots, 1) == R.drawable.page_focuese);
        assertEquals(R.drawable.page_unfocused, dot(dots, 0));
        v.findViewById(R.id.iv1).performClick();
        assertEquals(string(R.string.hot_rank), next(RankActivity.class).getStringExtra("title"));
        v.findViewById(R.id.iv2).performClick();
        assertEquals(string(R.string.mon_rank), next(RankActivity.class).getStringExtra("title"));
        holder(sel, 0).performClick();
        Intent d = next(SelectionDetailActivity.class);
        // The first selection carries resource id 1 and hash id as1 to the detail screen.
        assertEquals(1, d.getIntExtra("resource_id", 0));
        assertEquals("as1", d.getStringExtra("hashid"));
        holder(sel, last).performClick();
        next(SelectionMoreActivity.class);
        holder(rec, 1).performClick();
        assertEquals(t.mHotRecommendAdapter.getItem(1).getRead_url(), next(ImageDetailActivity.class).getStringExtra("path"));
    }

    @Test
    public void tagTab() {
        Fragment1 f = home();
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // The hash ids of the tabs at positions 1 and 2.
        String[] tags = {"hTx", "hFj"};
        // hTx's second page holds only 2 items
        int[] counts = {12, 10};
        for (int k = 0; k < 2; k++) {
            holder(rv, k + 1).performClick();
            String h = tags[k];
            int n = counts[k];
            // Matching mHashId avoids accepting the previous tag's fragment, which is still in
            // place right after the click.
            waitFor(() -> child(f) instanceof FragmentTabOther && ((FragmentTabOther) child(f)).mHashId.equals(h)
                    && ((FragmentTabOther) child(f)).mHotRecommendAdapter.getData().size() == n);
            FragmentTabOther o = (FragmentTabOther) child(f);
            StkResourceBean item = o.mHotRecommendAdapter.getItem(2);
            // Each tab's items carry hash ids that start with the tab's own hash id.
            assertTrue(item.getHashid().startsWith(h));
            holder(o.getView().findViewById(R.id.rvHotRecommend), 2).performClick();
            // The first tag's items open HeadImageDetailActivity, handing over the clicked
            // position and the adapter's valid data through its static fields. The other tag opens
            // ImageDetailActivity with the item's read URL.
            if (k == 0) {
                assertEquals("头像", item.getTag_name());
                next(HeadImageDetailActivity.class);
                assertEquals(2, HeadImageDetailActivity.mCurPos);
                assertEquals(o.mHotRecommendAdapter.getValidData(), HeadImageDetailActivity.mBeans);
            } else {
                assertEquals(item.getRead_url(), next(ImageDetailActivity.class).getStringExtra("path"));
            }
        }
    }

    @Test
    public void recommendPagingAndBanner() {
        FragmentTab1 t = tab1();
        waitFor(() -> t.mHotRecommendAdapter.getData().size() >= 25);
        // Settling after 25 items shows no fourth page arrives, and the counter stops at 3.
        settle();
        assertEquals(25, t.mHotRecommendAdapter.getData().size());
        assertEquals(3, t.mPage);
        Set<String> ids = new HashSet<>();
        for (StkResourceBean r : t.mHotRecommendAdapter.getData()) {
            ids.add(r.getHashid());
        }
        // 25 distinct hash ids show no page was appended twice.
        assertEquals(25, ids.size());
        Banner<?, ?> b = t.getView().findViewById(R.id.banner);
        for (int i = 0; i < 3; i++) {
            // The banner shows recommendations 7, 8 and 9, compared by hash id.
            assertEquals(t.mHotRecommendAdapter.getItem(7 + i).getHashid(), ((StkResourceBean) b.getAdapter().getData(i)).getHashid());
        }
    }

    @Test
    public void tagTabKeepsHashIdWhenRecreated() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentTabOther("hFj")).commitNow();
        // recreate makes the fragment manager rebuild the fragment, so the hash id must survive
        // through saved state rather than the constructor argument. o is the rebuilt instance.
        c.recreate();
        FragmentTabOther o = (FragmentTabOther) c.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> o.mHotRecommendAdapter.getData().size() == 10);
        assertEquals("hFj", o.mHashId);
    }

    @Test
    public void bannerNeedsThreeItems() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // hSm yields no recommendations, so with fewer than three items no dots may be created.
        FragmentTabOther o = new FragmentTabOther("hSm");
        a.getSupportFragmentManager().beginTransaction().add(R.id.flContainer, o).commitNow();
        settle();
        assertTrue(o.mHotRecommendAdapter.getData().isEmpty());
        assertEquals(0, ((LinearLayout) o.getView().findViewById(R.id.pointContainer)).getChildCount());
    }
}
