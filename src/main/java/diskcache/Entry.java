/*
 * Per-key record of a disk cache. For each of the cache's valueCount values it keeps a length, a
 * committed file and a temporary file, all in the cache directory. getLengths renders the lengths
 * as one space-separated string.
 */
package diskcache;

import androidx.compose.foundation.lazy.layout.c1_2;

import java.io.File;

public final class Entry {
    public final DiskCache cache;

    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public c1_2 currentEditor;

    public Entry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;

        int valueCount = cache.valueCount;
        File directory = cache.directory;
        lengths = new long[valueCount];
        cleanFiles = new File[valueCount];
        dirtyFiles = new File[valueCount];

        // Clean files are named "key.i", dirty files "key.i.tmp".
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        // For key abc and two values this yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp. Cutting
        // the builder back to "key." after each index keeps the suffixes from piling up.
        for (int i = 0; i < valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public final String getLengths() {
        StringBuilder result = new StringBuilder();
        for (long v : lengths) {
            // Each length is preceded by a space, so lengths {12, 0} give " 12 0" with a leading
            // space, and an empty array gives an empty string.
            result.append(' ').append(v);
        }
        return result.toString();
    }
}
