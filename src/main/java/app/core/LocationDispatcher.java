/*
 * Forwards Android location callbacks to one target object whose type is chosen by kind. Kind 0
 * posts each fix to a LocationHost's handler, 1 hands it to a LocationReceiver, 2 to a
 * GpsListener, and any other value to a NetworkListener. Because target is cast inside each
 * callback's catch, a null target or one of the wrong type makes the callback do nothing.
 * Provider-disabled and out-of-service callbacks clear the time state of the GPS and network
 * targets.
 */
package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

public final class LocationDispatcher implements LocationListener {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 falls to the NetworkListener
     * branch.
     */
    public final int kind;
    /**
     * Must hold the type matching kind; the int constructor leaves it null until it is assigned.
     */
    public Object target;

    public LocationDispatcher(int kind) {
        this.kind = kind;
    }

    private void ignoreProviderDisabled(String provider) {
    }

    private void ignoreProviderEnabled(String provider) {
    }

    private void ignoreStatusChanged(Bundle extras, String provider, int status) {
    }

    private void ignoreStatusUpdate(Bundle extras, String provider, int status) {
    }

    private void ignoreProviderLost(String provider) {
    }

    private void ignoreProviderAdded(String provider) {
    }

    private void ignoreProviderReset(String provider) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch(this.kind) {
        case 0:
            try {
                LocationHost host = (LocationHost)this.target;
                if (host != null) {
                    try {
                        // Kind 0 does not change the host on the callback thread: it copies the
                        // fix into a LocationTask of type 1 and posts it, so the work runs on the
                        // handler's own thread. With no handler the fix is dropped.
                        Handler handler = host.handler;
                        if (handler != null) {
                            LocationTask task = new LocationTask(host, 1);
                            task.location = location;
                            handler.post(task);
                        }
                    } catch (Throwable e) {
                        // Only errors while building or posting the task are logged; a failed cast
                        // of target reaches the outer catch silently.
                        ErrorLogger.logError("cl", "olcc", e);
                    }
                }
            } catch (Throwable e) {
                ;
            }
            return;
        case 1:
            try {
                LocationReceiver receiver = (LocationReceiver)this.target;
                if (receiver != null) {
                    LocationReceiver.dispatchLocation(receiver, location);
                }
            } catch (Throwable e) {
                ;
            }
            return;
        case 2:
            try {
                Thread.currentThread().getId();
                GpsListener gps = (GpsListener)this.target;
                if (gps != null) {
                    GpsListener.handleLocation(gps, location);
                }
            } catch (Throwable e) {
                ;
            }
            return;
        default:
            try {
                Thread.currentThread().getId();
                NetworkListener network = (NetworkListener)this.target;
                if (network != null) {
                    NetworkListener.handleLocation(network, location);
                }
            } catch (Throwable e) {
                ;
            }
        }

    }

    @Override
    public final void onProviderDisabled(String provider) {
        switch(this.kind) {
        case 0:
        case 1:
            break;
        case 2:
            try {
                GpsListener gps = (GpsListener)this.target;
                if (gps != null) {
                    // Only the gps provider resets the GpsListener; disabling any other provider
                    // leaves its time and satellite count as they were.
                    if ("gps".equalsIgnoreCase(provider)) {
                        gps.lastLocationTime = 0L;
                        gps.satelliteCount = 0;
                    }
                }
            } catch (Throwable e) {
                ;
            }
            break;
        default:
            try {
                NetworkListener network = (NetworkListener)this.target;
                if (network != null) {
                    // Only the time is cleared here; unlike the GPS branch there is no count to
                    // reset.
                    if ("network".equalsIgnoreCase(provider)) {
                        network.lastLocationTime = 0L;
                    }
                }
            } catch (Throwable e) {
                ;
            }
        }

    }

    /**
     * No kind changes any state when a provider is enabled.
     */
    @Override
    public final void onProviderEnabled(String provider) {
        switch(this.kind) {
        case 0:
            return;
        case 1:
            "gps".equalsIgnoreCase(provider);
            return;
        default:
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch(this.kind) {
        case 0:
        case 1:
            break;
        case 2:
            try {
                GpsListener gps = (GpsListener)this.target;
                if (gps != null) {
                    // Status 0 is LocationProvider.OUT_OF_SERVICE; the same fields are cleared as
                    // for a disabled gps provider, whichever provider reported it.
                    if (status == 0) {
                        gps.lastLocationTime = 0L;
                        gps.satelliteCount = 0;
                    }
                }
            } catch (Throwable e) {
                ;
            }
            break;
        default:
            try {
                NetworkListener network = (NetworkListener)this.target;
                if (network != null) {
                    if (status == 0) {
                        network.lastLocationTime = 0L;
                    }
                }
            } catch (Throwable e) {
                ;
            }
        }

    }

    /**
     * Sets kind and target together, so receiver callbacks work without a separate assignment.
     */
    public LocationDispatcher(LocationReceiver receiver) {
        this.kind = 1;
        this.target = receiver;
    }
}
