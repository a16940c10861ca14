// Stand-in for the SDK's one-page-at-a-time LinearLayoutManager (PagerSnapHelper) with page callbacks.
package stark.common.basic.view.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps one page at a time and, once scrolling goes idle, releases the previous page and reports
 * the snapped one; callbacks fire only when the position changes.
 */
public class StkPagerLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position, boolean isBottom);

        void onPageRelease(boolean isNext, int position);
    }

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnPageChangeListener mListener;
    private int mPosition = -1;

    public StkPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        View view = state == RecyclerView.SCROLL_STATE_IDLE ? mSnapHelper.findSnapView(this) : null;
        if (view == null || mListener == null) {
            return;
        }
        int position = getPosition(view);
        if (position != mPosition) {
            if (mPosition >= 0) {
                mListener.onPageRelease(position > mPosition, mPosition);
            }
            mPosition = position;
            mListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}
