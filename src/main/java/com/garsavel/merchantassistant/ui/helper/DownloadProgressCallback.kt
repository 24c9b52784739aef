/*
 * Relays download events to one dialog. onStart shows the dialog with the start message, and
 * onProgress updates the message, error text and progress. Both post their work to the shared
 * main-looper handler, so the dialog is touched on the main thread.
 */
package com.garsavel.merchantassistant.ui.helper

import com.garsavel.merchantassistant.module.function.download.AbstractDownload
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.ui.dialog.DownLoadDialog

internal class DownloadProgressCallback(
    private val downloadDialog: DownLoadDialog
) : DownloadManager.OnProgressListener {

    override fun onStart(
        downloadFun: DownloadManager.OnProgressListener?,
        absDownload: AbstractDownload?,
        message: String?
    ) {
        DownLoadDialogHelper.handler.post { DownLoadDialogHelper.showSafely(downloadDialog, message) }
    }

    override fun onProgress(
        downloadFun: DownloadManager.OnProgressListener?,
        absDownload: AbstractDownload?,
        message: String?,
        errorMessage: String?,
        progress: Int
    ) {
        DownLoadDialogHelper.handler.post {
            // Updates arriving while the dialog is hidden are dropped, for example when showSafely
            // declined to show it or after it was dismissed.
            if (downloadDialog.isShowing) {
                downloadDialog.setMsg(message)
                downloadDialog.setErrorMsg(errorMessage)
                downloadDialog.setProgress(progress)
            }
        }
    }
}
