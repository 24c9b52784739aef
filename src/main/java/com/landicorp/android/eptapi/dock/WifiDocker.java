/*
 * Gives each app a handle on a WiFi docker and forwards pairing, network-profile, pair-screen and
 * DMZ requests to native functions in the eptand_jni library, identifying the docker by its name.
 * Instances, serial ports and Ethernet ports are each cached in a static concurrent map, so
 * repeated lookups with the same key return the same object. The pair and DMZ-state calls take a
 * listener instead of returning a result, and the listener's onEvent reposts each result to the
 * main looper. A result code of zero means success.
 */
package com.landicorp.android.eptapi.dock;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class controls a WiFi docker.
 */
public class WifiDocker extends Docker {
    private static final Logger logger = Logger.getLogger(WifiDocker.class);

    static {
        // Runs once when the class is initialised, before any instance exists, so the native
        // methods below are bound before they can be called.
        System.loadLibrary("eptand_jni");
    }

    /**
     * Keyed by DeviceKeys.createKey over the app name, or over the app name, docker name and port
     * name for the two port maps.
     */
    private static Map<String, WifiDocker> DOCKERS = new ConcurrentHashMap<String, WifiDocker>();
    private static Map<String, DockPort> SERIAL_PORTS = new ConcurrentHashMap<String, DockPort>();
    private static Map<String, DockEthernet> ETHERNET_PORTS = new ConcurrentHashMap<String, DockEthernet>();

    private static final int DOCKER_PAIR = 3;
    private static final int DOCKER_ADD_NETWORK = 4;
    private static final int DOCKER_CALL_PAIR_ACTIVITY = 5;
    private static final int DOCKER_SET_DMZ_ENABLED = 6;
    private static final int DOCKER_GET_DMZ_ENABLE_STATE = 7;

    public abstract static class OnPairResultListener {
        /**
         * Delivers the pairing result on the main thread.
         */
        private Handler uiHandler = new Handler(Looper.getMainLooper());

        /**
         * Can be called from any thread. The Handler is bound to the main looper, so onPaired or
         * onError always runs on the UI thread. A retCode of 0 selects onPaired, and any other
         * value is passed unchanged to onError.
         */
        public final void onEvent(final int retCode) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (retCode == 0) {

                        onPaired();
                    } else {

                        onError(retCode);
                    }
                }
            });
        }

        /**
         * Called when WiFi paired successfully.
         */
        abstract public void onPaired();

        /**
         * Called when WiFi cannot paired successfully.
         */
        abstract public void onError(int retCode);
    }

    /**
     * This class encapsulates the callback while getting DMZ state
     */
    public abstract static class OnGetDmzStateListener {
        /**
         * Delivers the DMZ state result on the main thread.
         */
        private Handler uiHandler = new Handler(Looper.getMainLooper());

        /**
         * A wrapper when the DMZ state is returned
         */
        public final void onEvent(final int retCode, final int state) {
            // The state value reaches onSuccess only when retCode is 0. On any other code it is
            // dropped and only the code is reported.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (retCode == 0) {
                        onSuccess(state);
                    } else {
                        onError(retCode);
                    }
                }
            });
        }

        /**
         * Call when get DMZ state successfully.
         */
        abstract public void onSuccess(int state);

        /**
         * Call when getting the DMZ state fails.
         */
        abstract public void onError(int retCode);

    }

    /**
     * Private, so instances come only from getInstance, which keeps one instance per app.
     */
    private WifiDocker(String packageName, String dockerName) {
        super(packageName, dockerName);
    }

    public static WifiDocker getInstance() {
        // Uses the app name the MasterController reports as the default, then follows the same
        // caching path as an explicit name.
        String appName = MasterController.getInstance().getDefaultAppName();
        return getInstance(appName);
    }

    public static WifiDocker getInstance(String appName) {
        Precondition.checkNotEmpty(appName);
        // Locking the map makes the containsKey check and the put one step. Two threads asking for
        // the same app at once therefore cannot create two instances, and a second
        // getInstance("app") returns the first object.
        synchronized (DOCKERS) {
            String dockerKey = DeviceKeys.createKey(appName, "WIFI");
            if (!DOCKERS.containsKey(dockerKey)) {
                WifiDocker wifi = new WifiDocker(appName, "WIFI");
                DOCKERS.put(dockerKey, wifi);
                return wifi;
            } else {
                return DOCKERS.get(dockerKey);
            }
        }
    }

    public int setDmzEnabled(boolean enabled) {
        // The native side takes an int, so true becomes 1 and false becomes 0. Its status code is
        // returned unchanged.
        return nativeDockerSetDmzEnabled(dockerName, enabled ? 1 : 0);
    }

    /**
     * The state is not returned here. It arrives later through the listener's onEvent.
     */
    public synchronized void getDmzEnableState(OnGetDmzStateListener listener) {
        Precondition.checkNotNull(listener);

        nativeDockerGetDmzEnableState(dockerName, listener);
    }

    public int addNetwork(String networkProfile) {
        // Rejects an empty profile. The profile's content is passed to native code without any
        // check here.
        Precondition.checkNotEmpty(networkProfile);
        return nativeDockerAddNetwork(dockerName, networkProfile);
    }

    public int callPairActivity() {

        return nativeDockerCallPairActivity(dockerName);
    }

    public DockPort getDockPort(String name) {
        Precondition.checkNotEmpty(name);
        synchronized (SERIAL_PORTS) {
            // The key includes the package and docker names, so the same port name used by two
            // apps gives two separate DockPort objects.
            String key = DeviceKeys.createKey(packageName, dockerName, name);
            if (!SERIAL_PORTS.containsKey(key)) {
                DockPort port = new DockPort(packageName, dockerName, name);
                SERIAL_PORTS.put(key, port);
                return port;
            } else {
                return SERIAL_PORTS.get(key);
            }
        }
    }

    public DockEthernet getDockEthernet(String name) {
        Precondition.checkNotEmpty(name);
        synchronized (ETHERNET_PORTS) {
            // Same caching rule as getDockPort, in a separate map, so a serial port and an
            // Ethernet port may share a name without clashing.
            String key = DeviceKeys.createKey(packageName, dockerName, name);
            if (!ETHERNET_PORTS.containsKey(key)) {
                DockEthernet ethernet = new DockEthernet(packageName, dockerName, name);
                ETHERNET_PORTS.put(key, ethernet);
                return ethernet;
            } else {
                return ETHERNET_PORTS.get(key);
            }
        }
    }

    /**
     * Synchronized on the instance, so two pair requests on the same docker are handed to native
     * code one after the other.
     */
    public synchronized void pair(OnPairResultListener listener) {
        Precondition.checkNotNull(listener);
        nativeDockerPair(dockerName, listener);
    }

    /**
     * All native entry points are static and receive only the docker name, so the name is the only
     * instance state they see.
     */
    private static native int nativeDockerPair(String dockerName, OnPairResultListener listener);

    private static native int nativeDockerAddNetwork(String dockerName, String networkProfile);

    private static native int nativeDockerCallPairActivity(String dockerName);

    private static native int nativeDockerGetDmzEnableState(String dockerName, OnGetDmzStateListener dockListener);

    private static native int nativeDockerSetDmzEnabled(String dockerName, int enabled);
}
