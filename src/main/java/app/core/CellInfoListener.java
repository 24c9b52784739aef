/*
 * Receives cell-info callbacks and, when cell info or location is enabled on the shared holder,
 * refreshes the holder's location and then its cell list. The holder's lastQueryTime is the only
 * throttle state, and it is stamped only after both apply calls return.
 */
package app.core;

import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager.CellInfoCallback;

import java.util.List;

/**
 * Forwards cell-info updates to the {@link CellStateHolder}, at most once per 500 ms.
 * A {@link SecurityException} message is stored in its {@code lastError} field.
 */
public final class CellInfoListener extends CellInfoCallback {
    public final CellStateHolder cgi;

    public CellInfoListener(CellStateHolder cgi) {
        this.cgi = cgi;
    }

    @Override
    public void onCellInfo(List list) {
        try {
            if (this.cgi.cellInfoEnabled || this.cgi.locationEnabled) {
                long now = SystemClock.elapsedRealtime();
                // Elapsed realtime is monotonic, so wall-clock changes do not affect the gap. For
                // example, a last query at 10000 and now at 10400 skips this update.
                if (now - this.cgi.lastQueryTime >= 500) {
                    this.cgi.querying = true;
                    CellLocation cellLocation = this.cgi.getCellLocation();
                    this.cgi.applyLocation(cellLocation);
                    this.cgi.applyCellInfo(list);
                    // If either apply call throws, this line is skipped and the old time stays, so
                    // the next callback retries at once.
                    this.cgi.lastQueryTime = SystemClock.elapsedRealtime();
                }
            }
        } catch (SecurityException e) {
            this.cgi.lastError = e.getMessage();
        } catch (Throwable th) {
            CacheUtil.logError("Cgi", "cellInfo", th);
        }
    }
}
