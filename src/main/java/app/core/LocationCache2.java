/*
 * Builds an encoded location report only when the position, the cell set or the Wi-Fi scan has
 * changed enough since the previous call, and separately assembles parameter strings for a
 * request. The same fields hold different things by constructor: the default mode keeps a
 * LocationFix, a nested mode-1 instance for cells, a HistoryBuffer for Wi-Fi and a ProtoEncoder;
 * mode 1 keeps a LocationBatch and up to three remembered cells; the string constructor keeps
 * name, key and extra for buildParams. buildResponse checks movement first, then cells, then
 * Wi-Fi, and writes whichever parts changed into a three-slot table.
 */
package app.core;

import android.os.SystemClock;

import buffers.HistoryBuffer;

import com.loc.du;
import com.loc.l_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import sorting.RecordComparator;

public final class LocationCache2 {
    public static volatile LocationCache2 instance;
    public static final Object lock = new Object();

    /**
     * A LocationFix in the default mode, a LocationBatch in mode 1, the extra string after the
     * string constructor; each method casts it to what its mode expects.
     */
    public final Object state;
    /**
     * Default mode: the nested mode-1 cell cache. Mode 1: the primary cell last recorded. String
     * constructor: the name.
     */
    public Object subCache;
    /**
     * Default mode: the HistoryBuffer for Wi-Fi scans. Mode 1: the secondary cell last recorded.
     * String constructor: the name again, sent as the label.
     */
    public Object history;
    /**
     * Default mode: the ProtoEncoder. Mode 1: the remembered cells, at most three. For
     * buildParams: a String[] of package names, null until assigned.
     */
    public Object items;
    /**
     * Default mode: the location of the last request past the 10 m check. Mode 1: where cells were
     * last recorded. String constructor: the key.
     */
    public Object lastLocation;

    public LocationCache2(int mode) {
        switch (mode) {
            case 1: {
                // Cell cache: keeps the current cell batch and up to three remembered cells
                final LocationBatch batch = new LocationBatch();
                batch.cells = new ArrayList<>();
                batch.recent = new ArrayList<>();
                this.state = batch;
                this.items = new ArrayList<>(3);
                return;
            }
            default: {
                this.state = new LocationFix();
                this.subCache = new LocationCache2(1);
                final HistoryBuffer buffer = new HistoryBuffer(10, false);
                buffer.lastScan = new ArrayList<>();
                buffer.selected = new ArrayList<>();
                this.history = buffer;
                this.items = new ProtoEncoder(2048, 2);
                return;
            }
        }
    }

    /**
     * name goes into both subCache and history, so buildParams sends it as both name and label.
     */
    public LocationCache2(final String key, final String name, final String extra) {
        this.items = null;
        this.subCache = name;
        this.history = name;
        this.state = extra;
        this.lastLocation = key;
    }

