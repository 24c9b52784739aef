/*
 * Turns a path into a File and deletes a directory tree depth first.
 */
package utils;

import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the YoYo update download.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A blank path gives null.
     */
    public static File getFileByPath(String filePath) {
        // TextUtils.isEmpty covers null and "", and trim catches a path made only of spaces.
        return TextUtils.isEmpty(filePath) || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    /**
     * Deletes the directory with all it holds. A directory that isn't there counts as deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles returns null when the directory can't be read. The loop is then skipped, and
        // the final delete decides the result.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        // The first failure stops the walk and leaves the remaining entries in
                        // place.
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        // A directory is removed only after its contents are gone.
        return dir.delete();
    }
}
