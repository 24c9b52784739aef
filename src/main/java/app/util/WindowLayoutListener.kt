/*
 * Shrinks a window's content view so it stays above the soft keyboard. addLayoutListener hooks a
 * global-layout listener onto android.R.id.content, and every layout pass then runs
 * adjustForKeyboard, which compares the visible display frame with the root view's height. The
 * attached flag keeps the listener from being added twice, and removeLayoutListener must be called
 * to unhook it.
 */
package app.util

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Keeps a dialog's content above the soft keyboard: while the keyboard covers more than 15 % of
 * the screen the content is shrunk to the visible part, and it gets its first height back once the
 * keyboard hides, as DetailDialog does for its own root view.
 */
class WindowLayoutListener(val window: Window) {
  var attached = false
  var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
  /**
   * The first nonzero content height, captured once; removal does not reset it, so attaching again
   * reuses it.
   */
  private var originalHeight = 0

  fun removeLayoutListener() {
    if (attached && layoutListener != null) {
      try {
        window.decorView.findViewById<ViewGroup>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // Runs even when removal throws, so a later addLayoutListener can attach again.
        layoutListener = null
        attached = false
      }
    }
  }

  fun addLayoutListener() {
    // With no content view yet, it returns without attaching, and the caller must try again later.
    val content = window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
    if (attached) return
    layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustForKeyboard(content) }
    content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    attached = true
  }

  private fun adjustForKeyboard(content: ViewGroup) {
    val rect = Rect()
    content.getWindowVisibleDisplayFrame(rect)
    val screenHeight = content.rootView.height
    // With a root of 2000 and a visible bottom of 1200 the keypad is 800; that exceeds 300 (15 %),
    // so with rect.top 60 the new height is 2000 - 800 - 60 = 1140.
    val keypadHeight = screenHeight - rect.bottom
    if (originalHeight == 0) {
      originalHeight = content.height
      // Not laid out yet: nothing to keep above the keyboard.
      if (originalHeight == 0) return
    }
    val newHeight = if (keypadHeight > screenHeight * 0.15) screenHeight - keypadHeight - rect.top else originalHeight
    val layoutParams = content.layoutParams
    // minOf keeps the content from ever growing past its first height.
    val height = minOf(originalHeight, newHeight)
    // Set only on a change, since each new height starts another layout pass.
    if (layoutParams.height != height) {
      layoutParams.height = height
      content.layoutParams = layoutParams
    }
  }
}
