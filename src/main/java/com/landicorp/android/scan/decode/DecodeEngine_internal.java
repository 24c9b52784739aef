/*
 * Owns the native decoder through one shared instance. init chooses which code types to enable;
 * init_internal then reads the JNI library version, sets beep mode and code options for that
 * version, and starts the native decoder once. Each decode call clears the previous result, runs
 * the native camera or laser decode, and on success stores the text, bytes and code type that the
 * getters return. isInited gates every decode and the native exit, and exit resets it so init can
 * run again. The decode, init and exit methods are synchronized; the getters read without locking.
 */
package com.landicorp.android.scan.decode;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.scanDecoder.ScanDecoder;
import com.landicorp.android.scan.scanDecoder.ScanDecoderParameter;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

public class DecodeEngine_internal {
    private static DecodeEngine_internal instance = null;
    private static final String TAG = "ScanDecoder_DecodeEngine_internal";
    private boolean isInited = false;
    private nativeMethod mNativeMethod = null;
    /**
     * -1 means the last decode found nothing; -2 means a success with a library older than
     * 1140511, whose result type is not used.
     */
    private int mCodeType = -1;
    private byte[] mResultBytes = null;
    private String mResultString = null;

    public static DecodeEngine_internal getInstance() {
        if (instance == null) {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine_internal=null, create it");
            instance = new DecodeEngine_internal();
        } else {
            AdapterHelpers.logWithMethodLine("DecodeEngine_internal exist, use it", TAG);
        }

        return instance;
    }

