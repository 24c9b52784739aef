/*
 * Moves each file from a legacy log directory tree into a target tree at the same relative path.
 * migrate walks the tree recursively through migrateDirectory, which hands each file to
 * migrateFile, and resolveTargetFile picks a name that avoids replacing different content. One
 * MigrationCounter is shared by the whole walk and becomes the returned result.
 */
package com.garsavel.merchantassistant.util.storage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest

/**
 * Private helper for legacy-path migration.
 *
 * Each file is copied to a temporary file next to its destination, verified by SHA-256
 * and then renamed into place. The source file is deleted only after the destination
 * content is verified.
 */
internal object LegacyLogMigrator {
    @JvmStatic
    fun migrate(sourceDir: File, targetDir: File): LegacyLogMigrationResult {
        // A missing or non-directory source is not counted as a failure; it reports sourceFound
        // false with zero counts.
        if (!sourceDir.exists() || !sourceDir.isDirectory) {
            return LegacyLogMigrationResult(
                sourceFound = false,
                migratedFiles = 0,
                alreadyMigratedFiles = 0,
                failedFiles = 0
            )
        }

        val counter = MigrationCounter()
        try {
            migrateDirectory(sourceDir, sourceDir, targetDir, counter)
            // The root is removed only after a walk with no failures, and only if it is empty by
            // then.
            if (counter.failedFiles == 0) {
                deleteEmptyDirectory(sourceDir)
            }
        } catch (_: Exception) {
            // An exception escaping the walk adds one failure and keeps the counts already
            // gathered.
            counter.failedFiles += 1
        }

        return LegacyLogMigrationResult(
            sourceFound = true,
            migratedFiles = counter.migratedFiles,
            alreadyMigratedFiles = counter.alreadyMigratedFiles,
            failedFiles = counter.failedFiles
        )
    }

    private fun migrateDirectory(
        sourceRoot: File,
        currentSource: File,
        targetRoot: File,
        counter: MigrationCounter
    ) {
        val children = currentSource.listFiles()
        // A null listing means the directory could not be read, so its files stay in place and
        // count as one failure.
        if (children == null) {
            counter.failedFiles += 1
            return
        }
        if (children.isEmpty()) {
            // An empty directory is recreated under the target before the source copy is removed,
            // so the layout survives; the root maps to targetRoot itself.
            val relativePath = currentSource.relativeTo(sourceRoot).path
            val targetDir = if (relativePath.isEmpty()) targetRoot else File(targetRoot, relativePath)
            if ((targetDir.exists() || targetDir.mkdirs()) && targetDir.isDirectory) {
                deleteEmptyDirectory(currentSource)
            } else {
                counter.failedFiles += 1
            }
            return
        }
        for (child in children) {
            if (child.isDirectory) {
                migrateDirectory(sourceRoot, child, targetRoot, counter)
            } else {
                migrateFile(sourceRoot, child, targetRoot, counter)
            }
        }
        // Removes this directory only if every child was moved out; files left behind by failures
        // keep it.
        deleteEmptyDirectory(currentSource)
    }

