package com.landicorp.android.eptapi.service;

import android.app.Application;
import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): the link to the device's master service.
 * No Landi service runs here, so every request fails with a RequestException; listeners that were
 * to be installed are detached.
 */
public class MasterController {

    private static final MasterController INSTANCE = new MasterController();

    private MasterController() {
    }

    public static MasterController getInstance() {
        return INSTANCE;
    }

    /** The calling app's name: this process's name (its package unless the manifest says other). */
    public String getDefaultAppName() {
        return Application.getProcessName();
    }

    public void request(String packageName, int cmd, Parcel data, Parcel reply) throws RequestException {
        throw new RequestException("no device service");
    }

    public void request(String packageName, int cmd, Parcel data) throws RequestException {
        request(packageName, cmd, data, null);
    }

    public void requestCallback(String packageName, int cmd, Parcel data, RemoteListener listener) throws RequestException {
        if (listener != null) {
            listener.onDetached();
        }
        throw new RequestException("no device service");
    }

    public void setTaskID(String packageName, int taskId) {
    }

    public void uninstallListener(String packageName, int listenerId) {
    }
}
