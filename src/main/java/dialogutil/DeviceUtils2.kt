/*
 * A null dialog is ignored. Only cancelling by an outside touch is turned off, and the back key
 * keeps its default behaviour.
 */
package dialogutil

import android.app.Dialog

/**
 * Window set-up shared by the YoYo learning dialogs, called once their content is in place: the
 * dialog stays open on a touch outside it, so that only its own buttons close it.
 */
object DeviceUtils2 {
    @JvmStatic
    fun configureDialog(dialog: Dialog?) {
        dialog?.setCanceledOnTouchOutside(false)
    }
}
