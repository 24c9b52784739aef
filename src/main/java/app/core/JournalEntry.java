package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * A journal entry for a cache key: the file length for each index and the current editor.
 */
public final class JournalEntry {
    public final long[] lengths;
    public final String key;
    public final ShareDialogClickListener journal;
    public boolean readable;
    public androidx.compose.foundation.lazy.layout.c1_2 currentEditor;

    public JournalEntry(ShareDialogClickListener journal, String key) {
        this.journal = journal;
        this.key = key;
        // The array length is fixed at the journal's valueCount when the entry is created.
        this.lengths = new long[journal.valueCount];
    }

    public static void setLengths(JournalEntry entry, String[] strings) throws IOException {
        // The line must hold exactly valueCount numbers.
        if (strings.length != entry.journal.valueCount) throw new IOException("unexpected journal line: " + Arrays.toString(strings));
        try {
            for (int i = 0; i < strings.length; i++) {
                // If a value fails to parse, the earlier indices have already been overwritten
                // before the IOException is thrown.
                entry.lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw new IOException("unexpected journal line: " + Arrays.toString(strings));
        }
    }

    /**
     * The clean file for the given index.
     */
    public final File getCleanFile(int i) {
        // For key "abc" and index 0, the file is "abc.0".
        return new File(this.journal.directory, key + "." + i);
    }

    /**
     * Joins lengths for journal records like {@code " 123 456"}.
     */
    public final String joinLengths() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

    /**
     * The temporary file for the given index.
     */
    public final File getDirtyFile(int i) {
        // For key "abc" and index 0, the file is "abc.0.tmp", next to the clean file.
        return new File(this.journal.directory, key + "." + i + ".tmp");
    }

}
