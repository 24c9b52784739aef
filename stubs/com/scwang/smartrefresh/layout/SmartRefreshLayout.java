// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around a
// list that raises its refresh listener when pulled down at the top (or on autoRefresh) and its load-more
// listener when pulled up at the bottom (or on autoLoadMore); the header and footer show plainly meanwhile.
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
    protected OnRefreshListener mRefreshListener;
    /** Whether pulling down refreshes (callers assign it directly). */
    protected boolean mEnableRefresh = true;
    /** Set by callers together with their load-more listener; this stand-in needs nothing from it. */
    public boolean S;
    /** Whether autoRefresh may start at once (no delay); true once attached to a window. */
    public boolean mAttachedToWindow;
    /** How long the header animation of autoRefresh lasts, in ms. */
    public int mReboundDuration = 300;
    /** How far the header may be pulled, as a multiple of its height. */
    public float mHeaderMaxDragRate = 2.5f;
    /** The header's height in px. */
    public int mHeaderHeight;

    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private RefreshHeader header;
    private RefreshFooter footer;
    private final int touchSlop;
    /**
     * The pull distance that triggers is fixed at 60 dp; SmartRefreshLayout instead triggers at
     * the header height times its trigger rate.
     */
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
        // mHeaderHeight is never read after this, so changing it moves neither the trigger
        // distance nor any header animation.
        mHeaderHeight = triggerDistance;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mAttachedToWindow is only written here and in onDetachedFromWindow; autoRefresh never
        // reads it, so it starts at once whether attached or not.
        mAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttachedToWindow = false;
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

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = refreshFooter;
        addEdgeView(refreshFooter.getView(), Gravity.BOTTOM);
        return this;
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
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

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- starting ----

    public boolean autoRefresh() {
        return autoRefresh(0, mReboundDuration, mHeaderMaxDragRate, false);
    }

    /** Starts a refresh after delayed ms, as pulling down would (duration and drag rate only shape the animation). */
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (state != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // With no delay the state turns Refreshing and onRefresh runs before autoRefresh returns,
        // where SmartRefreshLayout first animates the header; with animationOnly the state still
        // stays Refreshing until finishRefresh.
        Runnable start = () -> {
            if (state != RefreshState.None) {
                return;
            }
            setState(RefreshState.Refreshing);
            if (!animationOnly && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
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
        // success is ignored here, where SmartRefreshLayout passes it on to the header's onFinish.
        return finishRefresh(0, success, null);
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
        // Passing false makes finish call setNoMoreData(false), so every plain finishLoadMore
        // clears an earlier no-more-data mark on the layout and footer.
        return finishLoadMore(0, success, false);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return finish(RefreshState.Loading, delayed, noMoreData);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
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
                        && ((dy > touchSlop && mEnableRefresh && !content.canScrollVertically(-1))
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
            // dy is taken at release, so a pull intercepted downward but released more than
            // triggerDistance above the press point starts a load more instead.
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
