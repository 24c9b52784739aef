package app.util

import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.g

class WindowLayoutListener(val window: Window) {
  var attached = false
  var layoutListener: g? = null

  fun removeLayoutListener() {
    if (attached && layoutListener != null) {
      try {
        window.decorView.findViewById<ViewGroup>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        layoutListener = null
        attached = false
      }
    }
  }

  fun addLayoutListener() {
    val content = window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
    if (attached) return
    layoutListener = g(content, 1)
    content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    attached = true
  }
}
