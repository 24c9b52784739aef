/*
 * Passes a touch event and the stored AppContext to one of two static MyViewProvider4 touch
 * handlers, chosen by type (0 or any other value). It returns that handler's result, which tells
 * Android whether the event was consumed.
 */
package com.garsavel.merchantassistant.base.provider;

import android.view.MotionEvent;
import android.view.View;

import com.garsavel.merchantassistant.base.AppContext;

public final class TouchDispatcher implements View.OnTouchListener {
    // selects which handler receives the touch event
    public final int type;
    public final AppContext context;

    public TouchDispatcher(AppContext appContext, int i) {
        this.type = i;
        this.context = appContext;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return MyViewProvider4.onViewTouch(this.context, view, motionEvent);
            default:
                return MyViewProvider4.onAltViewTouch(this.context, view, motionEvent);
        }
    }
}
