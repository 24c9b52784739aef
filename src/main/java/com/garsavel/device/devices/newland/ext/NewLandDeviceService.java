/*
 * Binds to a device service and hands out MagCardReader, AidlPBOC, AidlPrinter and AidlScanner
 * handles. connect() queues the bind on a single background thread. When Android calls back, the
 * service handle is kept in a static field shared by every instance, and a NewLandChildDevice is
 * registered with KMDeviceManager. Each static getter sends one binder transaction over that
 * handle, reads back a sub-service binder, and returns either the in-process object or a wrapper
 * around the binder. Getters called before the connection, or whose call fails, return null.
 */
package com.garsavel.device.devices.newland.ext;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.garsavel.device.KMDeviceManager;
import com.garsavel.device.devices.newland.NewLandChildDevice;
import com.newland.aidl.pboc.AidlPBOC;
import com.newland.aidl.pboc.d_2;
import com.newland.aidl.printer.AidlPrinter;
import com.newland.aidl.scanner.AidlScanner;

import newlandservice.ActivityLazyInitializer;
import newlandservice.ResultMapper;

import magcardreader.MagCardReader;
import magcardreader.MagCardReaderProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.AppLog;

/**
 * @description:    //启动自定义POS服务
 */
public class NewLandDeviceService {
    private final Context context;
    /**
     * Static, so the handle set by one instance's connection is seen by the static getters and by
     * every other instance; it is null until onServiceConnected runs and again after a disconnect.
     */
    private static ResultMapper deviceService;
    /**
     * One thread, so repeated connect() calls run their bind attempts one after another, never at
     * the same time.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Android delivers these callbacks only after bindService has been issued; they are the only
     * callers of setDeviceService.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ResultMapper rs;
            AppLog.log("NewLandDeviceService onServiceConnected");
            if (service == null) {
                rs = null;
            } else {
                // queryLocalInterface returns the service object itself when it lives in this
                // process. Across processes it returns null and the raw binder is wrapped instead,
                // which is the form the getters expect because they cast to
                // ActivityLazyInitializer.
                IInterface iInterface = service.queryLocalInterface("com.newland.aidl.deviceService.AidlDeviceService");
                if (iInterface != null && iInterface instanceof ResultMapper) {
                    rs = (ResultMapper) iInterface;
                } else {
                    ActivityLazyInitializer proxy = new ActivityLazyInitializer();
                    rs = proxy;
                    proxy.remote = service;
                }
            }
            NewLandDeviceService.setDeviceService(rs);
            // A new NewLandChildDevice is registered on every connection, including a reconnect
            // after a disconnect.
            KMDeviceManager.setNewDevice(new NewLandChildDevice());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.log("NewLandDeviceService onServiceDisconnected");
            // Only the handle is cleared; nothing here removes the device registered with
            // KMDeviceManager on connect.
            NewLandDeviceService.setDeviceService(null);
        }
    };

    private static void setDeviceService(ResultMapper aidlDeviceService) {
        deviceService = aidlDeviceService;
    }

    public NewLandDeviceService(Context context) {
        this.context = context;
    }

    /**
     * 绑定自定义POS服务
     */
    private void bindDeviceService() {
        // Skips binding when a handle is already held, so calling connect() again after a
        // successful connection does nothing.
        if (deviceService == null) {
            Intent intent = new Intent();
            intent.setPackage("com.newland.mtype.service");
            intent.setAction("com.newland.DeviceService");
            // BIND_AUTO_CREATE starts the remote service if needed; the handle arrives later
            // through serviceConnection, not from this call.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 磁条卡类
     */
    public static MagCardReader getMagCardReader() {
        MagCardReader reader;
        try {
            // All four getters share this shape and differ only in the transaction code and the
            // interface they wrap. If deviceService is still null, reading service.remote throws,
            // and the catch below turns that into a null result.
            ActivityLazyInitializer service = (ActivityLazyInitializer) deviceService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IBinder binder;
            try {
                // 远程调用设备服务，取得子服务的Binder
                data.writeInterfaceToken("com.newland.aidl.deviceService.AidlDeviceService");
                service.remote.transact(13, data, reply, 0);
                // readException rethrows any exception reported by the remote side, which the
                // outer catch turns into a null reader.
                reply.readException();
                binder = reply.readStrongBinder();
            } finally {
                // Recycling in finally returns both parcels to the pool even when transact or
                // readException throws.
                reply.recycle();
                data.recycle();
            }
            if (binder == null) {
                reader = null;
            } else {
                // Same local-or-remote check as the connection callback: a same-process object is
                // returned as is, otherwise the binder is wrapped in a MagCardReaderProxy.
                IInterface iInterface = binder.queryLocalInterface("com.newland.aidl.magcardreader.AidlMagCardReader");
                if (iInterface != null && iInterface instanceof MagCardReader) {
                    reader = (MagCardReader) iInterface;
                } else {
                    MagCardReaderProxy proxy = new MagCardReaderProxy();
                    proxy.remote = binder;
                    reader = proxy;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reader = null;
        }

        return reader;
    }

    /**
     * PBOC接口
     */
    public static AidlPBOC getPBOC() {
        AidlPBOC pboc;
        try {
            ActivityLazyInitializer service = (ActivityLazyInitializer) deviceService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IBinder binder;
            try {
                // 远程调用设备服务，取得子服务的Binder
                data.writeInterfaceToken("com.newland.aidl.deviceService.AidlDeviceService");
                // Transaction code 2 here, against 13, 4 and 6 in the other getters; the same
                // token is sent for all of them.
                service.remote.transact(2, data, reply, 0);
                reply.readException();
                binder = reply.readStrongBinder();
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (binder == null) {
                pboc = null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.newland.aidl.pboc.AidlPBOC");
                if (iInterface != null && iInterface instanceof AidlPBOC) {
                    pboc = (AidlPBOC) iInterface;
                } else {
                    // The binder is stored in field a of a new d_2, which is returned as the
                    // AidlPBOC.
                    d_2 proxy = new d_2();
                    proxy.a = binder;
                    pboc = proxy;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            pboc = null;
        }

        return pboc;
    }

    /**
     * 打印机信息
     */
    public static AidlPrinter getPrinter() {
        AidlPrinter printer;
        try {
            ActivityLazyInitializer service = (ActivityLazyInitializer) deviceService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IBinder binder;
            try {
                // 远程调用设备服务，取得子服务的Binder
                data.writeInterfaceToken("com.newland.aidl.deviceService.AidlDeviceService");
                service.remote.transact(4, data, reply, 0);
                reply.readException();
                binder = reply.readStrongBinder();
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (binder == null) {
                printer = null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.newland.aidl.printer.AidlPrinter");
                if (iInterface != null && iInterface instanceof AidlPrinter) {
                    printer = (AidlPrinter) iInterface;
                } else {
                    com.newland.aidl.printer.a_2 proxy = new com.newland.aidl.printer.a_2();
                    proxy.a = binder;
                    printer = proxy;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            printer = null;
        }

        return printer;
    }

    /**
     * 扫描器接口
     */
    public static AidlScanner getScanner() {
        AidlScanner scanner;
        try {
            ActivityLazyInitializer service = (ActivityLazyInitializer) deviceService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IBinder binder;
            try {
                // 远程调用设备服务，取得子服务的Binder
                data.writeInterfaceToken("com.newland.aidl.deviceService.AidlDeviceService");
                service.remote.transact(6, data, reply, 0);
                reply.readException();
                binder = reply.readStrongBinder();
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (binder == null) {
                scanner = null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.newland.aidl.scanner.AidlScanner");
                if (iInterface != null && iInterface instanceof AidlScanner) {
                    scanner = (AidlScanner) iInterface;
                } else {
                    com.newland.aidl.scanner.a_2 proxy = new com.newland.aidl.scanner.a_2();
                    proxy.a = binder;
                    scanner = proxy;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            scanner = null;
        }

        return scanner;
    }

    /**
     * Returns at once, because binding runs on the executor thread. The handle appears only when
     * onServiceConnected fires, so the getters may still return null right after this call.
     */
    public void connect() {
        Runnable task = () -> {
            bindDeviceService();
        };
        executorService.submit(task);
    }
}
