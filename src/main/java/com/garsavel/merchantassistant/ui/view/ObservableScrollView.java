/*
 * Reports horizontal scroll positions and tracks a scroll state. Touch-driven scroll changes mark
 * TOUCH_SCROLL. Releasing after scrolling marks FLING, and a self-reposting check every 50 ms
 * compares scrollX with its last reading until it stops changing, then marks IDLE. Each scroll
 * change is also copied to a linked view, keeping its vertical position. Fling can be turned off,
 * in which case the view stops on release and the next check reports IDLE.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动视图，报告滚动位置和滚动状态（0 静止、1 手指拖动、2 松手后惯性滑动），
 * 可与另一个 ObservableScrollView 联动（表头和表体同步横向滚动），可关闭惯性滑动。
 */
public class ObservableScrollView extends HorizontalScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /** How often the fling is checked for having come to rest. */
    private static final long IDLE_CHECK_DELAY_MS = 50;

    public interface OnScrollListener {
        void onScroll(ObservableScrollView view, boolean isTouchScroll, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(ObservableScrollView view, int scrollState);
    }

    private OnScrollListener onScrollListener;
    /**
     * The link is one way, so two views that should follow each other are each set on the other.
     * The equality check in onScrollChanged stops them from echoing back and forth.
     */
    private ObservableScrollView observableScrollView;
    private boolean fling = true;
    private boolean touching;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastCheckedX;

    /**
     * A position unchanged across one 50 ms interval counts as stopped. For example, released at
     * 300, then 340 at the first check (recorded and checked again), then 340 again, which gives
     * IDLE.
     */
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastCheckedX) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedX = getScrollX();
                postDelayed(this, IDLE_CHECK_DELAY_MS);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /** Scrolls view along with this one (same horizontal position). */
    public void setObservableScrollView(ObservableScrollView view) {
        this.observableScrollView = view;
    }

    public void setFling(boolean fling) {
        this.fling = fling;
    }

    @Override
    public void fling(int velocityX) {
        if (fling) {
            super.fling(velocityX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // A new touch cancels a pending check, so a fling caught by the finger is not
                // reported idle underneath it.
                removeCallbacks(idleCheck);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A tap with no scrolling stays IDLE and starts no checks, because only
                // onScrollChanged moves the state away from IDLE.
                if (scrollState != SCROLL_STATE_IDLE) {
                    setScrollState(SCROLL_STATE_FLING);
                    lastCheckedX = getScrollX();
                    postDelayed(idleCheck, IDLE_CHECK_DELAY_MS);
                }
                break;
            default:
                break;
        }
        // Events still go to HorizontalScrollView, which does the actual scrolling and flinging.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only scrolls that happen while a finger is down set TOUCH_SCROLL. Fling and scrolls
        // copied from a linked view leave the state alone.
        if (touching) {
            setScrollState(SCROLL_STATE_TOUCH_SCROLL);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, touching, l, t, oldl, oldt);
        }
        if (observableScrollView != null && observableScrollView.getScrollX() != l) {
            observableScrollView.scrollTo(l, observableScrollView.getScrollY());
        }
    }

    private void setScrollState(int state) {
        // The listener hears only real transitions, so repeated calls with the same state are
        // silent.
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, state);
            }
        }
    }
}
