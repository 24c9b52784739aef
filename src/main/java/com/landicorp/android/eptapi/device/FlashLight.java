/*
 * Switches a flash light on or off and sets its brightness through the MasterController service,
 * keeping one instance per package name. open and close both send request 5377 with status 1 or 2,
 * and setBrightness sends the level with request 5378. Each returns the first int of the reply, or
 * ERROR_ERROR if the request throws.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlashLight {

    /**
     * 没错
     */
    public static final int ERROR_NONE = 0;
    /**
     * 未知错误
     */
    public static final int ERROR_ERROR = 1;
    /***** 系统错误码 *****/
    /** 错误的参数 */
    public static final int ERROR_PARAM = 139;
    /**
     * 设备处在不可使用状态
     */
    public static final int ERROR_DEVICE_DISABLE = 141;

    private static final int STATUS_OPEN_LIGHT = 1;
    private static final int STATUS_CLOSE_LIGHT = 2;

    /**
     * Keyed by package name alone, so a package has exactly one instance.
     */
    private static Map<String, FlashLight> INSTANCES = new ConcurrentHashMap<String, FlashLight>();

    private String packageName;

    private MasterController mMctl = MasterController.getInstance();

    public static FlashLight getInstance() {
        return getInstance(MasterController.getInstance().getDefaultAppName());
    }

    /**
     * The check and the insert run under one lock so that concurrent callers for the same package
     * share one instance.
     */
    public static FlashLight getInstance(String packageName) {
        Precondition.checkNotEmpty(packageName);
        synchronized (INSTANCES) {
            if (!INSTANCES.containsKey(packageName)) {
                FlashLight instance = new FlashLight();
                instance.packageName = packageName;
                INSTANCES.put(packageName, instance);
                return instance;
            }

            return INSTANCES.get(packageName);
        }
    }

    private static void removeInstance(String packageName) {
        synchronized (INSTANCES) {
            INSTANCES.remove(packageName);
        }
    }

    private FlashLight() {
    }

    public int open() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(STATUS_OPEN_LIGHT);
            mMctl.request(packageName, 5377, data,
                    reply);
            // The status is the first int of the reply; after this return, finally still recycles
            // both parcels.
            return reply.readInt();
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
        // Reached only after a RequestException has been printed.
        return ERROR_ERROR;
    }

    public int close() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(STATUS_CLOSE_LIGHT);
            mMctl.request(packageName, 5377, data,
                    reply);
            return reply.readInt();
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ERROR_ERROR;
    }

    /**
     * The level is passed through unchanged; no range check is made on this side.
     */
    public int setBrightness(int level) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(level);
            mMctl.request(packageName, 5378, data,
                    reply);
            return reply.readInt();
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ERROR_ERROR;

    }

}
