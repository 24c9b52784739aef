/*
 * Lets a floating action button be dragged within its parent while still acting as a button when
 * it is only tapped. On down it records the finger's raw screen position and the view's own
 * position. Moves are measured from that fixed start, so rounding never adds up. Once the finger
 * travels past the system touch slop the gesture becomes a drag: the view follows the finger,
 * clamped to the parent, and the final position goes to the listener on release. Without a drag,
 * events pass to FloatingActionButton for pressed state and click.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 可拖动的悬浮按钮：按住拖动时跟随手指移动（不超出父布局），松开后把新位置交给 OnButtonDragListener；
 * 没有拖动时按普通点击处理。
 */
public class DragFloatActionButton extends FloatingActionButton {

    public interface OnButtonDragListener {
        void onDrag(float x, float y);
    }

    private OnButtonDragListener dragListener;
    /**
     * Scaled to the screen density, so the drag threshold is the same physical distance on every
     * device.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnButtonDragListener(OnButtonDragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                // super gets the down so the button shows pressed and can still deliver a click.
                // Returning true keeps the later move and up events coming here.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Straight-line distance is used. With a slop of 8, dx 5 and dy 7 give about 8.6,
                // which starts a drag. The pressed state is dropped so the button does not stay
                // highlighted.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // The upper bound is the parent's size minus the button's, so the button's far
                    // edge stops at the parent's edge.
                    setX(clamp(startX + dx, ((View) getParent()).getWidth() - getWidth()));
                    setY(clamp(startY + dy, ((View) getParent()).getHeight() - getHeight()));
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // The up of a drag is consumed and not passed to super, so a drag never also fires
                // a click.
                if (dragging) {
                    setPressed(false);
                    if (dragListener != null) {
                        dragListener.onDrag(getX(), getY());
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, int max) {
        // Limits value to 0..max. With max 400, a value of 500 becomes 400 and -20 becomes 0. A
        // negative max (button larger than parent) is treated as 0, pinning the button at 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
