package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garsavel.merchantassistant.app.MyApplication;

/**
 * Toast 提示：可在任意线程调用，在主线程显示；同一时间只显示最新的一条。
 */
public final class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtils2() {
    }

    private static void toast(CharSequence text, int duration) {
        if (text == null) {
            return;
        }
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(MyApplication.getContext(), text, duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    private static String text(int resId) {
        return MyApplication.getContext().getString(resId);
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

    public static void g(CharSequence text) {
        show(text);
    }

    public static void d(CharSequence text) {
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
