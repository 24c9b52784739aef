/*
 * Receives Android telephony callbacks and forwards them to the target object, with type choosing
 * the branch. For type 0 the work runs only while the holder's cellScan or wifiScan flag is set.
 * Cell updates are throttled to one per 500 ms of elapsedRealtime, and most errors are swallowed.
 * The int-based onSignalStrengthChanged is handled only for type 1, and onCellInfoChanged only for
 * type 0; other types defer to PhoneStateListener.
 */
package app.core;

import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.amap.api.mapcore2d.e4_2;
import com.amap.api.mapcore2d.gn;

import java.util.List;

public final class PhoneStateHandler extends PhoneStateListener {
    // Type 0 forwards to a CellStateHolder; other types forward to a gn.
    public final int type;
    /**
     * Cast on each callback according to type; an object of the wrong class throws
     * ClassCastException, which most handlers catch and drop.
     */
    public final Object target;

    public PhoneStateHandler(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        switch (this.type) {
            case 0:
                try {
                    if (((CellStateHolder) this.target).cellScan || ((CellStateHolder) this.target).wifiScan) {
                        // getState 0 is STATE_IN_SERVICE, which restarts the scan, and 1 is
                        // STATE_OUT_OF_SERVICE, which starts it. Emergency-only and power-off
                        // states are ignored.
                        switch (serviceState.getState()) {
                            case 0:
                                try {
                                    ((CellStateHolder) this.target).restartScan(false, false);
                                    return;
                                } catch (Throwable e) {
                                    return;
                                }
                            case 1:
                                ((CellStateHolder) this.target).startScan();
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                } catch (Throwable e) {
                    return;
                }
            default:
                gn manager = (gn) this.target;
                try {
                    switch (serviceState.getState()) {
                        case 0:
                            manager.o();
                            return;
                        case 1:
                            // On out-of-service, k is cleared and b is set to 0. Since 0 matches
                            // neither 1 nor 2, later signal callbacks report -113 until b is set
                            // again.
                            manager.k = null;
                            manager.b = 0;
                            manager.c.clear();
                            manager.e.clear();
                            return;
                        default:
                            return;
                    }
                } catch (Throwable e) {
                    return;
                }
        }
    }

    @Override
    public final void onCellLocationChanged(CellLocation cellLocation) {
        CellStateHolder b;
        switch (this.type) {
            case 0:
                if (((CellStateHolder) this.target).cellScan || ((CellStateHolder) this.target).wifiScan) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    b = (CellStateHolder) this.target;
                    // Drops updates that arrive within 500 ms of the last one. Example: with
                    // lastCellUpdate at 10000, a call at 10300 is skipped and one at 10600 is
                    // processed. The timestamp is taken after updateCells, so the window counts
                    // from when processing finished.
                    if (elapsedRealtime - b.lastCellUpdate >= 500) {
                        try {
                            b.setLocation(cellLocation);
                            // The callback supplies only a CellLocation, so the cell list is
                            // fetched again here.
                            List cells = ((CellStateHolder) this.target).cellInfoList();
                            ((CellStateHolder) this.target).updateCells(cells);
                            ((CellStateHolder) this.target).lastCellUpdate = SystemClock.elapsedRealtime();
                            return;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                gn manager = (gn) this.target;
                try {
                    // Only when j accepts the new location are k and the time in m updated;
                    // otherwise the call has no effect.
                    if (manager.j(cellLocation)) {
                        manager.k = cellLocation;
                        String[] table = e4_2.a;
                        manager.m = SystemClock.elapsedRealtime();
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    return;
                }
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        switch (this.type) {
            case 0:
                // The strength is stored before the scan-flag check, so the latest value is kept
                // even while scanning is off.
                if (signalStrength != null) {
                    ((CellStateHolder) this.target).signalStrength = signalStrength;
                    if (((CellStateHolder) this.target).cellScan || ((CellStateHolder) this.target).wifiScan) {
                        try {
                            CellScanHost host = ((CellStateHolder) this.target).host;
                            if (host != null) {
                                host.refresh();
                                return;
                            }
                            return;
                        } catch (Throwable e) {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                gn manager = (gn) this.target;
                if (signalStrength != null) {
                    try {
                        int phoneType = manager.b;
                        // The default -113 is passed on when b is neither 1 nor 2. For b of 1, the
                        // GSM value in ASU becomes -113 + 2 × ASU, so 15 gives -83. For b of 2,
                        // getCdmaDbm is used as is.
                        int dbm = -113;
                        if (phoneType != 1) {
                            if (phoneType == 2) {
                                dbm = signalStrength.getCdmaDbm();
                            }
                        } else {
                            int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                            String[] table = e4_2.a;
                            dbm = -113 + gsmSignalStrength * 2;
                        }
                        gn.h(manager, dbm);
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onSignalStrengthChanged(int i) {
        // This int form applies the same -113 + 2 × value formula whether b is 1 or 2; for example
        // 10 gives -93.
        switch (this.type) {
            case 1:
                gn manager = (gn) this.target;
                try {
                    int phoneType = manager.b;
                    int dbm = -113;
                    if (phoneType != 1) {
                        if (phoneType == 2) {
                            String[] table = e4_2.a;
                            dbm = -113 + i * 2;
                        }
                    } else {
                        String[] table = e4_2.a;
                        dbm = -113 + i * 2;
                    }
                    gn.h(manager, dbm);
                    return;
                } catch (Throwable e) {
                    return;
                }
            default:
                super.onSignalStrengthChanged(i);
                return;
        }
    }

    @Override
    public void onCellInfoChanged(List list) {
        switch (this.type) {
            case 0:
                try {
                    if (((CellStateHolder) this.target).cellScan || ((CellStateHolder) this.target).wifiScan) {
                        CellScanHost host = ((CellStateHolder) this.target).host;
                        // The host is refreshed on every call while scanning, even when the
                        // throttled update below is skipped.
                        if (host != null) {
                            host.refresh();
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        CellStateHolder b = (CellStateHolder) this.target;
                        if (elapsedRealtime - b.lastCellUpdate >= 500) {
                            b = (CellStateHolder) this.target;
                            // The location is read back from the holder, while the cell list comes
                            // from the callback argument; both are stored only if 500 ms have
                            // passed since the last update.
                            b.setLocation(b.currentCellLocation());
                            ((CellStateHolder) this.target).updateCells(list);
                            ((CellStateHolder) this.target).lastCellUpdate = SystemClock.elapsedRealtime();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                super.onCellInfoChanged(list);
                return;
        }
    }
}
