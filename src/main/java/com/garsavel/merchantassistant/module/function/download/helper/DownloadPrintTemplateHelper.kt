/*
 * Starts a print-template download on a new DownloadManager, and skips it entirely for XiaoWaSaas.
 */
package com.garsavel.merchantassistant.module.function.download.helper

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.module.function.download.DownloadPrintTemplate

class DownloadPrintTemplateHelper private constructor() {

    fun download() {
        if (ErpVersionType.isXiaoWaSaas()) return
        val downloadManager = DownloadManager()
        downloadManager.add(DownloadPrintTemplate())
        downloadManager.start()

    }


    companion object {
        /**
         * The getter builds a new helper on every access, so each read of instance returns a
         * different object.
         */
        @JvmStatic
        val instance: DownloadPrintTemplateHelper
            get() = DownloadPrintTemplateHelper()
    }
}
