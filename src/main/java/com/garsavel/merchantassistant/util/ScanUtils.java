/*
 * Starts a barcode scan on whichever backend the device offers and hands the decoded text to an
 * OnScanResultListener. initScan first checks SUNMiUtils.isSunMiN8Hu() and, if it is true, goes
 * straight to AliServiceUtil. Otherwise it asks for the camera permission through
 * requestScanPermission, then picks a backend by matching Build.MANUFACTURER, falling back to the
 * ScanActivity camera screen. SDK callbacks in openCamera and in the first two branches of
 * initNewLandScan are reposted to the main thread through the shared main-looper Handler before
 * the listener runs. The single instance is reached through getInstance().
 */
package com.garsavel.merchantassistant.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garsavel.device.devices.newland.n910proIcbc.NewLandN910ProICBCDevice;
import com.garsavel.device.devices.newland.n910proIcbc.NewLandN910ProICBCScanner;
import com.garsavel.merchantassistant.app.ApplicationDelegateManager;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.app.delegate.DeviceAppDelegate;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ScanActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ScanSunmiActivity;
import com.garsavel.merchantassistant.util.aLiServiceInit.AliServiceUtil;
import com.landicorp.android.scan.scanDecoder.ScanDecoder;

import logging.AppLog;
import com.blankj.utilcode.util.PermissionUtils;
import toast.ToastUtils2;
import kotlin.Unit;

public class ScanUtils {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread calls in.
     */
    private final Handler handler;
    /**
     * Request code shared by both activity-based scanners.
     */
    public static final int REQUESTCODE_SCAN = 49374;

    /**
     * The holder class creates the instance on the first call, and JVM class initialization keeps
     * it single.
     */
    public static ScanUtils getInstance() {
        return ScanUtilsHolder.scanUtils;
    }

    private ScanUtils() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void runOnUI(Runnable task) {
        handler.post(task);
    }

    public void initScan(Activity activity, final OnScanResultListener listener) {
        // This check runs before the permission request, so that path never asks for the camera
        // permission.
        if (SUNMiUtils.isSunMiN8Hu()) {
            AliServiceUtil.INSTANCE.toScanCode(result -> {
                listener.result(result);
                return null;
            });
            return;
        }

        // The backend is chosen only after permission is granted; a refusal shows a tips dialog
        // and no scan starts.
        requestScanPermission(activity, result -> {
            if (result) {
                final String manufacturer = Build.MANUFACTURER;
                // Exact, case-sensitive match; any other manufacturer string uses the phone camera
                // activity.
                switch (manufacturer) {
                    case "newland":
                        initNewLandScan(listener);
                        break;
                    case "LANDI":
                        initLianDi(activity, listener);
                        break;
                    case "SUNMI":
                        initSunmiScanner(activity, listener);
                        break;
                    default:
                        initPhoneScanner(activity, listener);
                        break;
                }
            } else {
                PermissionTipsDialogUtils.showPermissionTipsDialog(activity, "使用扫码功能需要授予相机权限");
            }
        });
    }

    /**
     * Translates decoder return codes 1 to 5 into messages for logs and toasts; any other code
     * gives a generic unknown-error text.
     */
    private String getDescribe(int errorCode) {
        String describe;
        switch (errorCode) {
            case 1:
                describe = "初始化扫码模块失败";
                break;
            case 2:
                describe = "it created before";
                break;
            case 3:
                describe = "打开摄像头失败";
                break;
            case 4:
                describe = "许可认证失败";
                break;
            case 5:
                describe = "未找到解码器";
                break;
            default:
                describe = "未知错误";
        }
        return describe;
    }

