/*
 * Wraps a ProgressDialog styled with ProgressLoadingDialogStyle, which is created on first access.
 */
package cn.calmebex.yoyobase.view.loading

import android.app.ProgressDialog
import android.content.Context
import cn.calmebex.yoyocore.R

class ProgressDialogLoadingView(context: Context) :  LoadingTag {
    val progressDialog:ProgressDialog by lazy { ProgressDialog(context,R.style.ProgressLoadingDialogStyle) }
}
