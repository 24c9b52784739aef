// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 of banner pages that
// turns on its own while auto play is on and the owner's lifecycle is started; a tap on a page reaches the
// page-click listener. The indicator is not drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager extends FrameLayout implements DefaultLifecycleObserver {
    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<?> adapter;
    private boolean autoPlay;
    private boolean looping;
    private int indicatorVisibility = VISIBLE;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (looping && count > 1) {
                // The page wraps from the last to the first with %, where the library's loop
                // scrolls on through a very large virtual page count.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    /**
     * The listener only reaches an adapter that is already set, so one given before setAdapter is
     * lost, whereas the library keeps it for the adapter it sets up later.
     */
    public BannerViewPager setOnPageClickListener(OnPageClickListener listener) {
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    /** Puts the adapter on the pager. */
    public void create() {
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<?> data) {
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    public void startLoop() {
        if (autoPlay && !looping) {
            looping = true;
            postDelayed(turnPage, INTERVAL_MS);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(turnPage);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }
}
