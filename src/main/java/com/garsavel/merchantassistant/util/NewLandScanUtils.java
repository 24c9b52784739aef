/*
 * Runs one scan on a scanner obtained through StarPOSDeviceService and passes the first decoded
 * string to an OnScanResultListener on the main thread. init() wraps the device service's scanner
 * binder with b_2.a into aidlScanner if none is held, then calls getScanResult, which registers a
 * listener on it. When a result arrives, the listener stores it in scanResult, posts delivery to
 * the main looper and calls stopscan. stopscan sends a remote call with code 2 and clears
 * aidlScanner, so each further scan needs another init(). getResult returns the last stored
 * string.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.garsavel.device.devices.newland.ext.StarPOSDeviceService;
import com.welvovan.cloudpos.aidl.scan.a_2;
import com.welvovan.cloudpos.aidl.scan.b_2;
import com.welvovan.cloudpos.aidl.scan.c;
import com.welvovan.cloudpos.aidl.scan.e_2;

import deviceservice.DeviceService;
import deviceservice.DeviceServiceProxy;

public class NewLandScanUtils {

    private final String TAG = "NewLandScanUtils";
    /**
     * Holds the first string of the latest result; null until a scan succeeds.
     */
    private String scanResult;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static NewLandScanUtils instance = null;

    /**
     * The context argument is not kept.
     */
    private NewLandScanUtils(Context context) {

    }

    public static NewLandScanUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (NewLandScanUtils.class) {
                if (instance == null) {
                    instance = new NewLandScanUtils(context);
                }
            }
        }
        return instance;
    }

    public String getResult() {
        return scanResult;
    }

    /**
     * 持有需要的aidl服务.
     */
    //声明通过 远程服务加载的 aidl服务
    private c aidlScanner = null;

    /*初始化扫码*/
    public void init(ScanUtils.OnScanResultListener onScanResultListener) {

        try {
            DeviceService aidlDeviceService = StarPOSDeviceService.getInstance().getAidlDeviceService();
            // With no device service nothing is started, but the log line below is still written.
            if(null != aidlDeviceService) {
                if (aidlScanner == null) {
                    // The cast requires the device service to be a DeviceServiceProxy; any other
                    // type throws, and the generic catch below only prints it.
                    aidlScanner = b_2.a(((DeviceServiceProxy) aidlDeviceService)
                            .getScanner());
                    getScanResult(onScanResultListener);
                } else {
                    getScanResult(onScanResultListener);
                }
            }

            Log.d(TAG, ">>>初始化打扫码实例>>>>");
        } catch (RemoteException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getScanResult( ScanUtils.OnScanResultListener onScanResultListener) {
        try {
            // Without a scanner this returns silently, so getScanResult called before init, or
            // after a result, does nothing.
            if (aidlScanner != null) {
                e_2 scanListener = new e_2() {
                    {
                        attachInterface(this, "com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
                    }

                    @Override
                    public void onError(int errorNo, String errorInfo) {
                        Log.d(TAG, ">>>onError>>>>" + errorNo + "-----" + errorInfo);
                    }

                    @Override
                    public void onScanResult(String[] strResult) {
                        // Only the first element is used, so the result array must have at least
                        // one entry.
                        Log.w(TAG, "onScanResult-----" + strResult[0]);
                        scanResult = strResult[0];
                        // The runnable reads the scanResult field when it runs, not when it is
                        // posted, and the listener is called on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {  //通过这个方法在主线程中运行
                                if (onScanResultListener != null) {
                                    onScanResultListener.result(scanResult);
                                }
                            }
                        });
                        // Runs on the callback's thread right after posting, so the scanner is
                        // released before the listener has necessarily seen the result.
                        stopscan();
                    }

                    @Override
                    public void onFinish() {
                        Log.d(TAG, ">>>onFinish>>>>");
                    }

                };
                ((a_2) aidlScanner).a(scanListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopscan() {
        try {
            if (aidlScanner != null) {
                a_2 proxy = (a_2) aidlScanner;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // 远程调用停止扫码（事务码 2）
                    data.writeInterfaceToken("com.welvovan.cloudpos.aidl.scan.AidlScanner");
                    proxy.a.transact(2, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply; the outer catch
                    // prints it, and aidlScanner is then not cleared.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                // Clearing the field makes the next init fetch a fresh scanner.
                aidlScanner = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
