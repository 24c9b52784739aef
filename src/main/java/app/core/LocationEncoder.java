/*
 * Serializes location inputs as tables in the ProtoWriter held in the inherited field b, returning
 * the finished root table's offset or -1. encodeLocationData first refreshes each cell's g from
 * MathUtil, then writes an inner table and a wrapper table per cell, a vector of the wrappers, a
 * second vector of cached cells with their age in seconds, and a root table joining these to the
 * batch label and type. encodeRecords does the same for scan records with ages from WifiAgeCache,
 * and encodeStatus writes one fix. Every nested table or string is finished before the table
 * pointing to it starts, since its offset comes from endTable or createString.
 */
package app.core;

import android.os.SystemClock;

import androidx.compose.ui.platform.a_2;

import com.loc.du;
import com.loc.dv;
import com.loc.dw;
import com.loc.dx;
import com.loc.dy;

import java.util.ArrayList;

public final class LocationEncoder extends a_2 {
    public LocationEncoder(int initialCapacity, int kind) {
        super(initialCapacity, kind);
    }

    /**
     * Returns -1 as soon as a main-list cell has an unrecognized type; nothing already written is
     * undone here. Unknown cached cells are written with type 0 instead of aborting.
     */
    public final int encodeLocationData(LocationBatch batch) {
        ProtoWriter writer = (ProtoWriter) this.b;
        ArrayList cells = batch.cells;
        ArrayList cachedCells = batch.cachedCells;
        // Pass one stores MathUtil.getCellAge in g for each recognized cell before any table is
        // written, because each wrapper table below copies g as its age.
        if (cells != null && cells.size() != 0) {
            for (du cell : (ArrayList<du>) cells) {
                int first;
                int second;
                if (cell instanceof dw) {
                    dw dwCell = (dw) cell;
                    first = dwCell.j;
                    second = dwCell.k;
                } else if (cell instanceof dx) {
                    dx dxCell = (dx) cell;
                    first = dxCell.j;
                    second = dxCell.k;
                } else if (cell instanceof dy) {
                    dy dyCell = (dy) cell;
                    first = dyCell.j;
                    second = dyCell.k;
                } else {
                    // Cells of other types keep their old g and are skipped here; pass two rejects
                    // them.
                    if (!(cell instanceof dv)) {
                        continue;
                    }

                    // This type builds its key from k and l rather than j and k.
                    dv dvCell = (dv) cell;
                    first = dvCell.k;
                    second = dvCell.l;
                }

                cell.g = MathUtil.getCellAge(MathUtil.cellKey(first, second));
            }
        }

        // cellOffsets[i] receives the wrapper table offset for cells[i], in list order.
        int size = cells.size();
        int[] cellOffsets = new int[size];

        for (int i = 0; i < size; i++) {
            du cell = (du) cells.get(i);
            int cellOffset;
            int cellType;
            if (cell instanceof dw) {
                dw dwCell = (dw) cell;
                // With flag i clear only four fields are written; with it set all nine slots are
                // filled, including the values returned by b() and c().
                if (!dwCell.i) {
                    int j = dwCell.j;
                    int k = dwCell.k;
                    int c = dwCell.c;
                    int l = dwCell.l;
                    int marker = ProtoConstants.marker;
                    writer.startTable(9);
                    writer.addIntField(4, c);
                    writer.addIntField(3, k);
                    writer.addIntField(2, j);
                    writer.addIntField(8, l);
                    cellOffset = writer.endTable();
                } else {
                    int firstValue = dwCell.b();
                    int secondValue = dwCell.c();
                    int j = dwCell.j;
                    int k = dwCell.k;
                    int c = dwCell.c;
                    int m = dwCell.m;
                    int n = dwCell.n;
                    int d = dwCell.d;
                    int l = dwCell.l;
                    int marker = ProtoConstants.marker;
                    writer.startTable(9);
                    writer.addIntField(8, l);
                    writer.addIntField(7, d);
                    writer.addIntField(6, n);
                    writer.addIntField(5, m);
                    writer.addIntField(4, c);
                    writer.addIntField(3, k);
                    writer.addIntField(2, j);
                    writer.addIntField(1, secondValue);
                    writer.addIntField(0, firstValue);
                    cellOffset = writer.endTable();
                }

                // Type codes written below: 1 for dw, 2 for dv, 3 for dx, 4 for dy.
                cellType = 1;
            } else if (cell instanceof dx) {
                dx dxCell = (dx) cell;
                int firstValue = dxCell.b();
                int secondValue = dxCell.c();
                int j = dxCell.j;
                int k = dxCell.k;
                int l = dxCell.l;
                int c = dxCell.c;
                int m = dxCell.m;
                int d = dxCell.d;
                int marker = ProtoConstants.marker;
                writer.startTable(8);
                writer.addIntField(7, d);
                writer.addIntField(6, m);
                writer.addIntField(5, c);
                writer.addIntField(4, l);
                writer.addIntField(3, k);
                writer.addIntField(2, j);
                writer.addIntField(1, secondValue);
                writer.addIntField(0, firstValue);
                cellOffset = writer.endTable();
                cellType = 3;
            } else if (cell instanceof dv) {
                dv dvCell = (dv) cell;
                // As with dw, flag i decides whether d goes into field 6; fields 0 to 5 are
                // written either way.
                if (!dvCell.i) {
                    int j = dvCell.j;
                    int k = dvCell.k;
                    int l = dvCell.l;
                    int m = dvCell.m;
                    int n = dvCell.n;
                    int c = dvCell.c;
                    int marker = ProtoConstants.marker;
                    writer.startTable(7);
                    writer.addIntField(5, c);
                    writer.addIntField(4, n);
                    writer.addIntField(3, m);
                    writer.addIntField(2, l);
                    writer.addIntField(1, k);
                    writer.addIntField(0, j);
                    cellOffset = writer.endTable();
                } else {
                    int j = dvCell.j;
                    int k = dvCell.k;
                    int l = dvCell.l;
                    int m = dvCell.m;
                    int n = dvCell.n;
                    int c = dvCell.c;
                    int d = dvCell.d;
                    int marker = ProtoConstants.marker;
                    writer.startTable(7);
                    writer.addIntField(6, d);
                    writer.addIntField(5, c);
                    writer.addIntField(4, n);
                    writer.addIntField(3, m);
                    writer.addIntField(2, l);
                    writer.addIntField(1, k);
                    writer.addIntField(0, j);
                    cellOffset = writer.endTable();
                }

                cellType = 2;
            } else if (cell instanceof dy) {
                dy dyCell = (dy) cell;
                int firstValue = dyCell.b();
                int secondValue = dyCell.c();
                int j = dyCell.j;
                int k = dyCell.k;
                int l = dyCell.l;
                int c = dyCell.c;
                int m = dyCell.m;
                int d = dyCell.d;
                int marker = ProtoConstants.marker;
                writer.startTable(8);
                writer.addIntField(7, d);
                writer.addIntField(6, m);
                writer.addIntField(5, c);
                writer.addIntField(4, l);
                writer.addIntField(3, k);
                writer.addIntField(2, j);
                writer.addIntField(1, secondValue);
                writer.addIntField(0, firstValue);
                cellOffset = writer.endTable();
                cellType = 4;
            } else {
                // An unknown type yields offset -1, which ends the whole encode at the next check.
                cellType = 0;
                cellOffset = -1;
            }

            if (cellOffset == -1) {
                return -1;
            }

            // The wrapper stores the inner offset, the type code, both flags as 0 or 1 bytes and g
            // cast to short, which keeps the low 16 bits: a g of 40000 is stored as -25536.
            byte hFlag = (byte) (cell.h ? 1 : 0);
            byte iFlag = (byte) (cell.i ? 1 : 0);
            short age = (short) cell.g;
            int marker = ProtoConstants.marker;
            writer.startTable(5);
            writer.addOffsetField(4, cellOffset);
            writer.addShortField(2, age);
            writer.addByteField(3, (byte) cellType);
            writer.addByteField(1, iFlag);
            writer.addByteField(0, hFlag);
            cellOffsets[i] = writer.endTable();
        }

        int labelOffset = writer.createString(batch.label);
        int vectorMarker = ProtoConstants.marker;
        // The vector is filled from the last index down to 0; every slot of cellOffsets is set by
        // now, because an unknown type would already have returned.
        writer.startVector(4, size, 4);
        size--;
        for (; size >= 0; size--) {
            writer.addOffset(cellOffsets[size]);
        }

        int cellsVector = writer.endVector();
        // cachedCells must be non-null; an empty list yields an empty vector.
        int cachedSize = cachedCells.size();
        int[] cachedOffsets = new int[cachedSize];

        for (int i = 0; i < cachedSize; i++) {
            du cell = (du) cachedCells.get(i);
            // Seconds since the cell was last seen, capped to fit a short.
            long age = (SystemClock.elapsedRealtime() - cell.e) / 1000L;
            // Example: last seen 45,500 ms ago gives 45; a negative result, when e is ahead of
            // elapsedRealtime, or any value above 32767 becomes 32767, so the short cast never
            // wraps.
            if (age > 32767L || age < 0L) {
                age = 32767L;
            }

            int entryOffset;
            int entryType;
            if (cell instanceof dw) {
                dw dwCell = (dw) cell;
                // dw, dx and dy entries all go through ProtoConstants.encodeCell with their j, k
                // and the capped age, under type 1.
                entryOffset = ProtoConstants.encodeCell(writer, dwCell.j, dwCell.k, (short) ((int) age));
                entryType = 1;
            } else if (!(cell instanceof dx)) {
                if (cell instanceof dv) {
                    dv dvCell = (dv) cell;
                    int j = dvCell.j;
                    int k = dvCell.k;
                    int l = dvCell.l;
                    int marker = ProtoConstants.marker;
                    // dv entries are written inline with j, k, l, the age and a constant byte 2 in
                    // field 0, under type 2.
                    writer.startTable(5);
                    writer.addIntField(3, l);
                    writer.addIntField(2, k);
                    writer.addIntField(1, j);
                    writer.addShortField(4, (short) ((int) age));
                    writer.addByteField(0, (byte) 2);
                    entryOffset = writer.endTable();
                    entryType = 2;
                } else if (cell instanceof dy) {
                    dy dyCell = (dy) cell;
                    entryOffset = ProtoConstants.encodeCell(writer, dyCell.j, dyCell.k, (short) ((int) age));
                    entryType = 1;
                } else {
                    // Unknown cached types are still written, with type 0 and offset 0, rather
                    // than ending the encode.
                    entryType = 0;
                    entryOffset = 0;
                }
            } else {
                dx dxCell = (dx) cell;
                entryOffset = ProtoConstants.encodeCell(writer, dxCell.j, dxCell.k, (short) ((int) age));
                entryType = 1;
            }

            byte typeByte = (byte) entryType;
            int marker = ProtoConstants.marker;
            writer.startTable(2);
            writer.addOffsetField(1, entryOffset);
            writer.addByteField(0, typeByte);
            cachedOffsets[i] = writer.endTable();
        }

        writer.startVector(4, cachedSize, 4);

        for (int i = cachedSize - 1; i >= 0; i--) {
            writer.addOffset(cachedOffsets[i]);
        }

        int cachedVector = writer.endVector();
        // Root fields: 0 label string, 1 batch type, 2 cells vector, 3 cached vector.
        byte type = batch.type;
        writer.startTable(4);
        writer.addOffsetField(3, cachedVector);
        writer.addOffsetField(2, cellsVector);
        writer.addOffsetField(0, labelOffset);
        writer.addByteField(1, type);
        return writer.endTable();
    }

