/*
 * A Dialog base class with four shared jobs. It tracks Rx subscriptions in a CompositeDisposable
 * that dismiss disposes, and it sets soft-input mode and window size in onCreate from
 * CartPrefs.screenOrientation and the hooks needPadding, listenerKeyboard and putTop. It consumes
 * the Enter key and sends key-down to onEnterPressed. It can show the keyboard after a delay, then
 * scroll the focused view into sight.
 */
package com.garsavel.merchantassistant.base;

import io.reactivex.internal.functions.Functions;


import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;


import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.Configure;

import app.config.CartPrefs;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import com.blankj.utilcode.util.KeyboardUtils;
import toast.ToastUtils2;


import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.WindowLayoutListener;

public class BaseDialog extends Dialog {

    /**
     * Used for resource lookups in getPadding and getDialogScreenWidth.
     */
    public Context context;
    /**
     * Disposed once in dismiss; by RxJava rules, anything added after that is disposed at once, so
     * a dialog shown again will not run new keyboard timers.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created only in onCreate when the orientation flag and listenerKeyboard() are both set;
     * otherwise it stays null, hence the check in dismiss.
     */
    private WindowLayoutListener mKeyboardHelper;

    public BaseDialog(Context context) {
        this(context, R.style.myDialog2);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void addDispose(Disposable disposable) {
        // A null disposable is ignored rather than added.
        if (disposable == null) {
            return;
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Static bridges that let the lambdas in showKeyboardAfter400MillSeconds reach the private
     * helpers.
     */
    public static void collectDisposable(BaseDialog dialog, Disposable disposable) {
        dialog.addDisposeInternal(disposable);
    }

    public static void scrollIntoView(View view) {
        BaseDialog.focusViewInternal(view);
    }

    public static void onShowKeyboardTimer(View view, Long duration) {
        BaseDialog.postKeyboardShowInternal(view, duration);
    }

    private void addDisposeInternal(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void dismiss() {
        // Cleanup errors are only printed, so super.dismiss always runs.
        try {
            if (getCurrentFocus() != null) {
                KeyboardUtils.hideSoftInput(getCurrentFocus());
            }
            if (mKeyboardHelper != null) {
                mKeyboardHelper.removeLayoutListener();
            }
            compositeDisposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    /**
     * With a null view only the timer runs, and postKeyboardShowInternal then does nothing.
     */
    public void showKeyboardAfter400MillSeconds(final View focusView) {
        if (focusView != null) {
            focusView.setFocusable(true);
            focusView.setFocusableInTouchMode(true);
            focusView.requestFocus();
        }
        // After 400 ms on the main thread, the keyboard is shown for focusView; the timer is
        // disposed with the dialog.
        Single.timer(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> collectDisposable(this, d))
                .subscribe(duration -> onShowKeyboardTimer(focusView, duration), Functions.ON_ERROR_MISSING);
    }

    /**
     * Hook for subclasses: whether onCreate resizes the window when the orientation flag is set.
     */
    public boolean needPadding() {
        return true;
    }

    public boolean listenerKeyboard() {
        return false;
    }

    public boolean putTop() {
        return false;
    }

    /**
     * Example: landscape with 1920 px gives padding 960 and width 960; portrait gives padding 0
     * and the full 1920.
     */
    public int getDialogScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels - getPadding();
    }

    public int getPadding() {
        int padding = 0;
        Resources resources = context.getResources();
        // Only landscape is padded, by half the screen width.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            padding = resources.getDisplayMetrics().widthPixels / 2;
        }
        return padding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("merchantassistant", "当前进入的Dialog: " + getClass().getName());
        //此处不影响双屏，所以不注释
        if (CartPrefs.screenOrientation && listenerKeyboard()) {
            getWindow().setSoftInputMode(1040);
        } else {
            getWindow().setSoftInputMode(1056);
        }
        if (CartPrefs.screenOrientation && needPadding()) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Uses Configure.getScreenWidth, not getDialogScreenWidth, so padding plays no part
            // here.
            layoutParams.width = Configure.getScreenWidth();
            // putTop false keeps default gravity and wraps the height; true keeps the theme height
            // and pins the window to the top edge.
            if (!putTop()) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (putTop()) {
                layoutParams.gravity = Gravity.TOP;
                layoutParams.y = 0;
            }

            // Attribute changes only take effect once written back to the window.
            getWindow().setAttributes(layoutParams);
        }
        if (CartPrefs.screenOrientation && listenerKeyboard() && getWindow() != null) {
            // Its listener is removed again in dismiss.
            mKeyboardHelper = new WindowLayoutListener(getWindow());
            mKeyboardHelper.addLayoutListener();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This consumes every Enter event, both key down and key up, reacting on key down only,
        // and Enter never reaches the default dialog handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Only key-down triggers the hook, so one press calls onEnterPressed once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onEnterPressed();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Empty hook; subclasses override it to react to Enter.
     */
    public void onEnterPressed() {

    }

    /**
     * 滚动将控件置为焦点
     * @param focusView 焦点控件
     */
    private static void focusViewInternal(final View focusView) {
        // The rectangle covers the whole view in its own coordinates; true asks for an immediate
        // scroll with no animation.
        focusView.requestRectangleOnScreen(new Rect(0, 0, focusView.getWidth(), focusView.getHeight()), true);
    }

    public void showToast(String text) {
        ToastUtils2.showMessage(text);
    }


    public void showToast(int res) {
        ToastUtils2.showMessageRes(res);
    }

    private static void postKeyboardShowInternal(final View focusView, Long duration) {
        if (focusView != null) {
            KeyboardUtils.showSoftInput(focusView);
            // Posted to the view's queue rather than run inline, so the scroll happens on a later
            // main-thread pass after the keyboard request.
            focusView.post(() -> focusViewInternal(focusView));
        }
    }

    public void hideKeyboard(View view) {
        // A null view is ignored.
        if (view != null) {
            KeyboardUtils.hideSoftInput(view);
        }
    }
}
