/*
 * Copies chosen files from a legacy directory tree into uploadTargetDir/legacy, keeps their
 * relative paths, and returns how many were copied. Files ending in ".migrating" are skipped. A
 * file is chosen if its name equals selectedLogFileName or any path segment equals the crash
 * directory name.
 */
package com.garsavel.merchantassistant.util.storage

import java.io.File

object LegacyLogUploadSelector {
    @JvmStatic
    fun copyForDate(
        legacyDir: File,
        uploadTargetDir: File,
        selectedLogFileName: String,
        legacyCrashDirectoryName: String
    ): Int {
        // A missing or non-directory source returns 0 and leaves the target untouched.
        if (!legacyDir.exists() || !legacyDir.isDirectory) {
            return 0
        }
        var copiedCount = 0
        legacyDir.walkTopDown().filter { it.isFile && !it.name.endsWith(".migrating") }.forEach { sourceFile ->
            val relativeFile = sourceFile.relativeTo(legacyDir)
            // Forward slashes let the split below work on every platform.
            val relativePath = relativeFile.invariantSeparatorsPath
            // Files anywhere below the crash directory are always uploaded
            val isCrashFile = relativePath.split("/").toSet().contains(legacyCrashDirectoryName)
            val shouldUpload = when {
                sourceFile.name == selectedLogFileName -> true
                isCrashFile -> true
                else -> false
            }
            if (!shouldUpload) {
                return@forEach
            }
            val targetFile = File(File(uploadTargetDir, "legacy"), relativeFile.path)
            targetFile.parentFile?.mkdirs()
            // Overwriting lets repeated calls replace earlier copies instead of throwing.
            sourceFile.copyTo(targetFile, overwrite = true)
            copiedCount++
        }
        return copiedCount
    }
}
