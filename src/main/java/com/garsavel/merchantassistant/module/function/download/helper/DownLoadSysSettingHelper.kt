/*
 * Starts a system-data download on a new DownloadManager on each call. The single helper instance
 * is created inside the nested Holder object.
 */
package com.garsavel.merchantassistant.module.function.download.helper

import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.module.function.download.DownloadSystem

class DownLoadSysSettingHelper private constructor() {

    companion object {
        val instance = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = DownLoadSysSettingHelper()
    }

    fun download() {
        // A new manager per call means separate calls never share a task queue.
        val downloadManager = DownloadManager()
        downloadManager.add(DownloadSystem())
        downloadManager.start()
    }
}