    /**
     * Starts ScanSunmiActivity and reads its "result" extra; a cancelled return or one without
     * data never calls the listener.
     */
    private static void initSunmiScanner(Activity activity, OnScanResultListener listener) {
        Intent intent = new Intent(activity, ScanSunmiActivity.class);
        new ActivityResultUtil(activity).startForResult(REQUESTCODE_SCAN, intent,
                (requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String result = data.getStringExtra("result");

                        if (listener != null)
                            listener.result(result);
                    }
                });
    }

    /**
     * Same result handling as initSunmiScanner but with ScanActivity; a null activity starts
     * nothing.
     */
    private static void initPhoneScanner(Activity activity, OnScanResultListener listener) {
        if (activity != null) {
            Intent intent = new Intent(activity, ScanActivity.class);
            new ActivityResultUtil(activity).startForResult(REQUESTCODE_SCAN, intent,
                    (requestCode, resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            String result = data.getStringExtra("result");

                            if (listener != null)
                                listener.result(result);
                        }
                    });
        }
    }

    /**
     * Drops the first seven characters when the text begins with a backslash and is at least seven
     * long, so "\123456AB" becomes "AB" and an exactly seven-character text becomes empty. Null,
     * empty and other text pass through unchanged.
     */
    private String judgeAndFilterECI(String scannerResult) {
        if (TextUtils.isEmpty(scannerResult)) {
            return scannerResult;
        }
        if (scannerResult.startsWith("\\") && scannerResult.length() >= 7) {
            return scannerResult.substring(7);
        } else {
            return scannerResult;
        }
    }

    /**
     * Three routes: on isNewPos devices it uses the integrated scanner when
     * NewLandN910ProICBCDevice.support allows it and NewLandOpenAPIScanUtils otherwise, both
     * reposting to the main thread. Any other device hands the listener itself to
     * NewLandScanUtils.
     */
    private void initNewLandScan(OnScanResultListener listener) {
        if (ApplicationDelegateManager.getDelegate(DeviceAppDelegate.class).isNewPos()) {
            if (NewLandN910ProICBCDevice.support(MyApplication.getContext())) {
                NewLandN910ProICBCScanner.startScan(scanResult -> {
                    handler.post(() -> {
                        if (listener != null) {
                            listener.result((String) scanResult);
                        }
                    });
                    // The Kotlin callback type requires a Unit return.
                    return Unit.INSTANCE;
                });
            } else {
                NewLandOpenAPIScanUtils.getInstance(MyApplication.getContext()).scan(scanResult -> {
                    handler.post(() -> {
                        if (listener != null) {
                            listener.result(scanResult);
                        }
                    });
                });
            }
        } else {
            NewLandScanUtils.getInstance(MyApplication.getContext()).init(listener);
        }
    }

    /**
     * Registers callbacks that destroy the decoder on the main thread whether a scan succeeds, is
     * cancelled or times out. Only a success reaches the listener, after ECI filtering, and the
     * method returns Create's code, which initLianDi treats as success when it is 0.
     */
    private int openCamera(ScanDecoder decoder, OnScanResultListener listener) {
        ScanDecoder.ResultCallback rCb = new ScanDecoder.ResultCallback() {
            @Override
            public void onResult(String s) {
                AppLog.log("扫码成功：" + s);

                runOnUI(() -> {
                    String result = judgeAndFilterECI(s);
                    if (listener != null) {
                        listener.result(result);
                    }
                    decoder.Destroy();
                });
            }

            @Override
            public void onCancel() {
                AppLog.log("取消扫码");
                runOnUI(decoder::Destroy);
            }

            @Override
            public void onTimeout() {
                AppLog.log("扫码超时");
                runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        decoder.Destroy();
                    }
                });
            }
        };

        return decoder.Create(0, rCb);
    }

    /**
     * Opens the decoder and then starts scanning. A failure at either step logs, toasts and
     * destroys the decoder at once; success leaves it alive until one of the openCamera callbacks
     * destroys it.
     */
    private void initLianDi(Activity activity, OnScanResultListener listener) {
        ScanDecoder decoder = new ScanDecoder(activity);

        int ret = openCamera(decoder, listener);
        if (ret != 0) {
            AppLog.log("打开摄像头失败: " + getDescribe(ret));
            ToastUtils2.show("打开摄像头失败");
            decoder.Destroy();
        } else {
            // 开始扫描
            ret = decoder.startScanDecode(activity, null);

            if (ret != 0) {
                String describe = getDescribe(ret);
                AppLog.log("开始扫描失败: " + describe);
                ToastUtils2.show("扫码失败：" + describe);
                decoder.Destroy();
            }
        }
    }

    /**
     * When the permission is missing, an explanation dialog comes first and the system request
     * starts only from its confirm button. An already granted permission answers true at once,
     * without any dialog.
     */
    private void requestScanPermission(Activity activity, Callback<Boolean> callback) {
        if (!com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            new PromptDialog(activity, "本应用使用扫码功能，需要获取相机权限，请同意授权相机权限。")
                    .setTitle("权限申请说明").setBtn("否", "是")
                    .setCallBack(new PromptDialog.OkCallBack() {
                        @Override
                        public void btnOk() {
                            com.blankj.utilcode.util.PermissionUtils permissionRequest =
                                    com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.CAMERA);
                            permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onDenied() {
                                    callback.callBack(false);
                                }

                                @Override
                                public void onGranted() {
                                    callback.callBack(true);
                                }
                            });
                            permissionRequest.request();
                        }
                    }).show();
        } else {
            callback.callBack(true);
        }
    }

    public static final class ScanUtilsHolder {
        static final ScanUtils scanUtils = new ScanUtils();

        private ScanUtilsHolder() {
        }
    }

    public interface OnScanResultListener {
        void result(String result);
    }

    /**
     * Hands a scan result to the listener; used by ScanResultFunction.
     */
    public static Unit deliverScanResult(OnScanResultListener listener, String result) {
        listener.result(result);
        // Returning Unit.INSTANCE lets Java code satisfy a Kotlin function type that expects Unit.
        return Unit.INSTANCE;
    }
}
