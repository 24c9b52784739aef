/*
 * Allows an upload only when the path names an existing regular file.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import java.io.File

/**
 * 单据打印模板：只有真实存在的文件才能上传。
 */
object ReceiptImageUploadPolicy {
    fun shouldUpload(path: String): Boolean {
        return File(path).isFile
    }
}
