/*
 * Returns the latest toast's text for tests, idling the main looper first so a toast posted there
 * has been shown. When no text was set on the toast, it falls back to the first TextView found in
 * the toast's view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast; the app's toasts (blankj ToastUtils) carry it in their own view, not in setText. */
final class ToastText {

    private ToastText() {
    }

    static String latest() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise uses the shadow's text if set, and else
        // searches the toast's view.
        return toast == null ? null : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : find(toast.getView());
    }

    /**
     * Depth-first: a TextView returns its text, and a ViewGroup returns the first child result
     * that is not null. A null view or any other view returns null, since instanceof is false and
     * the loop never runs.
     */
    private static String find(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = find(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
