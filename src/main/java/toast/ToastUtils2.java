/*
 * Sends every toast call to blankj ToastUtils, which handles the thread and replaces the previous
 * toast. The many show methods are aliases: all except showLong give a short toast. The resource
 * variants first read the string from the application's resources.
 */
package toast;

import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Toast 提示：可在任意线程调用，在主线程显示；同一时间只显示最新的一条。
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    /** Shown through blankj's default maker, so the toast style set at start-up applies. */
    private static void toast(CharSequence text, int duration) {
        // A null text shows nothing and raises no error.
        if (text == null) {
            return;
        }
        // Any duration other than LENGTH_LONG, including LENGTH_SHORT, gives a short toast.
        if (duration == Toast.LENGTH_LONG) {
            ToastUtils.showLong(text);
        } else {
            ToastUtils.showShort(text);
        }
    }

    private static String text(int resId) {
        // Needs blankj Utils to have been initialised with the application. An unknown id makes
        // getString throw Resources.NotFoundException.
        return Utils.getApp().getString(resId);
    }

    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMsg(CharSequence text) {
        show(text);
    }

    public static void showTip(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showErrorToast(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(text(resId));
    }

    public static void showResText(int resId) {
        show(text(resId));
    }

    public static void showMessageRes(int resId) {
        show(text(resId));
    }
}
