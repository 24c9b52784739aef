/*
 * Holds one decoded barcode: its type id, text, bytes and length, plus the raw image that
 * DecodeHandler attaches after a successful decode. It is the return type of the native decode
 * calls. The byte constructor copies the bytes and picks a charset by detection; the string
 * constructor encodes the text as UTF-8. The KEY_ constants name the Bundle fields of
 * DecodeHandler's messages.
 */
package com.landicorp.android.scan.decode;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.util.FileEncodingDetect;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

import java.io.UnsupportedEncodingException;

public class Result {
	
	private static final String TAG = "ScanDecoder_Result";
	public static final String KEY_BITMAP = "KEY_BITMAP"; //图片
	public static final String KEY_SUCCESS_COUNTS = "KEY_SUCCESS_COUNTS"; //解码成功次数
	public static final String KEY_FAIL_COUNTS = "KEY_FAIL_COUNTS"; // 解码失败次数
	public static final String KEY_PREVIEW_COUNTS = "KEY_PREVIEW_COUNTS"; // 预览次数
	public static final String KEY_JNI_COST_TIME = "KEY_JNI_COST_TIME"; // nativeDecode()耗时
	/**
	 * Only the failure message carries these two keys.
	 */
	public static final String KEY_IMG_WIDTH = "KEY_IMG_WIDTH";
	public static final String KEY_IMG_HEIGHT = "KEY_IMG_HEIGHT";
	
	
	
	public static final int RESULT_STRING_MODE = 0;     //获取到的结果为码值
	public static final int RESULT_BYTES_MODE = 1;     //获取到的结果为byte数据
	private int mCodeType = -1;                 //获取条码的类型识别ID
	private String mBarcodeText = null;        //条码内容
	private byte[] mBarcodeBytes = null;     //条码的原数据byte
	private int mDecodeLenght = 0;                //解码数据的长度
	private byte[] mRawImg = null;             //解码的原始图像
	private int mImgWidth = 0;                    //解码图像的宽度
	private int mImgHeight = 0;                   //解码图像的高度

	/**
	 * length must not exceed barcodeBytes.length. Exactly length bytes are copied, so a 5-byte
	 * code inside a 32-byte buffer keeps 5 bytes, and later writes to the caller's buffer do not
	 * change this Result.
	 */
	public Result(byte[] barcodeBytes,int codeType, int length) {
		Log.i(TAG,Util.getMethodLine() + "Result:codeType=" + codeType + ",length=" + length);
		LogUtils.printLargeData(TAG, Util.byte2string(barcodeBytes,true));
		mCodeType = codeType;
		mDecodeLenght = length;
		mBarcodeBytes = new byte[length];
		for(int i =0 ; i<length;i++)
		{
			mBarcodeBytes[i] = barcodeBytes[i];
		}
		
		String strEncodeType =   FileEncodingDetect.getInstance().detectEncoding(mBarcodeBytes);
		Log.i(TAG,Util.getMethodLine() + "strEncodeType=" + strEncodeType);
		
		// When detection gives no charset, the bytes are read as UTF-8.
		if(strEncodeType == null)
			strEncodeType = "UTF-8";
		
		// If the detected charset name is unsupported, the text stays null, so getmBarcodeText can
		// return null.
		try {
			mBarcodeText = new String(mBarcodeBytes,strEncodeType);
		} catch (UnsupportedEncodingException e) {
			Log.i(TAG,"UnsupportedEncodingException catch");
			e.printStackTrace();
			mBarcodeText = null;
		}

		
		if(mBarcodeText!=null)
			Log.i(TAG,Util.getMethodLine() + "mBarcodeText=" + mBarcodeText);
		else
			AdapterHelpers.logWithMethodLine("mBarcodeText=null", TAG);

	}

	/**
	 * length is stored as given and not checked against the text. Its UTF-8 bytes can be longer:
	 * "é" is one character but two bytes.
	 */
	public Result(String barcodeStr,int codeType, int length) {
		Log.i(TAG,"Result:codeType=" + codeType + ",length=" + length + ",barcodeText=" + barcodeStr);
		mBarcodeText = barcodeStr;
		mCodeType = codeType;
		mDecodeLenght = length;
		try {
			mBarcodeBytes = barcodeStr.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * The array is stored by reference, not copied.
	 */
	public void setRawImg(byte[] image)
	{
		mRawImg = image;
	}
	
	public void setRawImgWidth(int width)
	{
		mImgWidth = width;
	}
	
	public void setRawImgHeight(int height)
	{
		mImgHeight = height;
	}
	
	public int getCodeType() {
        return mCodeType;
    }
	
	public String getmBarcodeText() {
        return mBarcodeText;
    }
	
	public byte[] getmBarcodeBytes() {
        return mBarcodeBytes;
    }
	
	public int getmDecodeLenght() {
        return mDecodeLenght;
    }
	
	public byte[] getRawImg()
	{
		return mRawImg;
	}
	
	public int getRawImgWidth()
	{
		return mImgWidth;
	}
	
	public int getRawHeight()
	{
		return mImgHeight;
	}
}
