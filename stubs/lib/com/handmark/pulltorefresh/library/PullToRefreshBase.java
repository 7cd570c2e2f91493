// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase): wraps
// a scrollable view and turns a drag past its top or bottom into a refresh callback.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A drag must be longer than this (in dp) to count as a pull. */
    private static final int PULL_THRESHOLD_DP = 50;

    /** "刷新中" (refreshing): shown while a pull-down refresh runs; subclasses decide where it sits. */
    protected final TextView refreshingText;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private float downY;

    /**
     * XML attributes such as ptrMode are not read here, unlike Android-PullToRefresh, which takes
     * its mode from them.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshingText = new TextView(context);
        refreshingText.setText("刷新中");
        refreshingText.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        refreshingText.setPadding(pad, pad, pad, pad);
        refreshingText.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final void onRefreshComplete() {
        refreshingText.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
            boolean start = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
            boolean end = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
            boolean down = dy > threshold && start && !refreshableView.canScrollVertically(-1);
            boolean up = -dy > threshold && end && !refreshableView.canScrollVertically(1);
            if (down || up) {
                // a pull is no tap: the list gets a cancel in place of the up
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                if (down) {
                    refreshingText.setVisibility(VISIBLE);
                    listener.onPullDownToRefresh(this);
                } else {
                    // A pull-up shows nothing while it runs, where Android-PullToRefresh shows its
                    // loading footer until onRefreshComplete.
                    listener.onPullUpToRefresh(this);
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
