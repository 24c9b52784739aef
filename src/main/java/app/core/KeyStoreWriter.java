/*
 * Saves one string to the cache path built for "k.store", creating its parent directory first. The
 * stream opens without append, so any earlier content is replaced.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the given text to the local "k.store" file.
 */
public final class KeyStoreWriter extends BaseTask {
    public final Context context;
    public final String keyData;

    public KeyStoreWriter(Context context, String data) {
        this.context = context;
        this.keyData = data;
    }

    @Override
    public final void save() {
        FileOutputStream fos = null;
        try {
            File file = new File(SharedVectors.buildCacheFilePath(context, "k.store"));
            File parent = file.getParentFile();
            // The mkdirs result is not checked. If it fails, the stream constructor throws and the
            // error path logs it.
            if (!parent.exists()) { parent.mkdirs(); }
            fos = new FileOutputStream(file);
            fos.write(ByteCodec.stringToBytes(keyData));
        } catch (Throwable t) {
            try { Visibility.logToPrimary("AI", "stf", t); } finally {
                if (fos != null) { try { fos.close(); } catch (Throwable e) { e.printStackTrace(); } }
            }
            return;
        }
        // Reached only on success. The failure path closes the stream itself and returns early.
        try { fos.close(); } catch (Throwable e) { e.printStackTrace(); }
    }
}
