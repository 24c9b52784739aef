/*
 * Shows and hides the soft keyboard for a given view through the InputMethodManager taken from the
 * application context that Utils.getApp() returns. showSoftInput defers the request by 500 ms and
 * showSoftInputNow runs it at once. Both end in requestSoftInput, which makes the view focusable
 * and focused before asking for the keyboard.
 */
package com.garsavel.merchantassistant.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.Utils;

/**
 * Android 调出系统键盘
 */
@Deprecated
public class KeyboardUtil {

    public static void showSoftInputNow(final View view) {
        requestSoftInput(view);
    }

    public static void hideSoftInput(final View view) {
        // A null view or a missing input method service makes this a no-op; the view's window
        // token selects which window's keyboard is hidden.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static void requestSoftInput(final View view) {
        Context context = view.getContext();
        // A view whose Activity is already destroyed gets no focus and no keyboard request.
        // Contexts that are not an Activity skip this check and run the same steps below.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                InputMethodManager imm =
                        (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) return;
                // SHOW_FORCED is passed, so the request is not limited to an implicit show.
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInput(View editText) {
        if (editText != null) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one. The show request then runs 500 ms later on that same thread.
            new Handler().postDelayed(() -> showSoftInputNow(editText), 500L);
        }
    }
}
