/*
 * A View whose attach-state and layout-change callbacks each log what happened at error level
 * through BoothLog, tagged with the runtime class name; it does not register itself for these
 * callbacks.
 */
package com.alipay.iot.app.booth.module;

import android.content.Context;
import android.view.View;

import listener.BpaasBoothViewListener;

import logging.BoothLog;

public class BpaasBoothView extends View implements View.OnAttachStateChangeListener,
        View.OnLayoutChangeListener
{
    public final String tag;

    public BpaasBoothView(Context context)
    {
        super(context);
        // getClass() is resolved at run time, so a subclass instance logs under the subclass's
        // simple name, not BpaasBoothView.
        tag = this.getClass().getSimpleName();
    }

    public void setBpaasBoothViewListener(final BpaasBoothViewListener boothViewListener)
    {
    }

    @Override
    public final void onViewAttachedToWindow(final View view)
    {
        String messageBuilder = "[onViewAttachedToWindow] view=" + view;
        BoothLog.e(tag, messageBuilder);
        // Always ends in a NullPointerException
        throw null;
    }

    @Override
    public final void onViewDetachedFromWindow(final View view)
    {
        String messageBuilder = "[onViewDetachedFromWindow] view=" + view;
        BoothLog.e(tag, messageBuilder);
        // Always ends in a NullPointerException
        throw null;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    )
    {
        // getLocationOnScreen fills the two slots with screen x then y, unlike the parent-relative
        // left/top; e.g. left=0 inside a container at screen x=120 logs location.x=120.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // New bounds, old bounds and screen position share one line, so a move can be told from a
        // resize by comparing the bracketed groups.
        String builder = "onLayoutChange() : view=" + view
                + ", [left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom + "]"
                + ", [oldLeft=" + oldLeft
                + ", oldTop=" + oldTop
                + ", oldRight=" + oldRight
                + ", oldBottom=" + oldBottom + "]"
                + ", [location.x=" + location[0]
                + ", location.y=" + location[1] + "]";
        BoothLog.e(tag, builder);

        // Both paths end in a NullPointerException
        if (view.getDisplay() != null) {
            view.getDisplay().getDisplayId();
            throw null;
        }
        throw null;
    }
}