    /**
     * Status codes: 0 initialised, 2 already initialised, 3 licence activation failed, 5 decode
     * library not found, 6 default code setup failed, 1 any other native init failure.
     */
    private int init_internal() {
        int ret = 1;

        Log.i(TAG, Util.getMethodLine() + "DecodeEngine-ScanDecoder Version=" + ScanDecoder.version);
        Log.i(TAG, Util.getMethodLine() + "DecodeEngine-init");

        if (isInited == true) {
            AdapterHelpers.logWithMethodLine("you has inited once", TAG);
            return 2;
        }

        // The decode-count limit is set before InitDecoder, which receives it as its second
        // argument.
        ScanDecoderParameter.setMaxDecodeCounts(100);
        mNativeMethod = nativeMethod.getInstance();

        int jniLibVer = GetJniLibVersion();
        Log.i(TAG, Util.getMethodLine() + "jniLibVer=" + jniLibVer);
        ScanDecoderParameter.setJniLibVersion(jniLibVer);
        // The library version picks the setup path. A missing GetJniLibVersion yields 0, so that
        // library gets GetBeepMode(1), the code order from EnableCodeOrder and no
        // enableDefaultCode step. For newer libraries, a non-zero beep mode already in
        // ScanDecoderParameter is kept through GetBeepMode; otherwise GetBeepMode(0) is used.
        if (jniLibVer < 1130225) {
            ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(1));
        } else {
            if (ScanDecoderParameter.getBeepMode() != 0) {
                ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(ScanDecoderParameter.getBeepMode()));
            } else {
                ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(0));
            }
        }

        if (jniLibVer < 1210614) {
            ScanDecoderParameter.EnableCodeOrder();
        }

        ret = mNativeMethod.InitDecoder(0, ScanDecoderParameter.getMaxDecodeCounts(), null);
        Log.i(TAG, Util.getMethodLine() + "NativeInitDecoder ret=" + ret);
        // A native result of 4 maps to 3, 0x14 (20) maps to 5, and any other non-zero value maps
        // to 1. isInited stays false in each case.
        if (ret != 0) {
            if (ret == 4) {
                AdapterHelpers.logWithMethodLine("activate license failed", TAG);
                return 3;
            } else if (ret == 0x14) {
                AdapterHelpers.logWithMethodLine("can not find correct decode lib", TAG);
                return 5;
            } else {
                AdapterHelpers.logWithMethodLine("mNativeMethod.InitDecoder failed", TAG);
                return 1;
            }
        }

        // For libraries from 1210614 on, default codes are enabled after native init. If that
        // fails, the native decoder is shut down again after a 50 ms pause and 6 is returned, with
        // isInited still false.
        if ((jniLibVer >= 1210614) && (ScanDecoderParameter.enableDefaultCode() != 0)) {
            AdapterHelpers.logWithMethodLine("ScanDecoderParameter.enableDefaultCode failed", TAG);
            try {
                Thread.sleep(50);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }

            mNativeMethod.ExitDecoder(0);
            return 6;
        }

        ret = 0;
        isInited = true;
        return ret;
    }

    /**
     * Returns 0 when the loaded native library has no GetJniLibVersion, which puts it below every
     * version threshold used here.
     */
    private int GetJniLibVersion() {
        try {
            return nativeMethod.getInstance().GetJniLibVersion(0);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for GetJniLibVersion");
            return 0;
        }
    }

    //内部调用解码引擎，imgWidth和imgHeight分别为图片的宽和高
    public synchronized String decode(byte[] image, int imgWidth, int imgHeight) {
        String ret = null;
        // Results are cleared before the init check, so a call on an uninitialised engine also
        // wipes the previous text and bytes, while mCodeType keeps its last value.
        mResultBytes = null;
        mResultString = null;
        if (isInited == false) {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
            return ret;
        }

        mCodeType = -1;
        Result rawResult = mNativeMethod.Decode(0, image, imgWidth, imgHeight, 1);

        // A null native result means no barcode. Text and bytes both come from the same Result;
        // for example, a hit with library version 1140000 stores both but sets mCodeType to -2.
        if (rawResult != null) {
            LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
            ret = rawResult.getmBarcodeText();
            mResultString = rawResult.getmBarcodeText();
            mResultBytes = rawResult.getmBarcodeBytes();

            if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
                mCodeType = -2;
            } else {
                mCodeType = rawResult.getCodeType();
            }
        } else {
            LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
        }

        return ret;
    }

    //内部调用解码引擎，imgWidth和imgHeight分别为图片的宽和高
    public synchronized byte[] decode_bytes(byte[] image, int imgWidth, int imgHeight) {
        byte[] ret = null;
        mResultBytes = null;
        mResultString = null;
        if (isInited == false) {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
            return ret;
        }

        mCodeType = -1;
        Result rawResult = mNativeMethod.Decode(0, image, imgWidth, imgHeight, 1);

        if (rawResult != null) {
            LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
            // Same flow as decode, but the bytes are returned; the text is still stored for
            // getResultString.
            ret = rawResult.getmBarcodeBytes();
            mResultString = rawResult.getmBarcodeText();
            mResultBytes = rawResult.getmBarcodeBytes();

            if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
                mCodeType = -2;
            } else {
                mCodeType = rawResult.getCodeType();
            }
        } else {
            LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
        }
        return ret;
    }

    //内部调用激光解码引擎，imgWidth和imgHeight分别为激光图片的宽和高
    public synchronized String decode_laser(byte[] image, int imgWidth, int imgHeight) {
        String ret = null;
        mResultBytes = null;
        mResultString = null;
        if (isInited == false) {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
            return ret;
        }

        mCodeType = -1;
        // DecodeLaser may be absent from the native library. The UnsatisfiedLinkError is caught
        // and null returned, leaving the results cleared and mCodeType at -1.
        try {
            Result rawResult = mNativeMethod.DecodeLaser(0, image, imgWidth, imgHeight, 1);

            if (rawResult != null) {
                LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
                ret = rawResult.getmBarcodeText();
                mResultString = rawResult.getmBarcodeText();
                mResultBytes = rawResult.getmBarcodeBytes();

                if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
                    mCodeType = -2;
                } else {
                    mCodeType = rawResult.getCodeType();
                }
            } else {
                LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for DecodeLaser");
            return null;
        }

        return ret;
    }

    //内部调用激光解码引擎，imgWidth和imgHeight分别为激光图片的宽和高
    public synchronized byte[] decode_laser_bytes(byte[] image, int imgWidth, int imgHeight) {
        byte[] ret = null;
        mResultBytes = null;
        mResultString = null;
        if (isInited == false) {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
            return ret;
        }

        mCodeType = -1;
        try {
            Result rawResult = mNativeMethod.DecodeLaser(0, image, imgWidth, imgHeight, 1);

            if (rawResult != null) {
                LogUtils.w(TAG, Util.getMethodLine() + "decode successful");
                // Same flow as decode_laser, but the bytes are returned; the text is still stored.
                ret = rawResult.getmBarcodeBytes();
                mResultString = rawResult.getmBarcodeText();
                mResultBytes = rawResult.getmBarcodeBytes();

                if (ScanDecoderParameter.getJniLibVersion() < 1140511) {
                    mCodeType = -2;
                } else {
                    mCodeType = rawResult.getCodeType();
                }
            } else {
                LogUtils.w(TAG, Util.getMethodLine() + "decode failed");
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for DecodeLaser");
            return null;
        }

        return ret;
    }

    public void enableBeep(boolean enable) {
        // Takes the native handle from nativeMethod.getInstance rather than mNativeMethod, so it
        // does not rely on init having run. Disabling uses GetBeepMode(1), the same mode an old
        // library gets during init.
        nativeMethod mNativeMethod = nativeMethod.getInstance();

        if (enable == false) {
            Log.i(TAG, Util.getMethodLine() + "disable beep");
            ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(1));
        } else {
            Log.i(TAG, Util.getMethodLine() + "enable beep");
            ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(0));
        }
    }

    //exit系统, 释放内部解码引擎资源
    public synchronized void exit() {
        Log.i(TAG, Util.getMethodLine() + "DecodeEngine-exit");
        // ExitDecoder runs only after a successful init. isInited is cleared either way, so a
        // later init does not return 2.
        if (isInited == true) {
            mNativeMethod.ExitDecoder(0);
        } else {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine no init");
        }

        isInited = false;
    }

    /**
     * Not synchronized; reports the most recent decode from any caller.
     */
    public int getCodeType() {
        return mCodeType;
    }

    public byte[] getResultBytes() {
        return mResultBytes;
    }

    public String getResultString() {
        return mResultString;
    }

    //initialize系统, 初始化内部解码引擎
    public synchronized int init() {
        // Resets the code order to the default before initialising, even if an earlier init chose
        // 1D or 2D only.
        ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);

        return init_internal();
    }

    //定制解码类型以初始化内部解码引擎
    public synchronized int init(Boolean Enable_1D, Boolean Enable_2D) {
        Log.i(TAG, Util.getMethodLine() + "init(char enable_1d, char enable_2d) begin");
        Log.i(TAG, Util.getMethodLine() + "enable_1d=" + Enable_1D + ",enable_2d=" + Enable_2D);

        // Exactly one true flag narrows decoding: (true, false) gives 1D, (false, true) gives 2D,
        // and (true, true) or (false, false) fall back to the default order.
        if (Enable_1D == true && Enable_2D == false) {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
        } else if (Enable_1D == false && Enable_2D == true) {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
        } else {
            ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
        }

        return init_internal();
    }
}
