// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around a
// list that raises its refresh listener when pulled down at the top (or on autoRefresh) and its load-more
// listener when pulled up at the bottom (or on autoLoadMore); the header and footer show plainly meanwhile.
// Some callers use the shrunk member names of the library build (i0, K, B, C, D, ...): they are kept
// here, each doing what its callers use it for.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** The refresh listener (callers assign it directly). */
    public OnRefreshListener i0;
    /** Whether pulling down refreshes (callers assign it directly). */
    public boolean K = true;
    /** Set by callers together with their load-more listener; this stand-in needs nothing from it. */
    public boolean S;
    /** Whether autoRefresh may start at once (no delay); true once attached to a window. */
    public boolean M0;
    /** How long the header animation of autoRefresh lasts, in ms. */
    public int f = 300;
    /** How far the header may be pulled, as a multiple of its height. */
    public float v0 = 2.5f;
    /** The header's height in px. */
    public int p0;

    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private RefreshHeader header;
    private RefreshFooter footer;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        p0 = triggerDistance;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        M0 = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        M0 = false;
        super.onDetachedFromWindow();
    }

    // ---- header, footer, switches ----

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addEdgeView(refreshHeader.getView(), Gravity.TOP);
        return this;
    }

    /** Same as setRefreshHeader. */
    public SmartRefreshLayout D(RefreshHeader refreshHeader) {
        return setRefreshHeader(refreshHeader);
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = refreshFooter;
        addEdgeView(refreshFooter.getView(), Gravity.BOTTOM);
        return this;
    }

    /** Same as setRefreshFooter. */
    public SmartRefreshLayout C(RefreshFooter refreshFooter) {
        return setRefreshFooter(refreshFooter);
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        K = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Same as setEnableLoadMore. */
    public SmartRefreshLayout z(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Same as setNoMoreData. */
    public SmartRefreshLayout A(boolean noMoreData) {
        return setNoMoreData(noMoreData);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        i0 = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    /** Same as setOnLoadMoreListener. */
    public SmartRefreshLayout B(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- starting ----

    public boolean autoRefresh() {
        return n(0, f, v0, false);
    }

    /** Starts a refresh after delayed ms, as pulling down would (duration and drag rate only shape the animation). */
    public boolean n(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (state != RefreshState.None || !K) {
            return false;
        }
        Runnable start = () -> {
            if (state != RefreshState.None) {
                return;
            }
            setState(RefreshState.Refreshing);
            if (!animationOnly && i0 != null) {
                i0.onRefresh(this);
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState == RefreshState.Refreshing ? View.VISIBLE : View.GONE);
        }
        if (footer != null) {
            footer.getView().setVisibility(newState == RefreshState.Loading ? View.VISIBLE : View.GONE);
        }
    }

    // ---- finishing ----

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success, null);
    }

    /** Same as finishRefresh(success). */
    public SmartRefreshLayout s(boolean success) {
        return finishRefresh(success);
    }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        return finish(RefreshState.Refreshing, delayed, noMoreData);
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        return finishRefresh(0, true, Boolean.TRUE);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    /** Same as finishLoadMore(success). */
    public SmartRefreshLayout p(boolean success) {
        return finishLoadMore(success);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return finish(RefreshState.Loading, delayed, noMoreData);
    }

    /** Same as finishLoadMore(delayed, success, noMoreData). */
    public SmartRefreshLayout o(int delayed, boolean success, boolean noMoreData) {
        return finishLoadMore(delayed, success, noMoreData);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    /** Same as finishLoadMoreWithNoMoreData. */
    public SmartRefreshLayout q() {
        return finishLoadMoreWithNoMoreData();
    }

    private SmartRefreshLayout finish(RefreshState finishing, int delayed, Boolean noMore) {
        Runnable end = () -> {
            if (state == finishing) {
                setState(RefreshState.None);
            }
            if (noMore != null) {
                setNoMoreData(noMore);
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
        return this;
    }

    // ---- pulling ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                if (state == RefreshState.None && content != null
                        && ((dy > touchSlop && K && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)))) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            pulling = false;
            float dy = event.getY() - downY;
            if (dy >= triggerDistance) {
                autoRefresh();
            } else if (-dy >= triggerDistance) {
                autoLoadMore();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
        }
        return true;
    }
}