    /**
     * Pass one overwrites each record's age; pass two writes one table per record. An empty list
     * writes nothing and returns -1.
     */
    public final int encodeRecords(long connectedMac, ArrayList records) {
        for (LocationRecord2 record : (ArrayList<LocationRecord2>) records) {
            long mac = record.mac;
            short age;
            // The lookup holds the MathUtil class lock, so it is serialized with any other code
            // locking MathUtil.class.
            synchronized (MathUtil.class) {
                age = WifiAgeCache.getAge(WifiAgeCache.getInstance().entries, mac);
            }
            record.age = age;
        }

        int size = records.size();
        if (size > 0) {
            int[] offsets = new int[size];

            for (int i = 0; i < size; i++) {
                LocationRecord2 record = (LocationRecord2) records.get(i);
                int ssidOffset = ((ProtoWriter) this.b).createString(record.ssid);
                long mac = record.mac;
                int connected;
                // A MAC of -1 is never marked connected, so passing -1 as connectedMac marks no
                // record.
                if (mac == connectedMac && mac != -1L) {
                    connected = 1;
                } else {
                    connected = 0;
                }

                ProtoWriter writer = (ProtoWriter) this.b;
                short rssi = (short) record.rssi;
                short age = record.age;
                short frequency = (short) record.frequency;
                int marker = ProtoConstants.marker;
                writer.startTable(6);
                writer.addLongField(1, mac);
                writer.addOffsetField(3, ssidOffset);
                writer.addShortField(5, frequency);
                writer.addShortField(4, age);
                writer.addShortField(2, rssi);
                // Field 0 exists only in the connected record's table; the byte is stored straight
                // into the buffer at the decremented space index and slot(0) is called, instead of
                // addByteField.
                if (connected != 0) {
                    writer.prep(1, 0);
                    writer.buffer.put(--writer.space, (byte) connected);
                    writer.slot(0);
                }

                offsets[i] = writer.endTable();
            }

            ProtoWriter writer = (ProtoWriter) this.b;
            int marker = ProtoConstants.marker;
            writer.startVector(4, size, 4);

            for (int i = size - 1; i >= 0; i--) {
                writer.addOffset(offsets[i]);
            }

            int vector = writer.endVector();
            // The root table has one field, the offset of the record vector.
            ProtoWriter rootWriter = (ProtoWriter) this.b;
            rootWriter.startTable(1);
            rootWriter.addOffsetField(0, vector);
            return rootWriter.endTable();
        }

        return -1;
    }

