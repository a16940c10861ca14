package flc.ast;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URL;

import flc.ast.fragment1.RankActivity;
import flc.ast.fragment2.MoreActivity;
import hjg.hggfh.hgh.R;

@RunWith(RobolectricTestRunner.class)
public class FailureTest {

    @Test
    public void unknownHashIdToastsServerMessage() {
        MoreActivity a = TestSupport.open(MoreActivity.class, new Intent().putExtra("hashid", "nope"));
        assertEquals("unknown hashid nope", TestSupport.toastText());
        assertTrue(a.mAdapter.getData().isEmpty());
        // the empty-state provider's blank item stands in for the list
        assertEquals(1, a.mAdapter.getItemCount());
        assertEquals("", a.mDataBinding.tvTitle.getText().toString());
        assertNull(a.mDataBinding.ivCover.getDrawable());
    }

    @Test
    public void serverDownToastsIoError() throws Exception {
        String down = "http://127.0.0.1:1";
        String msg = null;
        try {
            new URL(down).openStream();
        } catch (IOException e) {
            msg = e.getMessage();
        }
        System.setProperty("stk.server", down);
        try {
            String title = TestSupport.string(R.string.hot_rank);
            RankActivity a = TestSupport.open(RankActivity.class, new Intent().putExtra("title", title));
            assertEquals(msg, TestSupport.toastText());
            assertTrue(a.mAdapter.getData().isEmpty());
            assertEquals(title, a.mDataBinding.tvTitle.getText().toString());
        } finally {
            System.clearProperty("stk.server");
        }
    }
}
