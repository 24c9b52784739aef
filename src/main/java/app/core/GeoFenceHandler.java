/*
 * Routes Android messages to a shared com.loc.a_2 object, picking one of two dispatch tables by
 * the mode fixed at construction. Mode 0 maps what codes 0 to 13 onto calls on that object, mostly
 * passing the message's data Bundle straight through. Any other mode, including the 1 set by the
 * one-argument constructor, handles result codes 1000 to 1002. Messages run on the given looper,
 * or on the constructing thread's looper for the short constructor, so calls into the object
 * happen one at a time there. Unknown codes are ignored, and each branch catches every Throwable,
 * so a failing call never escapes handleMessage.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import app.location.model.GeoFence;
import tasks.LocationOption;

public final class GeoFenceHandler extends Handler {

    /**
     * Chooses the dispatch table: 0 selects the command codes 0 to 13, and any other value selects
     * the result codes 1000 to 1002.
     */
    public final int mode;
    public final com.loc.a_2 geoFenceManager;

    /**
     * Binds to the calling thread's looper and fixes mode at 1, so an instance built this way only
     * reacts to codes 1000, 1001 and 1002.
     */
    public GeoFenceHandler(com.loc.a_2 manager) {
        super();
        this.mode = 1;
        this.geoFenceManager = manager;
    }

    public GeoFenceHandler(com.loc.a_2 manager, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.geoFenceManager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                try {
                    int what = msg.what;
                    com.loc.a_2 mgr = geoFenceManager;

                    switch (what) {
                        case 0:
                            mgr.p(msg.getData());
                            break;
                        case 1:
                            mgr.w(msg.getData());
                            break;
                        // Codes 2, 3 and 4 all call o with the message data and differ only in the
                        // first argument, which is 1, 2 or 3.
                        case 2:
                            mgr.o(1, msg.getData());
                            break;
                        case 3:
                            mgr.o(2, msg.getData());
                            break;
                        case 4:
                            mgr.o(3, msg.getData());
                            break;
                        case 5:
                            mgr.x();
                            break;
                        case 6:
                            mgr.j(mgr.r);
                            break;
                        case 7:
                            try {
                                // When mgr.q is null nothing happens. Otherwise F runs first, then
                                // the shared option object mgr.t is edited in place for a single
                                // fix with wifi scanning and no address, passed to mgr.q.c, and
                                // only then mgr.q.d is called. The edits stay on mgr.t for later
                                // users of that object.
                                if (mgr.q != null) {
                                    mgr.F();
                                    LocationOption option = mgr.t;
                                    option.onceLocation = true;
                                    option.needAddress = false;
                                    option.wifiScan = true;
                                    mgr.q.c(option);
                                    mgr.q.d();
                                }
                            } catch (Throwable e) {
                                CacheUtil.reportError("GeoFenceManager", "doStartOnceLocation", e);
                            }
                            break;
                        case 8:
                            mgr.B(msg.getData());
                            break;
                        case 9:
                            mgr.h(msg.getData());
                            break;
                        case 10:
                            mgr.u();
                            break;
                        case 11:
                            // Removes the fence stored under key "fc" from the collection mgr.f,
                            // then calls u when none are left and E otherwise. A null mgr.f skips
                            // the whole case.
                            Bundle bundle = msg.getData();
                            if (mgr.f != null) {
                                GeoFence geoFence = (GeoFence) bundle.getParcelable("fc");
                                if (mgr.f.contains(geoFence)) {
                                    mgr.f.remove(geoFence);
                                }

                                if (mgr.f.size() <= 0) {
                                    mgr.u();
                                } else {
                                    mgr.E();
                                }
                            }
                            break;
                        case 12:
                            mgr.z(msg.getData());
                            break;
                        case 13:
                            mgr.y();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                }
                break;
            default: {
                com.loc.a_2 mgr = geoFenceManager;
                try {
                    Bundle data = msg.getData();
                    switch (msg.what) {
                        case 1000:
                            try {
                                // A null or empty Bundle does nothing. Only an errorCode of 0
                                // leads to mgr.E(), and because Bundle.getInt returns 0 for a
                                // missing key, a bundle without errorCode also reaches E.
                                if (data != null && !data.isEmpty()) {
                                    int errorCode = data.getInt("errorCode");
                                    ArrayList resultList = data.getParcelableArrayList("resultList");
                                    if (resultList == null) {
                                        resultList = new ArrayList<>();
                                    }
                                    String customId = data.getString("customId");
                                    if (errorCode == 0) {
                                        mgr.E();
                                    }
                                }
                            } catch (Throwable e) {
                                CacheUtil.reportError("GeoFenceManager", "resultAddGeoFenceFinished", e);
                            }
                            break;
                        case 1001:
                            try {
                                // Passes the parcelable under key "geoFence" to method q. A
                                // failure, including a null data Bundle, is printed and the
                                // handler keeps going.
                                mgr.q((GeoFence) data.getParcelable("geoFence"));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1002:
                            try {
                                // A missing "location_errorcode" key reads as 0 through
                                // Bundle.getInt.
                                mgr.v(data.getInt("location_errorcode"));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                }
                break;
            }
        }
    }
}
