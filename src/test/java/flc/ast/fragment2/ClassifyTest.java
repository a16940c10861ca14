/*
 * Robolectric tests open MainActivity, switch to the classify tab and check Fragment2. Fragment2
 * keeps three child pages in one container and switches between them by hiding rather than
 * replacing. The helpers chain: classify finds the Fragment2 in the activity's fragments, pageOne
 * waits until its first child page has loaded both lists and the recommendation image, and extra
 * reads a string extra from the activity a tap started. The settings helper needs main opened
 * first. One test serves its own JSON from a local HttpServer and passes its address through the
 * stk.server system property, which is cleared again in finally.
 */
package flc.ast.fragment2;

import static flc.ast.TestSupport.holder;
import static flc.ast.TestSupport.open;
import static flc.ast.TestSupport.openNext;
import static flc.ast.TestSupport.settle;
import static flc.ast.TestSupport.string;
import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.more.MoreUiUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import flc.ast.MainActivity;
import flc.ast.SettingActivity;
import flc.ast.databinding.Fragment21Binding;
import flc.ast.fragment1.ImageDetailActivity;
import hjg.hggfh.hgh.R;

/** Jobs 10-14: the classify page, its two child pages, the tag list and the settings. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    /**
     * Set by classify() or by the settings test; setting() clicks through it, so it must be opened
     * before setting() runs.
     */
    private MainActivity main;

    @Test
    public void classifyTabsSwitchChildPagesWithoutRecreating() {
        Fragment2 f = classify();
        RecyclerView tabs = f.mDataBinding.rvClassify;
        String[] names = {"风景", "情侣", "动漫"};
        for (int i = 0; i < 3; i++) {
            // Row i's tvName must read names[i].
            assertEquals(names[i], text(tab(tabs, i, R.id.tvName)));
        }
        Fragment21 p1 = f.mFragment21;
        View v1 = p1.getView();
        // The first child page sits in the rlFragment container from the start.
        assertSame(p1, f.getChildFragmentManager().findFragmentById(R.id.rlFragment));
        tap(tabs, 1);
        // Tab 1 adds the second page and hides the first rather than removing it; tab 1's row mark
        // turns visible.
        waitFor(() -> f.mFragment22.isAdded() && p1.isHidden() && tab(tabs, 1, R.id.ivSel).getVisibility() == View.VISIBLE);
        assertFalse(f.mFragment22.isHidden());
        assertTrue(p1.isAdded());
        // The old tab's mark must be off, either INVISIBLE or GONE.
        assertTrue(tab(tabs, 0, R.id.ivSel).getVisibility() != View.VISIBLE);
        tap(tabs, 2);
        // Tab 2 counts as shown once the third page's adapter holds 8 items and the second page is
        // hidden.
        waitFor(() -> f.mFragment23.isAdded() && f.mFragment22.isHidden() && f.mFragment23.mAdapter.getData().size() == 8);
        tap(tabs, 0);
        waitFor(() -> !p1.isHidden() && f.mFragment23.isHidden());
        // The same view object proves the first page was shown again, not recreated.
        assertSame(v1, p1.getView());
        // All three pages stay in the child manager, in the order they were first added.
        assertEquals(Arrays.asList(p1, f.mFragment22, f.mFragment23), f.getChildFragmentManager().getFragments());
    }

    @Test
    public void classifyPageOneShowsRowsRecommendationAndOpensPages() {
        Fragment21 p = pageOne();
        Fragment21Binding b = p.mDataBinding;
        // The header shows today's day as dd and the month as /MM, leading slash included.
        assertEquals(date("dd"), text(b.tvDay));
        assertEquals(date("/MM"), text(b.tvMonth));
        assertEquals(10, b.rvTop.getAdapter().getItemCount());
        // Expected hash ids are a group id plus a row index: group hFj gives hFj0 for row 0, and
        // group hQl gives hQl0 to hQl14 in the paged list.
        assertEquals("hFj0", p.mAdapter.getItem(0).getHashid());
        assertEquals("每日推荐", text(b.tvTitle1));
        assertEquals("情侣头像", text(b.tvTitle2));
        assertEquals(4, b.rvBottom.getAdapter().getItemCount());
        // The daily recommendation image opens MoreActivity for group hFj, and the second
        // section's More link opens it for group hQl.
        b.ivDayRecommend.performClick();
        assertEquals("hFj", extra(MoreActivity.class, "hashid"));
        b.tvMore2.performClick();
        assertEquals("hQl", extra(MoreActivity.class, "hashid"));
        // A row tap hands that row's read_url to ImageDetailActivity as "path".
        tap(b.rvTop, 0);
        assertEquals(p.mAdapter.getItem(0).getRead_url(), extra(ImageDetailActivity.class, "path"));
        tap(b.rvBottom, 3);
        assertEquals(p.mAdapter2.getItem(3).getRead_url(), extra(ImageDetailActivity.class, "path"));
    }

    @Test
    public void recommendGroupWithoutResourcesLeavesImageEmpty() throws Exception {
        // Two groups, each with an empty resource list, so there is no picture to recommend.
        byte[] body = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"name\":\"a\",\"resource\":[]},{\"name\":\"b\",\"resource\":[]}]}".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back later through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // Set before the fragment is attached, so the page's request reaches this server.
        System.setProperty("stk.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Fragment21 p = new Fragment21();
            // The page is hosted in a plain FragmentActivity, outside MainActivity and Fragment2,
            // and commitNow attaches it at once.
            Robolectric.buildActivity(FragmentActivity.class).setup().get()
                    .getSupportFragmentManager().beginTransaction().add(android.R.id.content, p).commitNow();
            waitFor(() -> p.mRecommendData != null);
            settle();
            // The second group's name b still fills the title, while the image stays empty and a
            // tap on it starts no activity.
            assertEquals("b", text(p.mDataBinding.tvTitle2));
            assertNull(p.mDataBinding.ivDayRecommend.getDrawable());
            p.mDataBinding.ivDayRecommend.performClick();
            assertNull(shadowOf(p.getActivity()).getNextStartedActivity());
        } finally {
            // Clearing the property and stopping the server without delay keeps later tests away
            // from this server.
            System.clearProperty("stk.server");
            server.stop(0);
        }
    }

    @Test
    public void classifyPageTwoPagesUntilShortPage() {
        Fragment2 f = classify();
        tap(f.mDataBinding.rvClassify, 1);
        Fragment22 p = f.mFragment22;
        waitFor(() -> p.isAdded() && p.mAdapter.getData().size() == 10);
        RecyclerView rv = p.mDataBinding.rvList;
        settle();
        // After settling, the count is still 10, so showing the first page alone fetches nothing
        // more.
        assertEquals(10, p.mAdapter.getData().size());
        assertEquals("hQl0", p.mAdapter.getItem(0).getHashid());
        // Scrolling to row 9 binds the adapter's last item, which starts load more; the next page
        // brings 5 items, up to hQl14.
        rv.scrollToPosition(9);
        waitFor(() -> p.mAdapter.getData().size() == 15);
        assertEquals("hQl14", p.mAdapter.getItem(14).getHashid());
        // A page of 5, shorter than 10, ends paging: binding row 14 adds nothing and mPage stays
        // 2.
        rv.scrollToPosition(14);
        settle();
        assertEquals(15, p.mAdapter.getData().size());
        assertEquals(2, p.mPage);
        tap(rv, 14);
        assertEquals(p.mAdapter.getItem(14).getRead_url(), extra(ImageDetailActivity.class, "path"));
    }

    @Test
    public void tagListShowsTitleCoverDateAndItems() {
        // The second section's More link opens the list for group hQl, whose title is 情侣.
        pageOne().mDataBinding.tvMore2.performClick();
        MoreActivity m = openNext(MoreActivity.class);
        // The list counts as ready once it has 12 items and a cover image.
        waitFor(() -> m.mAdapter.getData().size() == 12 && m.mDataBinding.ivCover.getDrawable() != null);
        assertEquals("情侣", text(m.mDataBinding.tvTitle));
        // The date shows today as dd/MM.
        assertEquals(date("dd/MM"), text(m.mDataBinding.tvDate));
        tap(m.mDataBinding.rvList, 1);
        assertEquals(m.mAdapter.getItem(1).getRead_url(), extra(ImageDetailActivity.class, "path"));
        // Tapping the title closes the list.
        m.mDataBinding.tvTitle.performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void settingsSwitchShowsTogglesAndKeepsState() {
        main = open(MainActivity.class, null);
        SettingActivity s = setting();
        // The switch starts selected, which matches personal recommendations being on.
        assertTrue(s.mDataBinding.ivSwitch.isSelected());
        s.mDataBinding.ivSwitch.performClick();
        assertFalse(s.mDataBinding.ivSwitch.isSelected());
        toast(R.string.more_pr_closed);
        // The tap changes the setting read through MoreUiUtil, not just the view state.
        assertFalse(MoreUiUtil.isPersonalRecommendOpened());
        // A newly opened settings screen shows the stored state, not a default.
        s = setting();
        assertFalse(s.mDataBinding.ivSwitch.isSelected());
        s.mDataBinding.ivSwitch.performClick();
        assertTrue(s.mDataBinding.ivSwitch.isSelected());
        toast(R.string.more_pr_opened);
        s = setting();
        assertTrue(s.mDataBinding.ivSwitch.isSelected());
        s.mDataBinding.ivSettingBack.performClick();
        assertTrue(s.isFinishing());
    }

    private Fragment2 classify() {
        // Opens MainActivity, keeps it in main, then picks the classify tab.
        main = open(MainActivity.class, null);
        main.findViewById(R.id.tvClassify).performClick();
        FragmentManager fm = main.getSupportFragmentManager();
        // Fragment2 appears in the manager only after the tab tap, so the lookup waits; the test
        // then waits again for the first child page to be added.
        waitFor(() -> find(fm) != null);
        Fragment2 f = find(fm);
        waitFor(() -> f.mFragment21 != null && f.mFragment21.isAdded());
        return f;
    }

    private Fragment21 pageOne() {
        Fragment21 p = classify().mFragment21;
        // The page counts as ready with 10 top rows, 4 bottom rows and a loaded recommendation
        // image.
        waitFor(() -> p.mAdapter.getData().size() == 10 && p.mAdapter2.getData().size() == 4
                && p.mDataBinding.ivDayRecommend.getDrawable() != null);
        return p;
    }

    private SettingActivity setting() {
        // Each call starts a new SettingActivity from main.
        main.findViewById(R.id.tvSetting).performClick();
        return openNext(SettingActivity.class);
    }

    private static Fragment2 find(FragmentManager fm) {
        // Returns the first Fragment2 among the manager's fragments, or null while none has been
        // added.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof Fragment2) {
                return (Fragment2) f;
            }
        }
        return null;
    }

    private static View tab(RecyclerView rv, int i, int id) {
        // holder(rv, i) gives row i's item view, and id picks a view inside it.
        return holder(rv, i).findViewById(id);
    }

    private static void tap(RecyclerView rv, int i) {
        // Clicking the item view runs the adapter's item click listener for that position.
        holder(rv, i).performClick();
    }

    private static String extra(Class<? extends Activity> c, String key) {
        // Reads a string extra from the next started activity, which must be of class c.
        return openNext(c).getIntent().getStringExtra(key);
    }

    private static void toast(int id) {
        // Waits until the latest toast shows the text of string resource id.
        waitFor(() -> toastText().equals(string(id)));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String date(String p) {
        // Formats the current time with pattern p in the default locale.
        return new SimpleDateFormat(p).format(new Date());
    }
}
