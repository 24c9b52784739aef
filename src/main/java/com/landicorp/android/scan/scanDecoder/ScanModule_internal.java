/*
 * Combines the camera manager and a native barcode decoder into one lazily created module whose
 * public calls return numeric status codes. The expected order is init once, then startScan or
 * startScan_laser, then stopScan, and finally exit; startScan_internal and stopScan return 1 until
 * init has succeeded. Init opens a camera, starts the native decoder and stores the decoder
 * library version in ScanDecoderParameter, and that version later decides the beep mode, the code
 * order and how the code type is read. Starting a scan writes a fixed set of PreferencesManager
 * values, opens the driver and creates a CaptureActivityHandler on the main looper. When
 * decodeSuccessful_Callback is called, it stores the result for the getters and passes the text to
 * the registered callback.
 */
package com.landicorp.android.scan.scanDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.decode.CaptureActivityHandler;
import com.landicorp.android.scan.decode.Result;
import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.Util;

import java.io.IOException;

public class ScanModule_internal {
    private static final String TAG = "ScanDecoder_ScanModule_internal";
    /**
     * Created by the first getInstance call and never reset by this class.
     */
    private static ScanModule_internal mScanModule_internal = null;
    /**
     * Set only between a successful startScan_internal and the next stopScan or single-shot
     * decode; restartPreviewAfterDelay and getHandler both rely on it.
     */
    private CaptureActivityHandler mCaptureActivityHandler;
    private nativeMethod mNativeMethod = null;
    /**
     * Set only when init_internal returns 0 and cleared by exit; it guards startScan_internal,
     * stopScan and exit, and makes a second init return 2.
     */
    private boolean inited = false;
    private ScanDecoder.ResultCallback mResultCallback = null;
    private int mCameraID = 1;//0:后置 1:前置
    /**
     * These fields hold the last decode. mCodeType is reset to -1 when each scan starts, but the
     * bytes and length keep the previous scan's values until a new decode overwrites them.
     */
    private byte[] mDecodeResultBytes = null;
    private int mDecodeLength = 0;
    private int mCodeType = -1;

    /**
     * Builds the instance on first use and returns the same object on every later call.
     */
    public static ScanModule_internal getInstance() {
        if (mScanModule_internal == null) {
            Log.i(TAG, Util.getMethodLine() + "mScanModule_internal=null, create it");
            mScanModule_internal = new ScanModule_internal();
        } else {
            AdapterHelpers.logWithMethodLine("mScanModule_internal exist, use it", TAG);
        }

        return mScanModule_internal;
    }

