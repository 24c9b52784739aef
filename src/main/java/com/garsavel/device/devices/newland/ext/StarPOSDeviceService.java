/*
 * Keeps a single process-wide connection to a device service and exposes its printer. bindService
 * stores the context and starts the bind only when no handle is held. The connection callback then
 * resolves the handle, registers a StarPosDevice with KMDeviceManager if the bind call reported
 * success, and caches the device serial number in PrefStore if none is stored yet. getPrinter
 * sends one binder transaction over the handle and returns the printer, local or wrapped, or null
 * when there is no handle or the call fails.
 */
package com.garsavel.device.devices.newland.ext;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garsavel.device.KMDeviceManager;
import com.garsavel.device.devices.newland.StarPosDevice;
import com.welvovan.cloudpos.aidl.printer.AidlPrinter;

import cloudposservice.AidlDeviceServiceProxy;
import cloudposservice.AidlDeviceService;

import devicesystem.DeviceSystemProxy;
import devicesystem.DeviceSystemStub;

import app.util.PrefStore;
import logging.AppLog;

public class StarPOSDeviceService {
    /**
     * Written by the connection callbacks and read by getPrinter; it is null before the first
     * connection and after a disconnect.
     */
    private AidlDeviceService aidlDeviceService;
    /**
     * Holds the boolean result of the last bindService call, not whether the callback has run.
     * When a handle already exists it keeps its earlier value.
     */
    private boolean isConnected;
    private Context context;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLog.log("StarPOSDeviceService onServiceConnected");

            AidlDeviceService aidlDeviceService;
            if (service == null) {
                aidlDeviceService = null;
            } else {
                IInterface iInterface = service.queryLocalInterface("com.welvovan.cloudpos.aidl.AidlDeviceService");

                if (iInterface != null && iInterface instanceof AidlDeviceService) {
                    aidlDeviceService = (AidlDeviceService) iInterface;
                } else {
                    AidlDeviceServiceProxy proxy = new AidlDeviceServiceProxy();
                    proxy.remote = service;
                    aidlDeviceService = proxy;
                }
            }

            StarPOSDeviceService.this.aidlDeviceService = aidlDeviceService;

            try {
                if (aidlDeviceService != null && context != null) {
                    if (isConnected) {
                        KMDeviceManager.setNewDevice(new StarPosDevice());
                    }

                    try {
                        // The serial number is fetched and stored only when nothing is cached
                        // under SNID in the KMACachePDA store, so later connections keep the first
                        // value stored.
                        SnIdBean cacheBean = (SnIdBean) PrefStore.get(context, "KMACachePDA").getAsObject("SNID");
                        if (aidlDeviceService != null && cacheBean == null) {
                            // Both casts expect the remote case: the handle must be an
                            // AidlDeviceServiceProxy and the system binder must resolve to a
                            // DeviceSystemProxy. Any other type throws, and the outer catch only
                            // prints it.
                            String currentSnId = ((DeviceSystemProxy) DeviceSystemStub.asInterface(
                                    ((AidlDeviceServiceProxy) aidlDeviceService).getDeviceSystem())).getSerialNo();
                            SnIdBean snIdBean = new SnIdBean();
                            // posName is always the literal newland here, whatever the device
                            // model.
                            snIdBean.posName = "newland";
                            snIdBean.snId = currentSnId;
                            PrefStore.get(context, "KMACachePDA").put("SNID", snIdBean);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.log("StarPOSDeviceService onServiceDisconnected");
            aidlDeviceService = null;
        }
    };

    /**
     * Private constructor; the only instance comes from InstanceHolder.
     */
    private StarPOSDeviceService() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization runs that creation exactly once, even with concurrent callers.
     */
    public static final class InstanceHolder {
        static final StarPOSDeviceService instance = new StarPOSDeviceService();
    }

    public static StarPOSDeviceService getInstance() {
        return StarPOSDeviceService.InstanceHolder.instance;
    }

    public boolean bindService(Context context) {
        this.context = context;
        if (null == aidlDeviceService) {
            Intent intent;
            // The N910 Pro model gets an explicit package on the intent; other models bind by
            // action alone.
            if  (Build.MODEL.equals("N910 Pro")) {
                intent =  new Intent();
                intent.setAction("nld_cloudpos_device_service");
                intent.setPackage("com.newland.deviceservice.suoersi");
            } else {
                intent = new Intent("nld_cloudpos_device_service");
            }

            isConnected = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        AppLog.log("isConnected = " + isConnected);
        // Returns the result of this bind attempt, or the earlier result when a handle was already
        // present.
        return isConnected;
    }

    public AidlDeviceService getAidlDeviceService() {
        return aidlDeviceService;
    }

    // 获取打印接口
    public AidlPrinter getPrinter() {
        if (aidlDeviceService != null){
            try {
                AidlDeviceServiceProxy proxy = (AidlDeviceServiceProxy) aidlDeviceService;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder;
                try {
                    // 远程调用设备服务，取得打印机的Binder
                    data.writeInterfaceToken("com.welvovan.cloudpos.aidl.AidlDeviceService");
                    // Transaction code 8 is sent after the interface token, which the remote stub
                    // checks before reading the rest.
                    proxy.remote.transact(8, data, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                if (binder == null) {
                    return null;
                }
                // A same-process object is returned directly; otherwise the binder is stored in
                // field a of a new a_2 and returned as the AidlPrinter.
                IInterface iInterface = binder.queryLocalInterface("com.welvovan.cloudpos.aidl.printer.AidlPrinter");
                if (iInterface != null && iInterface instanceof AidlPrinter) {
                    return (AidlPrinter) iInterface;
                }
                com.welvovan.cloudpos.aidl.printer.a_2 aidlPrinterPrinter = new com.welvovan.cloudpos.aidl.printer.a_2();
                aidlPrinterPrinter.a = binder;
                return aidlPrinterPrinter;
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public boolean isConected() {
        return isConnected;
    }
}
