/*
 * Shows download progress in a dialog. showDownloadDialog builds the dialog, wraps it in a
 * DownloadProgressCallback registered on the download manager, and then starts the download. The
 * callback posts its dialog work through handler, and showSafely guards the actual show.
 */
package com.garsavel.merchantassistant.ui.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.ui.dialog.DownLoadDialog

object DownLoadDialogHelper {

    internal val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showDownloadDialog(
        context: Context,
        dialogCallback: DownLoadDialog.CallBack?,
        downloadManager: DownloadManager?
    ) {
        // With a null downloadManager the safe call skips evaluating its argument, so no dialog or
        // listener is created and nothing starts.
        downloadManager?.addProgressListener(
            createDownloadCallback(createDownloadDialog(context, dialogCallback))
        )
        // The listener is added before start so it is in place when the download begins.
        downloadManager?.start()
    }

    private fun createDownloadCallback(downloadDialog: DownLoadDialog): DownloadManager.OnProgressListener {
        return DownloadProgressCallback(downloadDialog)
    }

    private fun createDownloadDialog(context: Context, callback: DownLoadDialog.CallBack?): DownLoadDialog {
        val downloadDialog = DownLoadDialog(context)
        downloadDialog.setCanceledOnTouchOutside(false)
        if (callback != null) {
            downloadDialog.setCallBack(callback)
        }
        return downloadDialog
    }

    /**
     * Does nothing if the dialog is already showing or its context is a finishing or destroyed
     * Activity. A non-Activity context skips that check, and the message is set only after show.
     */
    internal fun showSafely(dialog: DownLoadDialog, message: String?) {
        if (!dialog.isShowing) {
            val context = dialog.context
            if (context !is Activity || (!context.isFinishing && !context.isDestroyed)) {
                dialog.show()
                dialog.setMsg(message)
            }
        }
    }
}
