/*
 * Checks how the screens behave when loading fails: an unknown hash id, an unreachable server, a
 * failed next page and a download cut off mid-body. Two tests set the stk.server system property
 * to DOWN and clear it in a finally block, so later tests run without it. TestSupport drives the
 * main looper and reads back the toasts.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import flc.ast.fragment1.ImageDetailActivity;
import flc.ast.fragment1.RankActivity;
import flc.ast.fragment2.MoreActivity;
import hjg.hggfh.hgh.R;

@RunWith(RobolectricTestRunner.class)
public class FailureTest {
    /**
     * Loopback port 1, used as an address with no server listening.
     */
    private static final String DOWN = "http://127.0.0.1:1";

    @Test
    public void unknownHashIdToastsServerMessage() {
        MoreActivity a = TestSupport.open(MoreActivity.class, new Intent().putExtra("hashid", "nope"));
        assertEquals("unknown hashid nope", TestSupport.toastText());
        assertTrue(a.mAdapter.getData().isEmpty());
        // the empty-state provider's blank item stands in for the list
        assertEquals(1, a.mAdapter.getItemCount());
        // With nothing loaded, the header keeps an empty title and no cover image.
        assertEquals("", a.mDataBinding.tvTitle.getText().toString());
        assertNull(a.mDataBinding.ivCover.getDrawable());
    }

    @Test
    public void serverDownToastsIoError() throws Exception {
        String msg = null;
        // Connecting to DOWN directly records the exact exception message the platform gives, so
        // the expected toast does not depend on the JVM's wording.
        try {
            new URL(DOWN).openStream();
        } catch (IOException e) {
            msg = e.getMessage();
        }
        System.setProperty("stk.server", DOWN);
        try {
            String title = TestSupport.string(R.string.hot_rank);
            RankActivity a = TestSupport.open(RankActivity.class, new Intent().putExtra("title", title));
            assertEquals(msg, TestSupport.toastText());
            assertTrue(a.mAdapter.getData().isEmpty());
            // The title comes from the intent extra, so it shows even though the list failed.
            assertEquals(title, a.mDataBinding.tvTitle.getText().toString());
        } finally {
            System.clearProperty("stk.server");
        }
    }

    @Test
    public void failedNextPageIsAskedForAgain() {
        RankActivity a = TestSupport.open(RankActivity.class, new Intent().putExtra("title", "r"));
        TestSupport.waitFor(() -> a.mAdapter.getData().size() == 10);
        System.setProperty("stk.server", DOWN);
        try {
            // Bringing the tenth and last loaded item on screen starts the next-page request while
            // the property points at DOWN, and toastText only waits for the failure toast.
            TestSupport.holder(a.mDataBinding.rvRank, 9);
            TestSupport.toastText();
        } finally {
            System.clearProperty("stk.server");
        }
        // The page counter stays at 1 after the failure, so the retry fetches the same next page
        // and the list grows from 10 to 20.
        assertEquals(1, a.mPage);
        // the library's retry item calls the listener again
        a.mOnLoadMoreListener.onLoadMore();
        TestSupport.waitFor(() -> a.mAdapter.getData().size() == 20);
    }

    @Test
    public void droppedDownloadClosesDialog() throws Exception {
        // answers each request with the start of a chunked body, then drops the connection
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                try (Socket s = server.accept()) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads request lines until the blank line that ends the headers. It then
                    // sends a chunked 200 with one 3-byte chunk and no closing zero-size chunk,
                    // and leaving try-with-resources closes the socket mid-body.
                    for (String l; (l = r.readLine()) != null && !l.isEmpty(); ) {
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nabc\r\n".getBytes());
                } catch (IOException e) {
                    // accept throws once server.close() runs in the finally block, which ends this
                    // thread.
                    return;
                }
            }
        }).start();
        try {
            // Granting the permission up front skips the permission request, so the click goes
            // straight to the download.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ImageDetailActivity a = TestSupport.open(ImageDetailActivity.class,
                    new Intent().putExtra("path", "http://127.0.0.1:" + server.getLocalPort() + "/a.png"));
            a.mDataBinding.ivDownload.performClick();
            assertEquals(TestSupport.string(R.string.download_fail), TestSupport.toastText());
            // The dialog the download opened must be closed after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.close();
        }
    }
}
