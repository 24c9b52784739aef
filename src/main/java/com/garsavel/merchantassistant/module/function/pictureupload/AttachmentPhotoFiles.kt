/*
 * Creates uniquely named JPEG temp files in an attachment_photos subfolder of a cache directory.
 * It also turns saved file names back into Files there, so a path can be kept across state saving
 * by its name alone.
 */
package com.garsavel.merchantassistant.module.function.pictureupload

import java.io.File
import java.io.IOException

internal object AttachmentPhotoFiles {
  private const val DIRECTORY = "attachment_photos"
  @Throws(IOException::class)
  fun create(cacheDir: File): File {
    val directory = File(cacheDir, DIRECTORY)
    if (!directory.isDirectory && !directory.mkdirs()) {
      throw IOException("Cannot create attachment photo directory")
    }
    return File.createTempFile("attachment_", ".jpg", directory)
  }

  fun restore(cacheDir: File, name: String?): File? {
    if (
      name.isNullOrEmpty() ||
        !name.startsWith("attachment_") ||
        !name.endsWith(".jpg") ||
        name.contains('/') ||
        name.contains('\\')
    ) {
      return null
    }
    return try {
      val directory = File(cacheDir, DIRECTORY).canonicalFile
      // Canonicalizing resolves symlinks, so a file whose real location lies outside the folder
      // gets a different parent and yields null.
      File(directory, name).canonicalFile.takeIf { it.parentFile == directory }
    } catch (_: IOException) {
      null
    } catch (_: SecurityException) {
      null
    }
  }
}
