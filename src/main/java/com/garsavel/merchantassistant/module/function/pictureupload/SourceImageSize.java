/*
 * Finds the byte size of a file or content Uri without opening it for decoding, returning null
 * whenever the size is unknown or not positive. File Uris use File.length; content Uris first
 * query the OpenableColumns.SIZE column and then fall back to the length of an
 * AssetFileDescriptor. Any other scheme returns null.
 */
package com.garsavel.merchantassistant.module.function.pictureupload;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

/** Reads the byte size of file and content Uris without decoding them. */
public final class SourceImageSize {

  /**
   * Holds only a static method and is never instantiated.
   */
  private SourceImageSize() {}

  /**
   * @return payload size in bytes, or null if unknown
   */
  public static Long readBytes(ContentResolver resolver, Uri uri) {
    if (uri == null) {
      return null;
    }
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      try {
        String path = uri.getPath();
        if (path == null) {
          return null;
        }
        File file = new File(path);
        if (file.isFile() && file.canRead()) {
          long len = file.length();
          // An empty file is reported as unknown (null) rather than 0.
          return len > 0 ? len : null;
        }
      } catch (SecurityException ignored) {
      }
      return null;
    }
    // Schemes such as http return null without touching the resolver.
    if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      return null;
    }
    try {
      try (Cursor cursor =
          resolver.query(uri, new String[] {OpenableColumns.SIZE}, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          // The index is -1 when the provider omits the column.
          int idx = cursor.getColumnIndex(OpenableColumns.SIZE);
          if (idx >= 0 && !cursor.isNull(idx)) {
            long size = cursor.getLong(idx);
            if (size > 0) {
              return size;
            }
          }
        }
      }
    } catch (RuntimeException ignored) {
      // fall through to AFD
    }
    // Reached when the query throws, returns no row, or gives a null or non-positive size.
    try {
      AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
      if (afd != null) {
        try {
          long length = afd.getLength();
          // Filters out AssetFileDescriptor.UNKNOWN_LENGTH (-1) as well as zero.
          return length > 0 ? length : null;
        } finally {
          // Runs even after the return value is computed, so the descriptor is closed on every
          // path.
          afd.close();
        }
      }
    } catch (IOException | RuntimeException ignored) {
    }
    return null;
  }
}
