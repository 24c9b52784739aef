/*
 * Builds a swipe-to-reveal row from view scrolling. The first child is sized to the whole layout,
 * and the other children are laid out past its right edge, beyond the visible width. Opening
 * scrolls the content left by up to menuWidth, either under the finger or animated by a Scroller
 * that computeScroll steps frame by frame. The static viewCache is shared by every instance, so
 * opening or touching one row closes whichever other row is open. Touch handling is split between
 * onInterceptTouchEvent, which takes a horizontal drag or a tap on open content away from
 * children, and onTouchEvent, which moves and snaps the row.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单：第一个子 View 为内容，其后的子 View 为菜单，排在内容右侧。
 * 左滑露出菜单，右滑或 quickClose() 收起；同一时间只有一个菜单打开（getViewCache()）。
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Static, so it is shared by all rows. Closing and detaching both clear it so no dead row
     * stays referenced.
     */
    private static SwipeMenuLayout viewCache;

    private final int touchSlop;
    private final Scroller scroller;
    private boolean swipeEnable = true;
    /**
     * Sum of the visible menu widths, recalculated on every measure. It is the largest scrollX a
     * drag or snap can reach.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        // Being clickable makes View.onTouchEvent return true, so this layout keeps getting move
        // and up events even when no child takes the down.
        setClickable(true);
    }

    /**
     * 当前打开着菜单的布局，没有时为 null
     */
    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Disabling swipe also closes a row that is open.
            quickClose();
        }
    }

    /**
     * 立即收起菜单
     */
    public void quickClose() {
        if (!scroller.isFinished()) {
            // The running animation is stopped first, or later computeScroll frames would move the
            // row away from 0 again.
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
        if (viewCache == this) {
            viewCache = null;
        }
    }

    private void smoothTo(int x) {
        // Animates over 250 ms from the current scrollX to x. invalidate starts the redraws that
        // call computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
        // The row counts as open as soon as an opening animation starts, and any other open row
        // closes at once.
        if (x > 0) {
            if (viewCache != null && viewCache != this) {
                viewCache.quickClose();
            }
            viewCache = this;
        } else if (viewCache == this) {
            viewCache = null;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame jumps to the Scroller's current x and asks for another frame, until
        // computeScrollOffset reports the animation finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // Only the content child is measured against the parent's spec, and its size
                // becomes this layout's size.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        // Menus are forced to the content's height. A positive lp.width is used exactly, while
        // wrap_content or match_parent lets the menu take the width it wants.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Content spans the layout's full measured width, so the first menu starts at x equal
            // to that width, just out of view until the row scrolls.
            int childWidth = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
            left += childWidth;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is recorded in both handlers, because the down reaches
                // onTouchEvent only when no child consumes it. Any down here closes another open
                // row.
                downX = lastX = ev.getX();
                dragging = false;
                if (viewCache != null && viewCache != this) {
                    viewCache.quickClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked, so vertical swipes stay with the parent list.
                // Past the slop, this row takes over the gesture and stops the parent from
                // intercepting.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区只收起菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes dx positive, which raises scrollX and opens the
                // menu further. The value is clamped to 0..menuWidth.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                if (dragging || Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    int x = (int) Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                    scrollTo(x, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The row snaps to whichever end is nearer. With menuWidth 160, a scrollX of
                    // 90 (over 80) opens fully and 70 closes.
                    smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    // After a drag the up is consumed, so View's click handling does not also run.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row detached while open clears the shared reference, so no later touch tries to close
        // it.
        if (viewCache == this) {
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