    private fun migrateFile(sourceRoot: File, sourceFile: File, targetRoot: File, counter: MigrationCounter) {
        val relativePath = sourceFile.relativeTo(sourceRoot).path
        // Keeps the relative layout, so sourceRoot/a/b.log goes to targetRoot/a/b.log unless
        // resolveTargetFile picks another name.
        val expectedTargetFile = File(targetRoot, relativePath)
        val targetFile = resolveTargetFile(sourceFile, expectedTargetFile, counter) ?: return

        // The chosen target already holds identical bytes, so only the source needs deleting, and
        // it counts as already migrated.
        if (targetFile.exists() && sameContent(sourceFile, targetFile)) {
            if (sourceFile.delete()) {
                counter.alreadyMigratedFiles += 1
            } else {
                counter.failedFiles += 1
            }
            return
        }

        val targetDir = targetFile.parentFile
        if (targetDir == null || !((targetDir.exists() || targetDir.mkdirs()) && targetDir.isDirectory)) {
            counter.failedFiles += 1
            return
        }

        // The temporary file sits in the target's own directory; a leftover one from an earlier
        // attempt is removed first, and failing to remove it counts as a failure.
        val tempFile = File(targetDir, "${targetFile.name}.migrating")
        if (tempFile.exists() && !tempFile.delete()) {
            counter.failedFiles += 1
            return
        }

        try {
            copyFile(sourceFile, tempFile)
            // The copy is checked against the source before renaming, so an incomplete copy is not
            // renamed into place.
            if (!sameContent(sourceFile, tempFile)) {
                tempFile.delete()
                counter.failedFiles += 1
                return
            }
            if (!tempFile.renameTo(targetFile)) {
                tempFile.delete()
                counter.failedFiles += 1
                return
            }
            targetFile.setLastModified(sourceFile.lastModified())
            // If deleting the source fails, the target is already in place, so a later run finds
            // identical content and counts the file as already migrated.
            if (sourceFile.delete()) {
                counter.migratedFiles += 1
            } else {
                counter.failedFiles += 1
            }
        } catch (_: Exception) {
            tempFile.delete()
            counter.failedFiles += 1
        }
    }

    private fun resolveTargetFile(
        sourceFile: File,
        expectedTargetFile: File,
        counter: MigrationCounter
    ): File? {
        if (!expectedTargetFile.exists() || sameContent(sourceFile, expectedTargetFile)) {
            return expectedTargetFile
        }

        // A different file already occupies the target; pick a free "<base>.legacy-N<ext>" name.
        val targetDir = expectedTargetFile.parentFile
        val fileName = expectedTargetFile.name
        // Splits at the first dot, so crash.log.gz becomes crash.legacy-1.log.gz; a leading dot,
        // as in .hidden, keeps the whole name as the base and gives .hidden.legacy-1.
        val dotIndex = fileName.indexOf('.')
        val baseName = if (dotIndex > 0) fileName.substring(0, dotIndex) else fileName
        val extension = if (dotIndex > 0) fileName.substring(dotIndex) else ""
        for (suffix in 1 until Int.MAX_VALUE) {
            val candidate = File(targetDir, "$baseName.legacy-$suffix$extension")
            // Takes the first numbered name that is free or already holds the same bytes, so
            // reruns reuse an earlier copy instead of adding another one.
            if (!candidate.exists() || sameContent(sourceFile, candidate)) {
                return candidate
            }
        }
        counter.failedFiles += 1
        return null
    }

    private fun copyFile(sourceFile: File, targetFile: File) {
        FileInputStream(sourceFile).use { input ->
            FileOutputStream(targetFile).use { output ->
                input.copyTo(output)
                // Forces the written bytes to the device before the copy is hashed and renamed.
                output.fd.sync()
            }
        }
    }

    private fun sameContent(first: File, second: File): Boolean {
        if (!first.isFile || !second.isFile || first.length() != second.length()) return false
        return digest(first).contentEquals(digest(second))
    }

    private fun digest(file: File): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val bytesRead = input.read(buffer)
                if (bytesRead < 0) break
                if (bytesRead > 0) digest.update(buffer, 0, bytesRead)
            }
        }
        return digest.digest()
    }

    private fun deleteEmptyDirectory(directory: File) {
        if (!directory.isDirectory) return
        // An unreadable listing leaves the directory alone, and a failed delete is ignored.
        val children = directory.listFiles() ?: return
        if (children.isEmpty()) {
            directory.delete()
        }
    }

    /**
     * Mutable tallies shared by reference across the recursive walk of one migrate call.
     */
    class MigrationCounter {
        var migratedFiles: Int = 0
        var alreadyMigratedFiles: Int = 0
        var failedFiles: Int = 0
    }
}