    /**
     * Returns null when the request lies under 10 m from the previous accepted one, or when
     * neither cells nor Wi-Fi changed enough; otherwise a ResponseBuffer built from 0 and the
     * encoded bytes, which stay null if encoding throws.
     */
    public ResponseBuffer buildResponse(final LocationRequest locationRequest) {
        final long currentTimeMillis = System.currentTimeMillis();
        SystemClock.elapsedRealtime();
        final LocationFix previous = (LocationFix) this.lastLocation;
        // Skip requests that moved less than 10 m since the last one
        if (previous != null && !(locationRequest.location.distanceTo(previous) >= 10.0)) {
            // This return skips the update of lastLocation at the end, so distance is measured
            // from the last request that got past here and slow drift adds up until it reaches 10
            // m; a NaN distance also returns here.
            return null;
        }
        final LocationCache2 cellCache = (LocationCache2) this.subCache;
        final LocationFix location = locationRequest.location;
        final boolean cellDisabled = locationRequest.cellDisabled;
        final byte cellType = locationRequest.cellType;
        final String cellKey = locationRequest.cellKey;
        final ArrayList cellList = locationRequest.cellList;
        LocationBatch batch;
        cells:
        {
            // With cells disabled no cell part is sent, and the remembered cells and last cell
            // location stay as they were.
            if (cellDisabled) {
                ((LocationBatch) cellCache.state).reset();
                batch = null;
            } else {
                final LocationBatch pending = (LocationBatch) cellCache.state;
                final ArrayList cells = pending.cells;
                pending.reset();
                pending.cellType = cellType;
                pending.cellKey = cellKey;
                if (cellList != null) {
                    cells.addAll(cellList);
                    // A cell with h set becomes primary when i is clear and secondary when i is
                    // set; a later match overwrites an earlier one, so the last of each kind wins.
                    for (final du cell : (ArrayList<du>) cells) {
                        final boolean flagged = cell.i;
                        if (!flagged && cell.h) {
                            pending.primary = cell;
                            continue;
                        }
                        if (flagged && cell.h) {
                            pending.secondary = cell;
                        }
                    }
                }
                final du primary = pending.primary;
                // With no primary the secondary stands in, so a batch without any h cell has no
                // active cell and sends no cell part.
                pending.active = primary == null ? pending.secondary : primary;
                if (((LocationBatch) cellCache.state).active != null) {
                    final LocationFix cachedFix = (LocationFix) cellCache.lastLocation;
                    if (cachedFix != null) {
                        final float accuracy = location.accuracy;
                        // The allowed movement grows as accuracy worsens: accuracy 15 allows 2000
                        // m, 5 allows 500 m, and 2 or less allows 100 m.
                        final float limit = accuracy > 10.0F ? 2000.0F : accuracy > 2.0F ? 500.0F : 100.0F;
                        // Unchanged cells and small movement: nothing new to report
                        if (!(location.distanceTo(cachedFix) > limit)
                                && (LocationBatch.same(((LocationBatch) cellCache.state).primary, (du) cellCache.subCache)
                                && LocationBatch.same(((LocationBatch) cellCache.state).secondary, (du) cellCache.history))) {
                            batch = null;
                            break cells;
                        }
                    }
                    final LocationBatch current = (LocationBatch) cellCache.state;
                    // This batch's primary, secondary and the current location become the base for
                    // the next comparison.
                    cellCache.subCache = current.primary;
                    cellCache.history = current.secondary;
                    cellCache.lastLocation = location;
                    MathUtil.prepare(current.cells);
                    final LocationBatch updated = (LocationBatch) cellCache.state;
                    // Holding the list's lock across the inserts and the copy into recent means
                    // other code locking it sees the list only before or after this update.
                    synchronized ((ArrayList) cellCache.items) {
                        for (final du cell : (ArrayList<du>) updated.cells) {
                            if (cell != null && cell.h) {
                                // A copy is stored, its e set to the current elapsed time, which
                                // insertSorted compares to find the oldest remembered cell.
                                final du copy = cell.a();
                                copy.e = SystemClock.elapsedRealtime();
                                cellCache.insertSorted(copy);
                            }
                        }
                        ((LocationBatch) cellCache.state).recent.clear();
                        ((LocationBatch) cellCache.state).recent.addAll((ArrayList) cellCache.items);
                    }
                    batch = (LocationBatch) cellCache.state;
                } else {
                    batch = null;
                }
            }
        }
        final HistoryBuffer buffer = (HistoryBuffer) this.history;
        final LocationFix fix = locationRequest.location;
        final ArrayList wifiList = locationRequest.wifiList;
        final boolean wifiEnabled = locationRequest.wifiEnabled;
        final long scanTime = locationRequest.wifiScanTime;
        ArrayList selected = (ArrayList) buffer.selected;
        final ArrayList lastScan = (ArrayList) buffer.lastScan;
        int changed;
        if (!wifiEnabled) {
            changed = 0;
        } else {
            // A scan counts only if fresh: under 2000 ms old when accuracy is 10 or worse, else
            // under 3500 ms; stale, missing or empty scans leave Wi-Fi unchanged.
            final int maxAge = fix.accuracy >= 10.0F ? 2000 : 3500;
            if (scanTime > 0L && currentTimeMillis - scanTime < maxAge && wifiList != null && wifiList.size() > 0) {
                final LocationFix lastFix = (LocationFix) buffer.lastFix;
                if (lastFix != null) {
                    final float accuracy = fix.accuracy;
                    // Moving past this limit is a change regardless of the scan: accuracy 15
                    // allows 200 m, 5 allows 50 m, 2 or less allows 10 m.
                    final float limit = accuracy > 10.0F ? 200.0F : accuracy > 2.0F ? 50.0F : 10.0F;
                    if (fix.distanceTo(lastFix) > limit) {
                        changed = 1;
                    } else {
                        changed = 0;
                    }
                    if (changed == 0) {
                        // Compare the new scan with the previous one by access point
                        int similar;
                        if (lastScan == null) {
                            similar = 0;
                        } else {
                            final int size = wifiList.size();
                            final int lastSize = lastScan.size();
                            final int total = size + lastSize;
                            List smaller;
                            List larger;
                            if (size > lastSize) {
                                larger = wifiList;
                                smaller = lastScan;
                            } else {
                                smaller = wifiList;
                                larger = lastScan;
                            }
                            final int largerSize = larger.size();
                            final HashMap hashMap = new HashMap<>(largerSize);
                            for (final LocationRecord2 record : (List<LocationRecord2>) larger) {
                                hashMap.put(record.bssid, 1);
                            }
                            int matches = 0;
                            for (final LocationRecord2 record : (List<LocationRecord2>) smaller) {
                                if ((Integer) hashMap.get(record.bssid) != null) {
                                    matches++;
                                }
                            }
                            // Similar when matches reach a quarter of both scans together: with 8
                            // new and 8 old access points the total is 16, so 4 matches give 8 >=
                            // 8 and count as similar, 3 do not.
                            similar = matches * 2.0 >= total * 0.5 ? 1 : 0;
                        }
                        changed = similar ^ 1;
                    }
                } else {
                    // Without a previous fix there is nothing to compare against, so the first
                    // fresh scan counts as changed.
                    changed = 1;
                }
            } else {
                changed = 0;
            }
        }
        if (changed != 0) {
            selected.clear();
            if (wifiList != null) {
                final ArrayList unique = new ArrayList<>();
                // Keyed by bssid, so only the last record for each access point survives.
                final HashMap byLevel = new HashMap<>();
                for (int i = 0; i < wifiList.size(); i++) {
                    final LocationRecord2 record = (LocationRecord2) wifiList.get(i);
                    byLevel.put(record.bssid, record);
                }
                unique.addAll(byLevel.values());
                Collections.sort(unique, new RecordComparator(4));
                int count = unique.size();
                // Only the first 40 records in RecordComparator order are sent.
                if (count > 40) {
                    count = 40;
                }
                for (int i = 0; i < count; i++) {
                    selected.add(unique.get(i));
                }
            }
            // The raw scan, duplicates included, and its fix become the base for the next
            // comparison.
            lastScan.clear();
            lastScan.addAll(wifiList);
            buffer.lastFix = fix;
        } else {
            // null tells the encoding step below to leave out the Wi-Fi part.
            selected = null;
        }
        ResponseBuffer responseBuffer;
        if (batch == null && selected == null) {
            responseBuffer = null;
        } else {
            // The state fix is reused, overwritten with the request's location and the current
            // wall-clock time.
            final LocationFix locationFix = (LocationFix) this.state;
            final LocationFix source = locationRequest.location;
            locationFix.provider = locationRequest.provider;
            locationFix.time = currentTimeMillis;
            locationFix.latitude = source.latitude;
            locationFix.longitude = source.longitude;
            locationFix.altitude = source.altitude;
            locationFix.bearing = source.bearing;
            locationFix.accuracy = source.accuracy;
            locationFix.speed = source.speed;
            final ProtoEncoder protoEncoder = (ProtoEncoder) this.items;
            final long wifiTime = locationRequest.wifiUpdateTime;
            final ProtoWriter protoWriter = (ProtoWriter) protoEncoder.writer;
            // The writer is initialised over the encoder's buffer on every call, before any part
            // is encoded.
            protoWriter.init((ByteBuffer) protoEncoder.buffer);
            byte[] payload = null;
            try {
                final int locationOffset = protoEncoder.encodeLocation(locationFix);
                int cellsOffset;
                ArrayList batchCells;
                if (batch != null && (batchCells = batch.cells) != null && batchCells.size() > 0) {
                    cellsOffset = protoEncoder.encodeCells(batch);
                } else {
                    // -1 marks a missing part; only positive offsets are added to the table.
                    cellsOffset = -1;
                }
                int wifiOffset;
                if (selected != null && selected.size() > 0) {
                    wifiOffset = protoEncoder.encodeWifi(wifiTime, selected);
                } else {
                    wifiOffset = -1;
                }
                int layout = ResponseTable.layout;
                // Slot 0 holds the location, 1 the Wi-Fi part and 2 the cells; absent parts leave
                // their slot empty.
                protoWriter.startTable(3);
                protoWriter.addOffset(0, locationOffset);
                if (cellsOffset > 0) {
                    protoWriter.addOffset(2, cellsOffset);
                }
                if (wifiOffset > 0) {
                    protoWriter.addOffset(1, wifiOffset);
                }
                protoWriter.finish(protoWriter.endTable());
                payload = protoWriter.sizedByteArray();
            } catch (Throwable t) {
                // Encoding failures leave the payload empty
            }
            responseBuffer = new ResponseBuffer(0, payload);
        }
        this.lastLocation = locationRequest.location;
        return responseBuffer;
    }