    /**
     * Returns 0 on success, 2 if already initialised, 3 if the camera does not open, 4 or 5 for
     * the decoder's license and library errors, 6 if the default codes cannot be enabled, and 1
     * for any other decoder failure. Every result except 0 and 2 leaves inited false, so the
     * caller can try again.
     */
    private int init_internal(int cameraID, ScanDecoder.ResultCallback cb) {
        Log.i(TAG, Util.getMethodLine() + "ScanModule Version=" + ScanDecoder.version);
        Log.i(TAG, Util.getMethodLine() + "ScanModule init");
        if (inited) {
            AdapterHelpers.logWithMethodLine("you has inited once", TAG);
            return 2;
        }
        // This is the camera index passed to CameraManager.openCamera; it stays 0 for any cameraID
        // other than 1.
        int cameraId = 0;
        mCameraID = cameraID;
        mResultCallback = cb;
        if (cameraID == 1) {
            cameraId = 0;
            AdapterHelpers.logWithMethodLine("open front camera", TAG);
            byte[] str_len = new byte[10];
            for (int i = 0; i < str_len.length; i++) {
                str_len[i] = 0;
            }

            // Up to 10 bytes are read, but only the first one is used; a length of 0 or less keeps
            // the default index 1.
            int len = FileUtils.readFile("/usr/sysdata/roprvpara/" + "scanmodule_id", str_len, str_len.length);
            if (len <= 0) {
                Log.i(TAG, Util.getMethodLine() + "len=" + len + ", set frontCameraID to default 1");
                cameraId = 1;
            } else {
                // the file holds the camera id as an ASCII digit
                cameraId = str_len[0] - 48;
                Log.i(TAG, Util.getMethodLine() + "len=" + len + ", set frontCameraID to " + cameraId);
            }
        }else{
            Log.i(TAG, Util.getMethodLine() + "open back camera");
            // exit resets this setting to 0 only when mCameraID is 0.
            ScanDecoder.setBackCameraScanPar(1);
        }

        boolean ret = false;
        try {
            // A non-zero result or an IOException both count as failure and lead to return 3
            // without touching the decoder.
            int result = CameraManager.openCamera(cameraId);
            if (result == 0) {
                ret = true;
            } else {
                ret = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }

        if (ret) {
            ScanDecoderParameter.setMaxDecodeCounts(55);
            mNativeMethod = nativeMethod.getInstance();
            int jniLibVer = 0;

            try {
                // If the native library lacks this function, the version stays 0, so every version
                // check below takes its older-library branch: the beep mode comes from
                // GetBeepMode(1), EnableCodeOrder is called, and decodeSuccessful_Callback later
                // reports code type -2.
                int enableUserPage = mNativeMethod.GetJniLibVersion(0);
                jniLibVer = enableUserPage;
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for GetJniLibVersion");
            }

            Log.i(TAG, Util.getMethodLine() + "jniLibVer=" + jniLibVer);
            ScanDecoderParameter.setJniLibVersion(jniLibVer);
            // GetBeepMode(1) is the same call enableBeep(false) makes, so older libraries start
            // with the mode used for a disabled beep.
            if (jniLibVer < 1130225) {
                ScanDecoderParameter.setBeepMode(this.mNativeMethod.GetBeepMode(1));
            } else {
                ScanDecoderParameter.setBeepMode(this.mNativeMethod.GetBeepMode(0));
            }

            if (jniLibVer < 1210614) {
                ScanDecoderParameter.EnableCodeOrder();
            }

            // The maximum decode count of 55 set above is passed to the decoder here.
            int initRet = mNativeMethod.InitDecoder(0, ScanDecoderParameter.getMaxDecodeCounts(), null);
            Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("NativeInitDecoder ret=").append(initRet).toString());
            if (initRet != 0) {
                CaptureActivity.closeCamera();
                // Decoder status 4 maps to return 4 and status 20 to return 5; any other non-zero
                // status maps to 1. The camera is closed first in all three cases.
                if (initRet == 4) {
                    AdapterHelpers.logWithMethodLine("activate license failed", TAG);
                    return 4;
                } else if (initRet == 20) {
                    AdapterHelpers.logWithMethodLine("can not find correct decode lib", TAG);
                    return 5;
                } else {
                    AdapterHelpers.logWithMethodLine("mNativeMethod.InitDecoder failed", TAG);
                    return 1;
                }
            } else {
                // Newer libraries need the default codes enabled after the decoder starts. On
                // failure this runs the same teardown as exit, including the 50 ms pause, and
                // inited stays false.
                if (jniLibVer >= 1210614 && ScanDecoderParameter.enableDefaultCode() != 0) {
                    AdapterHelpers.logWithMethodLine("ScanDecoderParameter.enableDefaultCode failed", TAG);

                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    CameraManager.closeDriver();
                    CameraManager.exit();
                    mNativeMethod.ExitDecoder(0);
                    return 6;
                } else {
                    this.inited = true;
                    return 0;
                }
            }
        } else {
            AdapterHelpers.logWithMethodLine("open camera failed", TAG);
            return 3;
        }
    }

    private void restartPreviewAfterDelay(long delayMS) {
        // Skipped once stopScan or a single-shot decode has cleared the handler.
        if (this.mCaptureActivityHandler != null) {
            // 101: restart preview message
            this.mCaptureActivityHandler.sendEmptyMessageDelayed(101, delayMS);
        }

    }

    public void decodeSuccessful_Callback(Result rawResult, int reserved1, int reserved2, int reserved3, int reserved4, int reserved5) {
        Log.i(TAG, Util.getMethodLine() + "decodeSuccessful_Callback");
        // Libraries below this version report no code type, so -2 marks that case; -1 means
        // nothing has been decoded since the scan started.
        if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
            this.mCodeType = -2;
        } else {
            this.mCodeType = rawResult.getCodeType();
        }

