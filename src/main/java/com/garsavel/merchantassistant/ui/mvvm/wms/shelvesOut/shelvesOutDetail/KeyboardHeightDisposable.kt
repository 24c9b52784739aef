/*
 * Wraps a view and its global layout listener, so that disposing the effect removes that listener
 * from the view's tree observer.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * <p>软键盘高度监听清理副作用</p>
 * <p>功能：在释放时从{@link View}的{@link ViewTreeObserver}上注销{@link ViewTreeObserver.OnGlobalLayoutListener}</p>
 *
 * @see DisposableEffect
 */
class KeyboardHeightDisposable(
  private val view: View,
  private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {

  override fun dispose() {
    // viewTreeObserver is read at dispose time. An observer fetched earlier can be dead, and
    // removing a listener from a dead observer throws.
    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
  }

}
