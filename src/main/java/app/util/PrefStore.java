/*
 * Persists strings and serialized objects, one file per key, with a single store per cache
 * subdirectory memoized by getInstance. Each store's CacheManager totals the bytes in its
 * directory and records when each file was last written or read. Writes remove the old file
 * through removed, write the new one, then call written, so cacheSize follows the disk as long as
 * every change goes through this class.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 文件缓存：每个名字一个目录（应用缓存目录下），每个键一个文件；字符串按 UTF-8 存，对象按 Java 序列化存（须可序列化）。
 */
public class PrefStore {

    /**
     * Read and written only inside synchronized getInstance; keys are absolute directory paths, so
     * one path always maps to one store.
     */
    private static final Map<String, PrefStore> INSTANCES = new HashMap<>();

    public final CacheManager cacheManager;

    /**
     * 缓存目录、已用大小和各文件的最近使用时间
     */
    public static class CacheManager {
        public final File cacheDir;
        public final AtomicLong cacheSize = new AtomicLong();
        public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());

        CacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    cacheSize.addAndGet(file.length());
                    lastUsageDates.put(file, file.lastModified());
                }
            }
        }

        /**
         * 键对应的缓存文件
         */
        public File newFile(String key) {
            // The file name is the key's hashCode in decimal, so keys with equal hashes share one
            // file: "Aa" and "BB" both hash to 2112, and writing one replaces the other. A null
            // key throws NullPointerException.
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }

        void written(File file) {
            cacheSize.addAndGet(file.length());
            lastUsageDates.put(file, System.currentTimeMillis());
        }

        void removed(File file) {
            if (file.exists()) {
                cacheSize.addAndGet(-file.length());
                file.delete();
            }
            lastUsageDates.remove(file);
        }
    }

    private PrefStore(File dir) {
        dir.mkdirs();
        cacheManager = new CacheManager(dir);
    }

    public static synchronized PrefStore getInstance(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        String key = dir.getAbsolutePath();
        PrefStore store = INSTANCES.get(key);
        if (store == null) {
            store = new PrefStore(dir);
            INSTANCES.put(key, store);
        }
        return store;
    }

    public static PrefStore get(Context context, String name) {
        return getInstance(context, name);
    }

    // ---- 字符串 ----

    public void putString(String key, String value) {
        File file = cacheManager.newFile(key);
        // Removing first subtracts the old length before written adds the new one: replacing 100
        // bytes with 40 moves cacheSize by -100 and then by +40.
        cacheManager.removed(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A null value leaves an empty file, so getAsString then returns an empty string
            // instead of null.
            out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheManager.written(file);
    }

    public void put(String key, String value) {
        // Overload choice follows the static type: a String passed as Object goes to putObject, is
        // stored serialized, and must be read back with getAsObject.
        putString(key, value);
    }

    /**
     * 没有时为 null
     */
    public String getAsString(String key) {
        File file = cacheManager.newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            cacheManager.lastUsageDates.put(file, System.currentTimeMillis());
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getString(String key) {
        return getAsString(key);
    }

    // ---- 对象 ----

    public void putObject(String key, Object value) {
        File file = cacheManager.newFile(key);
        cacheManager.removed(file);
        // After a null value the key behaves as removed: the old file is gone and getAsObject
        // returns null.
        if (value == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // Try-with-resources has already closed the stream when this runs; deleting the
            // partial file and skipping written keeps the failed write out of cacheSize.
            file.delete();
            return;
        }
        cacheManager.written(file);
    }

    public void put(String key, Object value) {
        putObject(key, value);
    }

    public void saveObject(String key, Object value) {
        putObject(key, value);
    }

    public void saveConfig(String key, Object value) {
        putObject(key, value);
    }

    /**
     * 没有或读不出时为 null
     */
    public Object getAsObject(String key) {
        File file = cacheManager.newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The use time is refreshed as soon as the stream opens, before readObject, so a read
            // that then fails still counts as a use.
            cacheManager.lastUsageDates.put(file, System.currentTimeMillis());
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object getObject(String key) {
        return getAsObject(key);
    }

    public void remove(String key) {
        cacheManager.removed(cacheManager.newFile(key));
    }

    public void clear() {
        File[] files = cacheManager.cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                cacheManager.removed(file);
            }
        }
        // Setting zero after the loop removes any difference left between the counter and the
        // lengths that were subtracted.
        cacheManager.cacheSize.set(0);
    }
}
