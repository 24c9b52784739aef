/*
 * An EditText that shows a clear icon in the right compound-drawable slot only while it has focus
 * and text. The icon state is recomputed on focus changes and on every text change, and a finger
 * lift inside the icon area clears the text, notifies the delete listener and consumes the event.
 * The right slot doubles as the visibility flag: a non-null right drawable means the icon is
 * shown, and the replace and resize methods read it so they keep the current visibility.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空内容并通知 EditTextDeleteListener。
 * 图标取布局中设置的右侧图标，没有时用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Called after the clear icon has emptied the text; deleting text by typing does not call it.
     */
    public interface EditTextDeleteListener {
        void onDelete();
    }

    private Drawable clearDrawable;
    private EditTextDeleteListener deleteListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable from the layout; it becomes the clear icon and is hidden
        // straight away until focus and text allow it.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            // Resources.getDrawable with a theme argument requires API 21 or later.
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // A later setOnFocusChangeListener call on this view replaces this listener, and focus
        // changes then stop updating the icon.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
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

    public void setDeleteListener(EditTextDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 更换清除图标
     */
    public void setClearDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Reads whether the icon is shown before swapping, so the new drawable keeps the old one's
        // visibility; a null drawable is ignored and the old icon stays.
        boolean shown = getCompoundDrawables()[2] != null;
        clearDrawable = drawable;
        setClearIconVisible(shown);
    }

    /**
     * 左侧的搜索图标
     */
    public void setSearchDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 清除图标改为 width x height（dp）
     */
    public void resetClearDrawableBounds(int width, int height) {
        // Converts dp to pixels with rounding, e.g. 15 dp at density 1.5 gives 22.5, plus 0.5 is
        // 23.0, so 23 px.
        float density = getResources().getDisplayMetrics().density;
        clearDrawable.setBounds(0, 0, (int) (width * density + 0.5f), (int) (height * density + 0.5f));
        // Setting the drawables again applies the new bounds, while keeping whether the icon was
        // shown.
        setClearIconVisible(getCompoundDrawables()[2] != null);
    }

    private void updateClearIcon() {
        setClearIconVisible(hasFocus() && getText() != null && getText().length() > 0);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit range runs from the start of the total right padding to the inner edge of
            // the plain right padding, which covers the icon and its drawable padding but not the
            // outer padding.
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                // A cancel copy goes to the superclass so the EditText drops the press it started
                // on the down event instead of treating the lift as a tap or cursor move.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                // Emptying the text fires the watcher, which hides the icon again.
                setText("");
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                // Returns true so the lift is not also handled by the superclass.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
