package com.landicorp.android.scanview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Landi scan view (com.landicorp.android.scanview): the layer over the scan
 * preview that shows the views the app handed in (setViewList). While the remove flag is set they
 * are taken off again when the layer leaves the window.
 */
public class ScanLayout extends FrameLayout {

    private static final List<View> VIEWS = new ArrayList<>();
    private static boolean removeViews;

    public ScanLayout(Context context) {
        this(context, null);
    }

    public ScanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setViewList(List<View> views) {
        VIEWS.clear();
        if (views != null) {
            VIEWS.addAll(views);
        }
    }

    public static void clearViewList() {
        VIEWS.clear();
    }

    public static void setRemoveViewFlag(boolean flag) {
        removeViews = flag;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (View view : VIEWS) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (removeViews) {
            for (View view : VIEWS) {
                removeView(view);
            }
        }
        super.onDetachedFromWindow();
    }
}
