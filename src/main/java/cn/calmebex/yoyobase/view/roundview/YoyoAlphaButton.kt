/*
 * Button that dims itself through a ViewAlphaSetter helper. Pressed and disabled states drop the
 * alpha to 0.6; otherwise the button stays fully opaque.
 */
package cn.calmebex.yoyobase.view.roundview

import android.content.Context
import android.util.AttributeSet
import java.lang.ref.WeakReference

open class YoyoAlphaButton:androidx.appcompat.widget.AppCompatButton {
    constructor(context:Context) : super(context)
    constructor(context:Context ,attrs: AttributeSet?) : super(context,attrs,0)

    val alphaViewHelper by lazy {
        ViewAlphaSetter().apply {
            viewRef = WeakReference(this@YoyoAlphaButton)
            pressedAlpha = 0.6f
            disabledAlpha = 0.6f
        }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val helper = alphaViewHelper
        // The helper holds only a weak reference to this button; once that reference is cleared,
        // alpha is left unchanged.
        val view = helper.viewRef.get() ?: return
        // pressed alpha only applies while the button is enabled and clickable
        if (isEnabled) {
            view.alpha = if (pressed && isClickable) helper.pressedAlpha else 1f
            return
        }
        // A disabled button keeps the disabled alpha whether or not it is pressed.
        view.alpha = helper.disabledAlpha
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alphaViewHelper?.applyEnabled(this,enabled)

    }
}
