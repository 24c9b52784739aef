/*
 * Connects to an external scanner service and passes each scan result, as a string, to one
 * registered listener. init binds the service, and the connection callback stores the returned
 * ResultMapper in sIServiceManager. initScanner then resolves the scanner interface from its
 * binder, sends transaction 1 and registers a scan listener. Scans are posted as Messages to
 * mHandler, which removes CRLF pairs and calls mListener. release unregisters through transaction
 * 3 and then unbinds.
 */
package com.jalsafen.pay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.core.ServiceLink;

import com.elrero.npsdk.scanner.IScannerService;
import com.elrero.npsdk.scanner.b_2;
import com.elrero.npsdk.scanner.d_2;
import com.elrero.npsdk.scanner.e_2;

import manager.ActivityLazyInitializer;
import manager.ResultMapper;

import binding.ActivityClickHandler;
import binding.ServiceConnectionCallback;

/**
 * Description:HS210R工具类，用于处理扫码相关操作
 */
public class HS210RTools {

    /**
     * Created lazily, and getInstance is the only place that assigns it.
     */
    private static HS210RTools instance;

    /**
     * Set by the connection callback in init; getScanner casts it to ActivityLazyInitializer to
     * fetch the scanner binder.
     */
    public static ResultMapper sIServiceManager;

    /**
     * Null until the service connects and initScanner runs; unRegisterScanner skips its call while
     * it is null.
     */
    IScannerService scanner = null;

    private static String TAG = "HS210RTools";

    /**
     * While this is null, scans are still logged but then dropped.
     */
    private ScannerListener mListener;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static HS210RTools getInstance() {
        if (instance == null) {
            synchronized (HS210RTools.class) {
                if (instance == null) {
                    instance = new HS210RTools();
                }
            }
        }
        return instance;
    }

    /**
     * If the binder holds an in-process implementation for the descriptor, that object is
     * returned; otherwise the binder is wrapped in a d_2 with its field a set to it. Returns null
     * when no binder is available yet.
     */
    private IScannerService getScanner() {
        IScannerService scannerService = null;
        try {
            IBinder scannerBinder =
                    ((ActivityLazyInitializer) sIServiceManager).getBinder();
            // static read, kept for its class initialisation side effect
            int ignored = e_2.a;
            if (scannerBinder == null) {
                return null;
            }
            IInterface localInterface = scannerBinder
                    .queryLocalInterface("com.elrero.npsdk.scanner.IScannerService");
            if (localInterface != null && localInterface instanceof IScannerService) {
                scannerService = (IScannerService) localInterface;
            } else {
                d_2 proxy = new d_2();
                proxy.a = scannerBinder;
                scannerService = proxy;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return scannerService;
    }

    /**
     * Must run after the service connects, because getScanner depends on sIServiceManager; a null
     * scanner ends setup with no listener registered.
     */
    private void initScanner() {
        scanner = getScanner();
        if (scanner == null) {
            return;
        }
        try {
            d_2 proxy = (d_2) scanner;
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.elrero.npsdk.scanner.IScannerService");
                // transaction 1 on the scanner service; its int result is not used
                proxy.a.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote into the reply, which also skips
                // registerScanner.
                reply.readException();
                reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            registerScanner();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化扫码设备
     * @param context
     */
    public void init(Context context) {
        // Captured so the connected callback can log how many milliseconds binding took.
        long rtcClick = System.currentTimeMillis();
        ActivityClickHandler handler = ActivityClickHandler.INSTANCE;
        ServiceConnectionCallback callback = new ServiceConnectionCallback() {
            @Override
            public void onServiceConnected(ResultMapper service) {
                Log.i(TAG, "onServiceConnected:" + (System.currentTimeMillis() - rtcClick));
                Log.i(TAG, "onServiceConnected");
                sIServiceManager = service;
                if (sIServiceManager != null) {
                    Log.i(TAG, "Bind SmartService Success");
                    initScanner();
                }
            }

            @Override
            public void onServiceDisconnected() {

            }
        };
        // The context and callback are stored on the shared ActivityClickHandler, whose connection
        // object is passed to bindService below and later to unbindService in release.
        handler.context = context;
        handler.callback = callback;
        Intent intent = new Intent();
        intent.setPackage("com.elrero.psdk");
        Log.i("SmartService", "bindService bret = "
                + handler.context.bindService(intent, handler.connection, Context.BIND_AUTO_CREATE));
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs this object, so
     * listener calls run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "HS210R_xdd_scan: " + (String) msg.obj);
            if (mListener != null) {
                String result = (String) msg.obj;
                // For example, "1234\r\n" (length 6) becomes "1234", while a bare "\r\n" (length
                // 2) is passed on unchanged. replaceAll removes every CRLF pair, not only the
                // trailing one.
                if (isNotEmpty(result) && result.endsWith("\r\n") && result.length() >= 4) {
                    result = result.replaceAll("\r\n", "");
                }
                mListener.onResult(result);
            }
        }
    };


    private static boolean isNotEmpty(String result) {
        return result != null && result.length() != 0;
    }


    //注册扫码监听
    public void registerScanner() {
        try {
            ((d_2) scanner).a(
                    new b_2() {
                        {
                            // Ties this stub to the listener descriptor, so queryLocalInterface on
                            // it returns the object itself.
                            attachInterface(this, "com.elrero.npsdk.scanner.IScanEventListener");
                        }

                        @Override
                        public void onScan(int scannerId, String data) {
                            // The scanner id goes into what and the text into obj, but
                            // handleMessage reads only obj.
                            Message msg = Message.obtain();
                            msg.what = scannerId;
                            msg.obj = data;
                            mHandler.sendMessage(msg);
                        }
                    }
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //解绑扫码服务
    public void release() {
        // Unregistering runs first, while the service is still bound.
        unRegisterScanner();
        ActivityClickHandler handler = ActivityClickHandler.INSTANCE;
        ServiceLink connection = handler.connection;
        if (connection != null) {
            handler.context.unbindService(connection);
        }
    }

    /**
     * Returns this same instance, which allows chains such as
     * getInstance().scanner().setScannerListener(...).
     */
    public HS210RTools scanner(){
        return this;
    }

    /**
     * Replaces any earlier listener, since only one listener receives results.
     */
    public void setScannerListener(ScannerListener scannerListener){
        this.mListener = scannerListener;
    }

    //取消扫码监听
    public void unRegisterScanner() {
        try {
            if (scanner != null) {
                d_2 proxy = (d_2) scanner;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.elrero.npsdk.scanner.IScannerService");
                    // transaction 3 on the scanner service
                    proxy.a.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on mHandler's thread with each scan after CRLF removal.
     */
    public interface ScannerListener{

        void onResult(String result);
    }
}