    /**
     * Coordinates become integers in millionths of a degree, truncated toward zero: a latitude of
     * 39.9087654 gives 39908765. Accuracy, bearing and altitude lose their fractions, and speed is
     * narrowed to a short.
     */
    public final int encodeStatus(LocationFix fix) {
        long updateTime = fix.updateTime;
        long time = fix.time;
        int longitude = (int)(fix.longitude * 1000000.0D);
        int latitude = (int)(fix.latitude * 1000000.0D);
        int accuracy = (int)fix.accuracy;
        int bearing = (int)fix.bearing;
        int altitude = (int)fix.altitude;
        short speed = (short)((int)fix.speed);
        byte source = fix.source;
        int marker = ProtoConstants.marker;
        ((ProtoWriter) this.b).startTable(10);
        ((ProtoWriter) this.b).addLongField(1, updateTime);
        ((ProtoWriter) this.b).addLongField(0, time);
        ((ProtoWriter) this.b).addIntField(6, altitude);
        ((ProtoWriter) this.b).addIntField(5, bearing);
        ((ProtoWriter) this.b).addIntField(4, accuracy);
        ((ProtoWriter) this.b).addIntField(3, latitude);
        ((ProtoWriter) this.b).addIntField(2, longitude);
        ((ProtoWriter) this.b).addShortField(7, speed);
        ((ProtoWriter) this.b).addByteField(8, source);
        return ((ProtoWriter) this.b).endTable();
    }
}
