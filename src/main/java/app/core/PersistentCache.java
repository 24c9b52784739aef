/*
 * Keeps a concurrent map from record key to CacheEntry holding version, timestamp and last-seen
 * time, loaded at construction from a file of hex lines decrypted with the device id. type selects
 * the record kind: 0 means CellRecord, any other value LocationRecord2, and each key, version and
 * timestamp accessor switches on it. refresh runs updateEntry over a list so each record carries
 * the time its current version was first seen, marking the cache dirty when entries are added or
 * change.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class PersistentCache {
    public boolean dirty;
    public final int type;
    public boolean loaded;
    public final ConcurrentHashMap entries;
    public String deviceId;
    public final androidx.compose.ui.platform.n_2 cleaner;
    public Handler handler;
    public File file;

    /**
     * Without a context nothing is loaded, and handler, file and device id stay unset.
     */
    public PersistentCache(final Context context, String name, final Handler handler, final int n) {
        this.type = n;
        this.loaded = false;
        this.entries = new ConcurrentHashMap<>();
        this.deviceId = null;
        this.cleaner = new androidx.compose.ui.platform.n_2(this, 6);
        if (context != null) {
            this.handler = handler;
            if (TextUtils.isEmpty(name)) {
                name = "unknow";
            }
            // The device id is the key used to decrypt each stored line.
            this.deviceId = CacheUtil.getDeviceId(context);
            final String path = context.getFilesDir().getPath();
            try {
                this.file = new File(path, name);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            final File file = this.file;
            try {
                // Each line is hex text that decrypts to key,version,timestamp and optionally
                // last-seen; for example "k,-60,1000,500" gives key k, version -60, timestamp
                // 1000, last seen 500.
                for (final String line : (ArrayList<String>) CacheUtil.readLines(file)) {
                    try {
                        final byte[] decrypted = CipherUtils.decrypt(this.deviceId, HexEncoder.decode(line));
                        final String[] split = new String(decrypted, "UTF-8").split(",");
                        long elapsedRealtime;
                        if (split.length >= 4) {
                            elapsedRealtime = Long.parseLong(split[3]);
                        } else {
                            // Lines with only three fields get the current elapsed time as last
                            // seen.
                            elapsedRealtime = SystemClock.elapsedRealtime();
                        }
                        this.entries.put(split[0], new CacheEntry(Integer.parseInt(split[1]), Long.parseLong(split[2]), elapsedRealtime));
                    } catch (Throwable t) {
                        // A damaged line invalidates the whole cache file
                        if (file.exists()) {
                            // Parsing goes on with the next line, and entries read before the
                            // failure stay in memory.
                            file.delete();
                        }
                        t.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Writes the time onto the record of the current type; null records are ignored.
     */
    public final void setTimestamp(final Object o, final long n) {
        switch (this.type) {
            default: {
                final LocationRecord2 locationRecord2 = (LocationRecord2) o;
                if (locationRecord2 != null) {
                    locationRecord2.time = n;
                    break;
                }
                break;
            }
            case 0: {
                final CellRecord cellRecord = (CellRecord) o;
                if (cellRecord != null) {
                    cellRecord.time = n;
                    break;
                }
                break;
            }
        }
    }

    public final void refresh(final ArrayList list) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        for (final Object o : list) {
            updateEntry(o, elapsedRealtime);
        }
        // dirty is also set whenever the map holds at least as many entries as the list, e.g. 10
        // entries and a 6-record list.
        if (entries.size() >= list.size()) {
            dirty = true;
        }
        // getCleanInterval returns 100 or 1000, so only the size bound of 16384 triggers this; the
        // map is then rebuilt from the current list alone, reusing the timestamps updateEntry just
        // set.
        if (entries.size() > 16384 || getCleanInterval() <= 0L) {
            entries.clear();
            for (final Object o : list) {
                entries.put(buildKey(o), new CacheEntry(getVersion(o), getTimestamp(o), elapsedRealtime));
            }
        }
    }

    public final long getExpireMillis() {
        int n = 60000;
        switch (this.type) {
            default: {
                return n;
            }
            case 0: {
                n = 120000;
                return n;
            }
        }
    }

    /**
     * Wi-Fi records key on ssid#bssid, so one BSSID under two SSIDs gives two entries; cells use
     * their own key(); null gives an empty key.
     */
    public final String buildKey(final Object o) {
        switch (this.type) {
            default: {
                final LocationRecord2 locationRecord2 = (LocationRecord2) o;
                String string;
                if (locationRecord2 == null) {
                    string = "";
                }
                else {
                    string = locationRecord2.ssid + "#" + locationRecord2.bssid;
                }
                return string;
            }
            case 0: {
                final CellRecord cellRecord = (CellRecord) o;
                String key;
                if (cellRecord == null) {
                    key = "";
                }
                else {
                    key = cellRecord.key();
                }
                return key;
            }
        }
    }

    /**
     * Skips null records and negative timestamps. A known entry always gets its last-seen time
     * updated; if the version changed, record and entry are restamped with now, else the record
     * takes the stored timestamp. Example: level -60 first seen at 1000 and again at 5000 keeps
     * 1000; level -70 at 9000 restamps to 9000.
     */
    public final void updateEntry(final Object o, final long n) {
        if (o == null || this.getTimestamp(o) < 0L) {
            return;
        }
        final String buildKey = this.buildKey(o);
        final CacheEntry cacheEntry = (CacheEntry) this.entries.get(buildKey);
        if (cacheEntry == null) {
            this.setTimestamp(o, n);
            this.entries.put(buildKey, new CacheEntry(this.getVersion(o), this.getTimestamp(o), n));
            this.dirty = true;
        }
        else {
            cacheEntry.lastSeen = n;
            if (cacheEntry.version != this.getVersion(o)) {
                this.setTimestamp(o, n);
                cacheEntry.version = this.getVersion(o);
                cacheEntry.timestamp = this.getTimestamp(o);
                this.dirty = true;
            }
            else {
                this.setTimestamp(o, cacheEntry.timestamp);
            }
        }
    }

    /**
     * The version is the Wi-Fi level or cell signal, so any change in the reading counts as a new
     * version; null yields -113 or 99.
     */
    public final int getVersion(final Object o) {
        switch (this.type) {
            default: {
                final LocationRecord2 locationRecord2 = (LocationRecord2) o;
                int level;
                if (locationRecord2 == null) {
                    level = -113;
                }
                else {
                    level = locationRecord2.level;
                }
                return level;
            }
            case 0: {
                final CellRecord cellRecord = (CellRecord) o;
                int signal;
                if (cellRecord == null) {
                    signal = 99;
                }
                else {
                    signal = cellRecord.signal;
                }
                return signal;
            }
        }
    }

    public final long getCleanInterval() {
        int n = 1000;
        switch (this.type) {
            default: {
                return n;
            }
            case 0: {
                n = 100;
                return n;
            }
        }
    }

    public final long getTimestamp(final Object o) {
        switch (this.type) {
            default: {
                final LocationRecord2 locationRecord2 = (LocationRecord2) o;
                long time;
                if (locationRecord2 == null) {
                    time = 0L;
                }
                else {
                    time = locationRecord2.time;
                }
                return time;
            }
            case 0: {
                final CellRecord cellRecord = (CellRecord) o;
                long time;
                if (cellRecord == null) {
                    time = 0L;
                }
                else {
                    time = cellRecord.time;
                }
                return time;
            }
        }
    }
}
