/*
 * Bridges an RxJava Observer to an OnSuccessListener while optionally showing a progress dialog
 * for the life of the request. onSubscribe keeps the Disposable and, when progress is on and a
 * Context exists, builds a ProgressDialogHandler on the main thread and sends it message 1;
 * onComplete and onError send message 2 and drop the handler. Each item goes to the listener's
 * onNext, and an exception from the listener is routed into onError. Errors are logged and turned
 * into a message by ApiResultUtils. If the listener extends AbstractOnNextListener, the error is
 * passed to it wrapped in SubscriberErrorException, and the message is shown as a toast when
 * toasts are enabled.
 */
package com.garsavel.merchantassistant.net.subscriber;

import android.content.Context;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import com.garsavel.merchantassistant.net.exception.SubscriberErrorException;
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProgressSubscriber<T> implements Observer<T> {

    /**
     * May be null, and then items are dropped silently; only listeners extending
     * AbstractOnNextListener also hear about errors and completion.
     */
    private OnSuccessListener<T> mAbstractOnNextListener;
    // 弹框
    private Context context;
    /**
     * Non-null only between showProgressDialog and the first dismiss or cancel; both set it back
     * to null, so a later dismiss finds nothing and does nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private boolean showProgress;
    /**
     * Passed to ProgressDialogHandler; every chained constructor passes true, so it is false only
     * with the no-argument constructor or when the six-argument one is called with false.
     */
    private boolean isCancel;
    private String progressContent = "";
    private boolean showErrorToast = true;
    private Disposable dis;

    /**
     * Handed to ProgressDialogHandler unchanged; only the constructor taking a long replaces the
     * default of 1000.
     */
    private long delayTime = 1000;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that cancelling the dialog can dispose the subscription; the dialog is created
        // here, before any item arrives.
        dis = d;
        showProgressDialog();
    }

    /**
     * 隐藏progressDialog
     */
    private void dismissProgressDialog() {
        // Without showProgress no handler was ever built, so there is nothing to close.
        if (!showProgress) {
            return;
        }
        if (mProgressDialogHandler != null) {
            // 2: 关闭弹框
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Cleared so that a second terminal path, such as onError reached from a failing
            // onNext and then onComplete, does not post message 2 again.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 取消progressDialog，同时取消订阅
     */
    private void cancelProgressDialog() {
        // Message 2 closes the dialog as in dismissProgressDialog; disposing afterwards stops the
        // upstream request.
        mProgressDialogHandler.obtainMessage(2).sendToTarget();
        mProgressDialogHandler = null;
        if (dis != null) {
            dis.dispose();
        }

    }

    /**
     * 显示progressDialog
     */
    private void showProgressDialog() {
        // A null Context skips the dialog even when showProgress is true.
        if (showProgress && context != null) {
            // A Handler needs a running Looper on the thread that builds it, so it is built on the
            // main thread when this runs off the main thread.
            boolean thread = Looper.getMainLooper().getThread() != Thread.currentThread();
            if (thread) {
                // The latch blocks this thread until the posted block has assigned
                // mProgressDialogHandler on the main thread, so the null check below sees the new
                // handler.
                CountDownLatch latch = new CountDownLatch(1);
                new Handler(Looper.getMainLooper()).post(() -> {
                    mProgressDialogHandler = new ProgressDialogHandler(context, progressContent, isCancel, delayTime);
                    latch.countDown();
                });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the method goes on; the handler may still
                    // be null at the check below, and then message 1 is not sent.
                    Thread.currentThread().interrupt();
                }
            } else {
                // Already on the main thread, so the handler is built directly.
                mProgressDialogHandler = new ProgressDialogHandler(context, progressContent, isCancel, delayTime);
            }
        }

        // Null here when showProgress is false, the Context is null, or the wait was interrupted.
        if (mProgressDialogHandler != null) {
            // 1: 显示弹框
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }

        // Without a dialog object no cancel listener is attached, so cancelling cannot dispose the
        // subscription.
        if (mProgressDialogHandler != null && mProgressDialogHandler.getPd() != null) {
            // 取消弹框时同时取消订阅
            mProgressDialogHandler.getPd().setCancelListener(() -> cancelProgressDialog());
        }
    }

    /**
     * 不显示弹框
     */
    public ProgressSubscriber() {
        //nothing
    }

    /**
     * 显示弹框
     *
     * @param context
     */
    public ProgressSubscriber(Context context) {
        // Shows the dialog but has no listener, so items are discarded until setCallback supplies
        // one.
        this(context, true, null);
    }

    /**
     * 选择是否显示弹框
     *
     * @param showProgress
     */
    public ProgressSubscriber(Context context, boolean showProgress) {
        this(context, showProgress, null);
    }

    public ProgressSubscriber(Context context, OnSuccessListener<T> onNext) {
        this(context, true, onNext);
    }

    public ProgressSubscriber(OnSuccessListener<T> onNext) {
        // No Context and showProgress false, so no dialog is ever built; only the listener and
        // toasts act.
        this(null, false, onNext);
    }

    public ProgressSubscriber(Context context, boolean showProgress, OnSuccessListener<T> onNext) {
        // Defaults: empty dialog text, cancelable, error toasts on.
        this(context, "", showProgress, true, true, onNext);
    }

    public ProgressSubscriber(Context context, String progressContent, boolean showProgress, OnSuccessListener<T> onNext) {
        this(context, progressContent, showProgress, true, onNext);
    }

    public ProgressSubscriber(Context context, boolean showProgress, boolean showToast, OnSuccessListener<T> onNext) {
        this(context, "", showProgress, true, showToast, onNext);
    }

    public ProgressSubscriber(Context context, String progressContent, boolean showProgress, boolean showToast, OnSuccessListener<T> onNext) {
        this(context, progressContent, showProgress, true, showToast, onNext);
    }

    public ProgressSubscriber(Context context, String progressContent, long delayTime,
                              boolean showProgress, boolean showToast, OnSuccessListener<T> onNext) {
        this(context, progressContent, showProgress, true, showToast, onNext);
        // Assigned after the chained call because this(...) must come first; the chained
        // constructor leaves the default of 1000 in place.
        this.delayTime = delayTime;
    }

    public ProgressSubscriber(Context context, String progressContent,
                              boolean showProgress, boolean isCancel, boolean showToast, OnSuccessListener<T> onNext) {
        this.context = context;
        this.mAbstractOnNextListener = onNext;
        this.progressContent = progressContent;
        this.showProgress = showProgress;
        this.isCancel = isCancel;
        this.showErrorToast = showToast;
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     */
    @Override
    public void onNext(T t) {
        // A listener exception becomes an onError call, which logs, toasts and closes the dialog,
        // but the stream is not disposed, so later items still reach the listener.
        if (mAbstractOnNextListener != null) {
            try {
                mAbstractOnNextListener.onNext(t);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        // A plain OnSuccessListener has no onComplete, so only AbstractOnNextListener subclasses
        // are told.
        if (mAbstractOnNextListener != null && mAbstractOnNextListener instanceof AbstractOnNextListener) {
            ((AbstractOnNextListener) mAbstractOnNextListener).onComplete();
        }
    }

    /**
     * 对错误进行统一处理，隐藏ProgressDialog
     */

    @Override
    public void onError(Throwable e) {
        // Logged to file first, so the error is recorded even if a listener callback below throws.
        ExceptionLogKt.logFile(e);

        // This one message feeds the wrapped exception, the toast and the log line.
        String errorMsg = ApiResultUtils.getHttpErrorMsg(e);
        if (mAbstractOnNextListener != null && mAbstractOnNextListener instanceof AbstractOnNextListener) {
            ((AbstractOnNextListener) mAbstractOnNextListener).onError(
                    new SubscriberErrorException(e, errorMsg));
        }
        // The toast appears only when showErrorToast is set and StringUtils.isEmpty(errorMsg) is false.
        if (showErrorToast && !StringUtils.isEmpty(errorMsg)) {
            ToastUtils.showLong(errorMsg);
        }
        LogUtils.e(errorMsg);
        // The dialog is closed last, after the listener and toast have run.
        dismissProgressDialog();
    }

    public void setCallback(OnSuccessListener<T> callback) {
        // Replaces any listener given to a constructor; the field is read on each call, so it
        // applies to items arriving afterward.
        this.mAbstractOnNextListener = callback;
    }
}
