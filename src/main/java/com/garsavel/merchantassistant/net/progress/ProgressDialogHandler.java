/*
 * Shows a LoadingDialog only when work outlasts a delay: every SHOW_PROGRESS_DIALOG message is
 * pushed back by delayTime. A DISMISS_PROGRESS_DIALOG message cancels any pending SHOW, and a SHOW
 * cancels any pending DISMISS. Once shown, the dialog gets a 20 second countdown, after which its
 * cancel button is revealed. The dialog is created only for an undestroyed Activity, set to null
 * on dismiss or user cancel, and rebuilt on the next show.
 */
package com.garsavel.merchantassistant.net.progress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.ui.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.concurrent.TimeUnit;


import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 显示提示框的Handler
*/
public class ProgressDialogHandler extends Handler {

  public static final int SHOW_PROGRESS_DIALOG = 1;
  public static final int DISMISS_PROGRESS_DIALOG = 2;

  private final Context context;
  private final boolean cancelable;
  private LoadingDialog pd;
  private Disposable countdownDisposable;
  /**
   * With the default, a SHOW sent at t=0 is due at t=1000, so a DISMISS sent at t=300 means the
   * dialog never appears.
   */
  private long delayTime = 1000L;// 提示框延迟显示时间
  private String message = "请稍等...";
  private final boolean outsideCancelable;

  public ProgressDialogHandler(Context context, String message, boolean cancelable) {
    this(context, message, cancelable, true);
  }

  public ProgressDialogHandler(Context context, String message, boolean cancelable,
      boolean outsideCancelable) {
    this.context = context;
    this.cancelable = cancelable;
    this.outsideCancelable = outsideCancelable;
    if (!CommonUtils.isNullOrBlank(message)) {
      this.message = message;
    }
    initProgressDialog();
  }

  public ProgressDialogHandler(Context context, String message, boolean cancelable, long delay) {
    // delay is applied after delegation; initProgressDialog does not read it, and only
    // sendMessageAtTime does.
    this(context, message, cancelable, true);
    this.delayTime = delay;
  }

  public ProgressDialogHandler(Context context, String message, boolean cancelable,
      boolean outsideCancelable, long delay) {
    this(context, message, cancelable, outsideCancelable);
    this.delayTime = delay;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      default:
        break;
      case SHOW_PROGRESS_DIALOG:
        // A non-blank text in obj replaces the stored message, which is passed to the dialog only
        // when initProgressDialog creates one.
        String hintMsg = (String) msg.obj;
        if (CommonUtils.isNotBlank(hintMsg)) {
          this.message = hintMsg;
        }
        showProgressDialog();
        break;
      case DISMISS_PROGRESS_DIALOG:
        dismissProgressDialog();
        break;
    }
  }

  @Override
  public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
    switch (msg.what) {
      case SHOW_PROGRESS_DIALOG:
        // 移除待执行的隐藏消息，避免刚显示的提示框被之前的隐藏消息关闭
        removeMessages(DISMISS_PROGRESS_DIALOG);
        uptimeMillis = uptimeMillis + delayTime;// 延迟指定时间后，再显示提示框
        break;
      case DISMISS_PROGRESS_DIALOG:
        removeMessages(SHOW_PROGRESS_DIALOG);
        break;
    }
    return super.sendMessageAtTime(msg, uptimeMillis);
  }

  /**
   * 显示提示框
   */
  public synchronized void showProgressDialog() {
    // pd is null after a dismiss or cancel, or when the context is not a live Activity; in that
    // last case it stays null and nothing is shown.
    if (pd == null) {
      initProgressDialog();
    }
    try {
      if (pd != null && !pd.isShowing()) {
        pd.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    //取消按钮倒计时
    this.countdownShowCancelBtn();
  }

  /**
   * 倒计时结束后显示取消按钮.
   */
  @SuppressLint("CheckResult")
  private void countdownShowCancelBtn() {
    // Disposes any earlier timer, so repeated shows keep a single countdown restarted at 20 s.
    disposeCountDown();
    io.reactivex.Single<Long> timer = io.reactivex.Single.timer(20L, TimeUnit.SECONDS);
    Scheduler scheduler = AndroidSchedulers.mainThread();
    // 在该调度器上接收倒计时结果
    io.reactivex.Single<Long> single = timer.observeOn(scheduler);
    // Runs on the main thread and touches the dialog only if it is still showing when the timer
    // fires; errors are ignored.
    ConsumerSingleObserver<Long> observer = new ConsumerSingleObserver<>(onTick -> {
      try {
        if (pd != null && pd.isShowing()) {
          pd.showCancelBt();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }, onError -> {
    });
    single.subscribe(observer);
    this.countdownDisposable = observer;
  }

  /**
   * 隐藏提示框
   */
  private synchronized void dismissProgressDialog() {
    // 先清空handler中的SHOW_PROGRESS_DIALOG延迟信息，避免dismiss时调用了show
    removeMessages(SHOW_PROGRESS_DIALOG);
    if (pd != null) {
      try {
        if (pd.isShowing()) {
          pd.dismiss();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Clearing pd makes the next show build a fresh dialog with the current message and flags.
      pd = null;
    }
    disposeCountDown();
  }

  private void disposeCountDown() {
    // 清空倒计时
    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
      countdownDisposable.dispose();
      countdownDisposable = null;
    }
  }

  /**
   * 初始化提示框
   */
  private void initProgressDialog() {
    // Does nothing if a dialog already exists or the context is not an undestroyed Activity.
    if (context instanceof Activity && !((Activity) context).isDestroyed()
        && pd == null) {
      pd = new LoadingDialog(context);
      pd.setMsg(message);
      pd.setCancelable(cancelable);
      // Outside touches cancel only when both cancelable and outsideCancelable are true.
      pd.setCanceledOnTouchOutside(cancelable && outsideCancelable);
      if (cancelable) {
        pd.setOnCancelListener(dialog -> {
          // 结束掉这个Handler的消息
          removeMessages(SHOW_PROGRESS_DIALOG);
          pd = null;
        });
      }
    }
  }

  public LoadingDialog getPd() {
    return pd;
  }


  public void setDelayTime(long delayTime) {
    this.delayTime = delayTime;
  }
}