    /**
     * Needs items set to a String[] of package names, which the string constructor leaves null, or
     * it throws l_2. Packages are joined with a semicolon after each, so {"a", "b"} becomes
     * "a;b;"; label, key, packages and edition are also stored through TextEncoder.encode.
     */
    public RequestData buildParams() throws l_2 {
        final String[] packages = (String[]) this.items;
        if (packages == null) {
            throw new l_2("sdk packages is null");
        }
        final RequestData requestData = new RequestData();
        requestData.name = (String) this.subCache;
        final String label = requestData.label = (String) this.history;
        requestData.key = (String) this.lastLocation;
        final String extra = (String) this.state;
        requestData.type = 1;
        requestData.edition = "standard";
        requestData.packages = packages;
        requestData.encodedLabel = TextEncoder.encode(label);
        requestData.encodedKey = TextEncoder.encode(requestData.key);
        TextEncoder.encode(extra);
        final String[] packageList = requestData.packages;
        String joined = null;
        if (packageList != null) {
            try {
                final StringBuilder sb = new StringBuilder();
                for (final String packageName : packageList) {
                    sb.append(packageName);
                    sb.append(";");
                }
                joined = sb.toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        requestData.encodedPackages = TextEncoder.encode(joined);
        requestData.encodedEdition = TextEncoder.encode(requestData.edition);
        return requestData;
    }

    /**
     * Keeps at most three cells and does not sort: an equal stored cell is updated in place, a new
     * cell is appended while fewer than three are kept, and otherwise it replaces the stored cell
     * with the smallest e if its own e is larger. Example: stored e values 100, 50, 80 and a new
     * cell with e 120 remove the 50 and append the new one.
     */
    public void insertSorted(final du cell) {
        final ArrayList items = (ArrayList) this.items;
        final int size = ((ArrayList<du>) items).size();
        if (size == 0) {
            ((ArrayList<du>) items).add(cell);
            return;
        }
        long oldest = Long.MAX_VALUE;
        int oldestIndex = -1;
        int found = 0;
        search: {
            for (int i = 0; i < size; ++i) {
                final du existing = (du) ((ArrayList<du>) items).get(i);
                if (!cell.equals(existing)) {
                    // oldestIndex follows the running minimum; on ties the later index wins.
                    oldest = Math.min(oldest, existing.e);
                    if (oldest != existing.e) {
                        continue;
                    }
                    oldestIndex = i;
                } else {
                    final int c = cell.c;
                    if (c != existing.c) {
                        existing.e = c;
                        existing.c = c;
                    }
                    found = 1;
                    break search;
                }
            }
            found = 0;
        }
        if (found != 0) {
            return;
        }
        if (size < 3) {
            ((ArrayList<du>) items).add(cell);
            return;
        }
        // Replace the oldest remembered cell with a newer one
        if (cell.e > oldest && oldestIndex < size) {
            ((ArrayList<du>) items).remove(oldestIndex);
            ((ArrayList<du>) items).add(cell);
        }
    }

}
