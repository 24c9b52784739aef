/*
 * The target view is held weakly, so keeping this object does not keep the view alive.
 */
package cn.calmebex.yoyobase.view.roundview

import android.view.View
import java.lang.ref.WeakReference

/**
 * Holds the alpha a view takes while pressed or disabled, and the view it dims.
 */
class ViewAlphaSetter {
    var viewRef: WeakReference<View> = WeakReference(null)
    var pressedAlpha: Float = 1f
    var disabledAlpha: Float = 1f

    /** An enabled view is fully opaque, a disabled one takes disabledAlpha. */
    fun applyEnabled(view: View, enabled: Boolean) {
        // Falls back to the passed view when the reference is empty or its view has been
        // collected.
        val target = viewRef.get() ?: view
        target.alpha = if (enabled) 1f else disabledAlpha
    }
}
