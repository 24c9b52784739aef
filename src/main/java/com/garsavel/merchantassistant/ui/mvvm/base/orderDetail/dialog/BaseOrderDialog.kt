/*
 * Base dialog for order screens that wraps a subclass-supplied view in a shared frame with
 * confirm, cancel and close controls. In onCreate, the window is set up first, based on
 * CartPrefs.screenOrientation and the hooks listenerKeyboard and putTop. The frame is then
 * inflated, the view from initLayout is inserted, and the buttons are wired either to onConfirm or
 * to dismiss followed by onCancel. Rx work registered in compositeDisposable and the keyboard
 * layout listener are both released in dismiss, which also hides the soft keyboard.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogBaseOrderBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click
import app.config.CartPrefs
import app.util.WindowLayoutListener
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 *    @desc: 所有基类弹窗的基类
 */
abstract class BaseOrderDialog(val activity: Activity, themeResId: Int = R.style.myDialog2) :
  Dialog(activity, themeResId) {

  /**
   * Assigned only in onCreate, so addEnableView and showDialogClose must not be called before the
   * dialog has been created.
   */
  lateinit var mBinding: DialogBaseOrderBinding

  val compositeDisposable = CompositeDisposable()

  /**
   * Cleared by addEnableView; while it is false, showKeyboardAfter400MillSeconds does nothing.
   */
  private var editAble = true
  /**
   * Null when the dialog has no window. It is attached only when CartPrefs.screenOrientation and
   * listenerKeyboard are both true, and it is detached in dismiss.
   */
  private val keyboardHelper by lazy {
    window?.let { WindowLayoutListener(it) }
  }

  private fun hideKeyboard(view: View?) {
    if (view != null) KeyboardUtils.hideSoftInput(view)
  }


  interface CallBack {
    fun btnOk(targetDetail: DetailBean)
    fun btnCancel()
  }

  /**
   * Gives btnCancel a default body that passes this callback to OrderDialogCallbacks.callOk, so
   * implementers only have to supply btnOk.
   */
  interface CallOKBack : CallBack {
    override fun btnCancel() {
      OrderDialogCallbacks.callOk(this)
    }
  }

  open fun putTop() = false
  private fun needPadding() = true

  /**
   * Turns the dialog into a read-only view. Any tap on the content area closes it through dismiss
   * and onCancel, the bottom buttons and divider are hidden, and the frame switches to a
   * bottom-rounded background. Any focused field loses focus and the keyboard.
   */
  fun addEnableView() {
    findViewById<ViewGroup>(android.R.id.content).click {
      dismiss()
      onCancel()
    }
    editAble = false

    mBinding.llBottom.visibility = View.GONE
    mBinding.dividerBottom.visibility = View.GONE
    mBinding.flMain.setBackgroundResource(R.drawable.base_dialog_radius_bottom)

    if (currentFocus != null) {
      hideKeyboard(currentFocus)
      currentFocus!!.clearFocus()
    }
  }

  @SuppressLint("CheckResult")
  fun showKeyboardAfter400MillSeconds(focusView: View?) {
    if (editAble && focusView != null) {
      focusView.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
      }

      // The timer is added to compositeDisposable so that dismiss cancels it. Once dismiss has
      // disposed the container, any timer added afterwards is disposed immediately and the
      // keyboard never appears.
      Single.timer(400, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { compositeDisposable.add(it) }
        .subscribe {
          KeyboardUtils.showSoftInput(focusView)
        }
    }
  }

  override fun dismiss() {
    // Cleanup errors are only printed, so super.dismiss still runs.
    try {
      currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
      keyboardHelper?.removeLayoutListener()
      compositeDisposable.dispose()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    super.dismiss()
  }

  abstract fun initLayout(): View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.d("merchantassistant", "当前进入的Dialog: ${javaClass.name}")

    // A failure while adjusting the window is printed and skipped, so the content below is still
    // inflated and wired.
    try {
      //手动弹软键盘时候，不挤压界面
      window!!.setSoftInputMode(
        if (CartPrefs.screenOrientation && listenerKeyboard()) {
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        } else {
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        }
      )

      /*设置全屏和全屏自适应*/
      if (CartPrefs.screenOrientation) {
        window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      }

      if (CartPrefs.screenOrientation && needPadding()) {
        //全屏自适应时，横向压缩边界
        val padding = Configure.getScreenWidth() / 2
        window!!.decorView.findViewById<ViewGroup>(android.R.id.content)
          .setPadding(padding, 0, padding, 0)
      }

      // Pins the window to the top edge with no vertical offset, but only for subclasses that
      // override putTop.
      if (CartPrefs.screenOrientation && putTop()) {
        val params = window!!.attributes
        params.gravity = Gravity.TOP
        params.y = 0
        window!!.attributes = params
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    mBinding = DialogBaseOrderBinding.inflate(layoutInflater)
    // Index 0 places the subclass view before any children the frame layout already holds.
    mBinding.flMain.addView(initLayout(), 0)

    // The content is full width but only as tall as it needs to be.
    setContentView(mBinding.root,
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    // Confirm does not dismiss; onConfirm in the subclass decides whether the dialog closes.
    mBinding.tvDone.click {
      onConfirm()
    }
    mBinding.imgClose.click {
      dismiss()
      onCancel()
    }
    mBinding.tvCancel.click {
      dismiss()
      onCancel()
    }

    //横屏时，隐藏底部分割线
    if (CartPrefs.screenOrientation) {
      mBinding.dividerBottom.visibility = View.GONE
    }

    // Uses the same condition that selected ADJUST_RESIZE above, and the listener is removed again
    // in dismiss.
    if (CartPrefs.screenOrientation && listenerKeyboard()) keyboardHelper?.addLayoutListener()
  }


  /**
   * Returning true selects ADJUST_RESIZE and the layout listener, though both only take effect
   * when CartPrefs.screenOrientation is set.
   */
  open fun listenerKeyboard() = false
  open fun onCancel() = Unit
  open fun onEnterPressed() = Unit
  abstract fun onConfirm()

  fun showDialogClose(visible: Boolean) = run {
    mBinding.imgClose.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Both key-down and key-up ENTER events are consumed here, onEnterPressed runs on key down
    // only, and focused views never receive ENTER.
    if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
      if (event.action == KeyEvent.ACTION_DOWN) onEnterPressed()
      return true
    }
    return super.dispatchKeyEvent(event)
  }

  fun showToast(msg: String) {
    ToastUtils2.show(msg)
  }

  fun showToast(res: Int) {
    ToastUtils2.show(activity.getString(res))
  }
}
