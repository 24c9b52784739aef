/*
 * A TextView that shows a clear icon on the right whenever it has text, with no focus condition,
 * and empties the text when a finger lift lands on that icon. As in ClearEditText, the right
 * compound slot is the visibility state and is recomputed on every text change.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带清除按钮的文本：有内容时右侧显示清除图标，点击图标清空内容，点击其它位置照常触发点击。
 * 图标取布局中设置的右侧图标，没有时用系统的清除图标。
 */
public class ClearTextView extends AppCompatTextView {

    private Drawable clearDrawable;

    public ClearTextView(Context context) {
        this(context, null);
    }

    public ClearTextView(Context context, AttributeSet attrs) {
        // This constructor calls super directly rather than passing a default style attribute.
        super(context, attrs);
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Sets the icon once for any text given in the layout, before the watcher is attached.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = getText() != null && getText().length() > 0 ? clearDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is everything right of the start of the total right padding, outer padding
        // included, with no upper bound.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Cancelling the press in the superclass keeps the lift from firing the view's click
            // listener; lifts elsewhere fall through and click normally.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            // Clearing goes through the text watcher, which removes the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
