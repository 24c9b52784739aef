/*
 * Keeps an in-memory list of LocationRecord entries, filled at construction by decrypting each
 * line of the "hisloc" file in the app's files directory. addLocation appends records with
 * per-type deduplication and size caps and sets dirty. getRecentLocations returns up to ten fresh
 * records, unless the caller's wifi and cell lists are both non-empty and either one is large. The
 * constructor also schedules cleanupTask on the supplied handler after a one-minute delay.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recent location records, loaded from an encrypted history file with one entry per line.
 */
public final class LocationHistory {

    private static final long STALE_UPLOAD_MS = 21600000000L;   // records older than this are not returned
    private static final long OUT_MAX_ENTRIES = 10;              // max records returned and kept
    private static final long HISTORY_RETENTION_MS = 60000L;     // delay before the scheduled task runs

    /**
     * Insertion order matters: addLocation appends at the tail and trims from the head, so
     * iteration runs from the earliest added record.
     */
    public final LinkedList entries = new LinkedList<>();
    public File historyFile;
    public final Handler handler;

    public boolean loaded = false;
    public String secretKey = null;
    public boolean dirty;

    public final androidx.compose.ui.platform.n_2 cleanupTask = new androidx.compose.ui.platform.n_2(this, 7);

    public LocationHistory(Context context, Handler handler) {
        this.handler = handler;
        String filesDir = context.getFilesDir().getPath();
        this.secretKey = CacheUtil.getSecretKey(context);
        try {
            this.historyFile = new File(filesDir, "hisloc");
        } catch (Throwable ignored) {
        }
        LinkedList list = this.entries;
        if (list == null || list.size() <= 0) {
            // Each line is turned into bytes, decrypted with the secret key and parsed as UTF-8
            // JSON. A line that fails with an encoding or JSON error is skipped, so one bad line
            // does not drop the rest.
            ArrayList<String> lines = CacheUtil.readLines(this.historyFile);
            for (String line : lines) {
                try {
                    byte[] decoded = FileNames.toBytes(line);
                    byte[] decrypted = CipherUtils.decrypt(this.secretKey, decoded);
                    String json = new String(decrypted, "UTF-8");
                    LocationRecord entry = new LocationRecord();
                    entry.fromJson(new JSONObject(json));
                    list.add(entry);
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Handler h = this.handler;
        if (h != null) {
            h.removeCallbacks(this.cleanupTask);
            this.handler.postDelayed(this.cleanupTask, HISTORY_RETENTION_MS);
        }
    }

    /**
     * Returns up to ten records that are not stale, or null when both lists are non-empty
     * and either one is large enough.
     */
    public final ArrayList getRecentLocations(ArrayList wifiList, ArrayList cellList) {
        // Example: 4 wifi entries and 1 cell entry return null, while 10 wifi entries with an
        // empty cell list fall through to the history scan.
        if (wifiList != null && wifiList.size() > 0
                && cellList != null && cellList.size() > 0) {
            if (wifiList.size() >= 4L || cellList.size() >= 20L) {
                return null;
            }
        }

        long now = System.currentTimeMillis();
        ArrayList result = new ArrayList();
        int added = 0;
        LinkedList list = this.entries;
        Iterator iter = list.iterator();
        // Stale records are skipped but the scan goes on, and it stops once ten have been taken.
        // An empty history yields an empty list, not null.
        while (iter.hasNext()) {
            LocationRecord entry = (LocationRecord) iter.next();
            if (now - entry.time < STALE_UPLOAD_MS) {
                result.add(entry);
                added++;
            }
            if (added == OUT_MAX_ENTRIES) {
                break;
            }
        }
        return result;
    }

    /**
     * Adds a location record unless it is close in time and distance to the last record of
     * the same type, keeping the list bounded.
     */
    public final void addLocation(LocationRecord record, int type) {
        LocationRecord oldestSameType = null;
        LocationRecord newestSameType = null;
        long sameTypeCount = 0L;
        LinkedList list = this.entries;
        Iterator iter = list.iterator();
        // oldestSameType ends as the first match in list order and newestSameType as the last.
        while (iter.hasNext()) {
            LocationRecord entry = (LocationRecord) iter.next();
            if (entry.type == type) {
                if (oldestSameType == null) {
                    oldestSameType = entry;
                }
                newestSameType = entry;
                sameTypeCount++;
            }
        }
        if (newestSameType != null) {
            // The record is dropped, leaving dirty unchanged, when it lies within 20000 ms of the
            // newest same-type record (the difference may be negative) and calculateDistance gives
            // less than 20. Example: 10 s later and 5 away returns early.
            long deltaTime = record.time - newestSameType.time;
            if (deltaTime < 20000L) {
                double[] distanceArgs = {
                    record.latitude, record.longitude,
                    newestSameType.latitude, newestSameType.longitude
                };
                if (CacheUtil.calculateDistance(distanceArgs) < 20.0f) {
                    return;
                }
            }
        }

        // With five same-type entries already present, the oldest of them goes first, and the
        // ten-entry cap is checked afterwards. Example: ten entries, five of this type: one is
        // removed, leaving 9, so removeFirst is skipped and the list ends at ten.
        if (sameTypeCount >= 5L) {
            list.remove(oldestSameType);
        }
        if (list.size() >= (long) OUT_MAX_ENTRIES) {
            list.removeFirst();
        }
        list.add(record);
        this.dirty = true;
    }

}
