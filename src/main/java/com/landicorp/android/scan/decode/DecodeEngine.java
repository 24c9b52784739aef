/*
 * Thin public entry point to the barcode decoder. Each call is passed on to the
 * DecodeEngine_internal singleton, and the four decode methods first reject image buffers that are
 * too small.
 */
package com.landicorp.android.scan.decode;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.util.Util;

//ScanDecoder的接口调用引擎
public class DecodeEngine {
    private static final String TAG = "ScanDecoder_DecodeEngine";
    private static DecodeEngine instance = null;

    //返回条码类型
    public static int getCodeType() {
        return DecodeEngine_internal.getInstance().getCodeType();
    }

    /**
     * Creates the single facade lazily on first call. It holds no state of its own; all results
     * live in DecodeEngine_internal.
     */
    public static DecodeEngine getInstance() {
        if (instance == null) {
            Log.i(TAG, Util.getMethodLine() + "DecodeEngine=null, create it");
            instance = new DecodeEngine();
        } else {
            AdapterHelpers.logWithMethodLine("DecodeEngine exist, use it", TAG);
        }

        return instance;
    }

    //内部调用解码引擎，imgWidth和imgHeight分别为图片的宽和高
    public String decode(byte[] image, int imgWidth, int imgHeight) {
        // Rejects a buffer shorter than width times height, and any case where either is below
        // 200. For example, 320x240 needs at least 76800 bytes, while a 10x10 image (100) is
        // always refused. Returns null without touching the engine's stored results.
        if (image.length < imgWidth * imgHeight || image.length < 200 || imgWidth * imgHeight < 200) {
            Log.e(TAG, Util.getMethodLine() + "decode param error, image length is too short");
            return null;
        }

        return DecodeEngine_internal.getInstance().decode(image, imgWidth, imgHeight);
    }

    //内部调用解码引擎，imgWidth和imgHeight分别为图片的宽和高
    public byte[] decode_bytes(byte[] image, int imgWidth, int imgHeight) {
        if (image.length < imgWidth * imgHeight || image.length < 200 || imgWidth * imgHeight < 200) {
            Log.e(TAG, Util.getMethodLine() + "decode param error, image length is too short");
            return null;
        }

        return DecodeEngine_internal.getInstance().decode_bytes(image, imgWidth, imgHeight);
    }

    //内部调用激光解码引擎，imgWidth和imgHeight分别为激光图片的宽和高
    public String decode_laser(byte[] image, int imgWidth, int imgHeight) {
        if (image.length < imgWidth * imgHeight || image.length < 200 || imgWidth * imgHeight < 200) {
            Log.e(TAG, Util.getMethodLine() + "decode param error, image length is too short");
            return null;
        }

        return DecodeEngine_internal.getInstance().decode_laser(image, imgWidth, imgHeight);
    }

    //内部调用激光解码引擎，imgWidth和imgHeight分别为激光图片的宽和高
    public synchronized byte[] decode_laser_bytes(byte[] image, int imgWidth, int imgHeight) {
        if (image.length < imgWidth * imgHeight || image.length < 200 || imgWidth * imgHeight < 200) {
            Log.e(TAG, Util.getMethodLine() + "decode param error, image length is too short");
            return null;
        }

        return DecodeEngine_internal.getInstance().decode_laser_bytes(image, imgWidth, imgHeight);
    }

    //enableBeep
    public void enableBeep(boolean enable) {
        DecodeEngine_internal.getInstance().enableBeep(enable);
    }

    //exit系统, 释放内部解码引擎资源
    public void exit() {
        DecodeEngine_internal.getInstance().exit();
    }

    //内部调用返回条码数据字节流
    public byte[] getResultBytes() {
        // Returns the bytes stored by the engine's last decode, or null after a failed engine
        // decode or before any decode has run.
        return DecodeEngine_internal.getInstance().getResultBytes();
    }

    //内部调用返回条码数据字符串
    public String getResultString() {
        return DecodeEngine_internal.getInstance().getResultString();
    }

    //initialize系统, 初始化内部解码引擎
    public int init() {
        // Returns the engine's status code, 0 on success, after resetting to the default code
        // order.
        return DecodeEngine_internal.getInstance().init();
    }

    //定制解码类型以初始化内部解码引擎
    public int init(Boolean Enable_1D, Boolean Enable_2D) {
        return DecodeEngine_internal.getInstance().init(Enable_1D, Enable_2D);
    }
}
