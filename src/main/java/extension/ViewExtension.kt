/*
 * hide uses GONE, so the view also gives up its layout space. onClickAction replaces any earlier
 * click listener.
 */
package extension

import android.view.View

/** Makes the view gone. */
fun View.hide() {
    visibility = View.GONE
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Runs action on each click of the view. */
fun <T : View> T.onClickAction(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}
