/*
 * Reports a file's byte length as a Long and turns a null, missing, directory or zero-byte file
 * into null, so callers need only one check.
 */
package com.garsavel.merchantassistant.ui.helper

import java.io.File

/**
 * Size of an attachment picture on disk.
 */
object AttachmentFileSize {

    /** The file's size in bytes, or null when it is missing, not a plain file or empty. */
    @JvmStatic
    fun readSizeBytes(file: File?): Long? {
        if (file == null || !file.isFile) return null
        val size = file.length()
        return if (size > 0L) size else null
    }
}