        this.mDecodeLength = rawResult.getmDecodeLenght();
        this.mDecodeResultBytes = rawResult.getmBarcodeBytes();
        // In continuous mode the preview restarts at once and the callback is not called, so the
        // result is only available through the getters. startScan_internal sets continuous scan to
        // false, so the single-shot branch runs unless that setting is changed afterwards.
        if (PreferencesManager.getContinuousScan()) {
            this.restartPreviewAfterDelay(0L);
        } else {
            if (this.mCaptureActivityHandler != null) {
                // The handler is quit and dropped before the callback runs, so the callback can
                // start a new scan and get a fresh handler.
                this.mCaptureActivityHandler.quitSynchronously();
                this.mCaptureActivityHandler = null;
            }

            if (this.mResultCallback != null) {
                this.mResultCallback.onResult(rawResult.getmBarcodeText());
            }
        }

    }

    /**
     * Only logs; all arguments are ignored.
     */
    public void displayDecodeResult(Boolean succeeded, byte[] barcodeBytes, int lenghth, int resultpointsX, int resultPointsY, int type, int codetype, int difftime, int scantime) {
        AdapterHelpers.logWithMethodLine("displayDecodeResult", TAG);
    }

    public void displayPreveiwCounts(int count) {
        AdapterHelpers.logWithMethodLine("displayPreveiwCounts", TAG);
    }

    public void enableBeep(boolean enable) {
        // Enabled maps to GetBeepMode(0) and disabled to GetBeepMode(1); the result replaces the
        // mode chosen during init.
        nativeMethod jniDecode = nativeMethod.getInstance();
        if (!enable) {
            Log.i(TAG, Util.getMethodLine() + "disable beep");
            ScanDecoderParameter.setBeepMode(jniDecode.GetBeepMode(1));
        } else {
            Log.i(TAG, Util.getMethodLine() + "enable beep");
            ScanDecoderParameter.setBeepMode(jniDecode.GetBeepMode(0));
        }

    }

    public synchronized void exit() {
        Log.i(TAG, Util.getMethodLine() + "ScanModule exit");
        // Teardown runs in this order: stop the handler, wait 50 ms, close the camera driver and
        // manager, then exit the decoder. The back camera parameter is reset only when the module
        // was opened with camera ID 0.
        if (this.inited) {
            stopScan();

            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            CameraManager.closeDriver();
            CameraManager.exit();
            mNativeMethod.ExitDecoder(0);
            if (this.mCameraID == 0) {
                ScanDecoder.setBackCameraScanPar(0);
            }
            PreferencesManager.setLaserLineDecodeFlag(false);

        } else {
            Log.i(TAG, Util.getMethodLine() + "ScanModule no init");
        }

        // Cleared even when the module was not initialised, so exit can be called any number of
        // times.
        this.inited = false;
    }

    public int getCodeType() {
        return this.mCodeType;
    }

    public byte[] getDecodeResultBytes() {
        return this.mDecodeResultBytes;
    }

    public int getDecodeResultLength() {
        return this.mDecodeLength;
    }

    /**
     * Returns null whenever no scan is running.
     */
    public Handler getHandler() {
        return this.mCaptureActivityHandler;
    }

    /**
     * Uses camera ID 1 with the default code order. The order is written before init_internal
     * checks inited, so a call that returns 2 still changes it.
     */
    public synchronized int init(ScanDecoder.ResultCallback cb) {
        int ret = 0;
        ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
        ret = init_internal(1, cb);

        return ret;
    }

    public synchronized int init(int cameraID, ScanDecoder.ResultCallback cb) {
        int ret = 0;
        ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
        ret = init_internal(cameraID, cb);

        return ret;
    }

    /**
     * Exactly one true flag selects 1D only or 2D only; both true or both false select the default
     * order. The Boolean arguments are unboxed, so a null argument throws NullPointerException.
     */
    public synchronized int init(ScanDecoder.ResultCallback cb, Boolean enable_1d, Boolean enable_2d) {
        Log.i(TAG, Util.getMethodLine() + "init(ResultCallback cb, char enable_1d, char enable_2d) begin");
        Log.i(TAG, Util.getMethodLine() + "enable_1d=" + enable_1d + ",enable_2d=" + enable_2d);
        int ret = 0;
        if (enable_1d && !enable_2d) {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
        } else if (!enable_1d && enable_2d) {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
        } else {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
        }

        ret = init_internal(1, cb);

        return ret;
    }

    /**
     * Follows the same code-order rule as the overload above and passes the camera ID through to
     * init_internal.
     */
    public synchronized int init(int cameraID, ScanDecoder.ResultCallback cb, Boolean enable_1d, Boolean enable_2d) {
        Log.i(TAG, Util.getMethodLine() + "init(ResultCallback cb, char enable_1d, char enable_2d) begin");
        Log.i(TAG, Util.getMethodLine() + "enable_1d=" + enable_1d + ",enable_2d=" + enable_2d);
        int ret = 0;
        if (enable_1d && !enable_2d) {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
        } else if (!enable_1d && enable_2d) {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
        } else {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
        }

        ret = init_internal(cameraID, cb);

        return ret;
    }

    /**
     * Clears the laser-line flag so a previous startScan_laser does not carry over into this scan.
     */
    public synchronized int startScan(Context mContext) {
        Log.i(TAG, Util.getMethodLine() + "ScanModule startScan");
        PreferencesManager.setLaserLineDecodeFlag(false);
        return startScan_internal(mContext);
    }

    /**
     * Returns 1 if not initialised, 2 if the driver fails to open, otherwise 0. Each call rewrites
     * the preferences below, so settings changed between scans are overwritten.
     */
    public synchronized int startScan_internal(Context mContext) {
        Log.i(TAG, Util.getMethodLine() + "ScanModule startScan_internal");
        if (!this.inited) {
            Log.i(TAG, Util.getMethodLine() + "ScanModule no init");
            return 1;
        } else {

            PreferencesManager.setFrontFaceCamera(true);
            PreferencesManager.setTestMode(false);
            PreferencesManager.setShouldPlayBeep(false);
            PreferencesManager.setShouldVibrate(false);
            PreferencesManager.setContinuousScan(false);
            PreferencesManager.setFlashLight(false);
            PreferencesManager.setUseGifPicture(false);
            PreferencesManager.setNoPreview(true);
            PreferencesManager.setOnlyPreview(false);
            PreferencesManager.setShowResult(false);
            PreferencesManager.setSaveBitmapJustOnce(false);
            PreferencesManager.setSaveBitmapContinuous(false);
            PreferencesManager.setSaveBitmapOnSuccessful(false);
            // The front preview size setting is written in both branches: 640x480 for camera ID 1
            // and 1280x720 for any other ID.
            if (mCameraID == 1) {
                PreferencesManager.setFrontCameraPreviewSize("640x480");
                PreferencesManager.setFocusMode("fixed");
            } else {
                PreferencesManager.setFrontCameraPreviewSize("1280x720");
                PreferencesManager.setFocusMode("fixed");
            }
            PreferencesManager.setBackCameraPreviewSize("1280x720");
            PreferencesManager.setPreviewCutSize("640x480");
            PreferencesManager.setExposureCompensationIndex("0");
            PreferencesManager.setScanModuleMode(true);

            CameraManager.init(mContext);
            // Reset before the driver opens so getCodeType returns -1 until this scan decodes
            // something.
            this.mCodeType = -1;

            try {
                CameraManager.get().openDriver(null);
            } catch (IOException e) {
                e.printStackTrace();
                return 2;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return 2;
            }

            // An existing handler is reused, so starting twice without stopScan keeps a single
            // handler on the main looper.
            if (this.mCaptureActivityHandler == null) {
                mCaptureActivityHandler = new CaptureActivityHandler(this, Looper.getMainLooper());
            }

            return 0;
        }
    }

    public synchronized int startScan_laser(Context mContext) {
        Log.i(TAG, Util.getMethodLine() + "ScanModule startScan_laser");
        PreferencesManager.setLaserLineDecodeFlag(true);
        int ret = startScan_internal(mContext);
        // The flag is cleared on failure so a failed start does not leave laser-line decoding
        // enabled.
        if(ret != 0){
        	PreferencesManager.setLaserLineDecodeFlag(false);
        }
        
        return ret;
    }

    public synchronized int stopScan() {
        Log.i(TAG, Util.getMethodLine() + "ScanModule stopScan");
        if (!this.inited) {
            Log.i(TAG, Util.getMethodLine() + "ScanModule no init");
            return 1;
        } else {

            if (this.mCaptureActivityHandler != null) {
                // The handler is quit before its reference is dropped; the next startScan_internal
                // then creates a new one.
                this.mCaptureActivityHandler.quitSynchronously();
                this.mCaptureActivityHandler = null;
            }
            PreferencesManager.setLaserLineDecodeFlag(false);

            return 0;
        }
    }
}
