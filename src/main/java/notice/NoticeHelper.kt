/*
 * @JvmStatic lets Java call NoticeHelper.show directly; the message, null included, goes to
 * ToastUtils2 unchanged.
 */
package notice

import toast.ToastUtils2

object NoticeHelper {
    /** 以提示条告诉用户 */
    @JvmStatic
    fun show(message: String?) = ToastUtils2.showMessage(message)
}
