/*
 * Decodes camera frames on a looper thread and reports each outcome to a result handler.
 * handleMessage passes a frame to decode. decode may crop the frame to a narrow centre strip and
 * may save raw copies to /tmp. It then calls the shared nativeMethod decoder and posts the result
 * with running counters. The result handler comes from the scan module or the capture activity, as
 * PreferencesManager.getScanModuleMode() selects, so the matching constructor must have been used.
 * A quit message stops the looper this handler runs on.
 */
package com.landicorp.android.scan.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.scanDecoder.CaptureActivity;
import com.landicorp.android.scan.scanDecoder.PreferencesManager;
import com.landicorp.android.scan.scanDecoder.ScanDecoderParameter;
import com.landicorp.android.scan.scanDecoder.ScanModule_internal;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.PlanarYUVLuminanceSource;
import com.landicorp.android.scan.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DecodeHandler extends Handler {
	private static final String TAG = "ScanDecoder_DecodeHandler";
	private CaptureActivity activity = null;
	private ScanModule_internal mScanModule = null;
	private PlanarYUVLuminanceSource planar;
	/**
	 * This flag is static, so every DecodeHandler shares it. decode sets it on entry and clears it
	 * right after the native call, before the outcome is posted.
	 */
	public static boolean decodingState = false;
	/**
	 * These totals are kept per instance. Success and fail counts only advance when a result
	 * handler exists, while preview_counts advances for every frame, including only-preview
	 * frames.
	 */
	private int success_counts = 0;
	private int fail_counts = 0;
	private int preview_counts = 0;
	/**
	 * Time in milliseconds spent in the most recent native decode, including both passes in
	 * laser-line mode.
	 */
	private int jni_cost_time = 0;
	private List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	private nativeMethod mNativeMethod = null;

	/**
	 * This constructor leaves mScanModule null, and decode dereferences mScanModule whenever
	 * getScanModuleMode() is true. It therefore suits only the mode where that flag is off; the
	 * constructor below is the scan-module counterpart.
	 */
	public DecodeHandler(CaptureActivity activity) {
		LogUtils.i(TAG, Util.getMethodLine() + "DecodeHandler create");
		this.activity = activity;
		this.planar = new PlanarYUVLuminanceSource();
		success_counts = 0;
		fail_counts = 0;
		preview_counts = 0;
		jni_cost_time = 0;
		mNativeMethod = nativeMethod.getInstance();
		
		if(PreferencesManager.getOnlyPreview())
		{
			LogUtils.d(TAG, "only preview");
		}
		
	}
	
	public DecodeHandler(ScanModule_internal mScanModule) {
		LogUtils.i(TAG, Util.getMethodLine() + "DecodeHandler create");
		this.mScanModule = mScanModule;
		this.planar = new PlanarYUVLuminanceSource();
		success_counts = 0;
		fail_counts = 0;
		preview_counts = 0;
		jni_cost_time = 0;
		mNativeMethod = nativeMethod.getInstance();
		
		if(PreferencesManager.getOnlyPreview())
		{
			LogUtils.d(TAG, "only preview");
		}
		
	}
	
	/**
	 * data is read as row-major, one byte per pixel, with at least width*height bytes.
	 */
	private void decode(byte[] data, int width, int height) {
		preview_counts++;
		decodingState = true;
		Handler handler = PreferencesManager.getScanModuleMode() ? mScanModule.getHandler() : activity.getHandler();
		
		// In only-preview mode nothing is decoded. Message 104 goes out with zero success, fail
		// and timing values, the running preview count and no frame attached.
		if(PreferencesManager.getOnlyPreview())
		{
			LogUtils.d(TAG, "only preview");
			if (handler != null) {
				Message message = Message.obtain(handler, 104);
				Bundle bundle = new Bundle();
				bundle.putInt(Result.KEY_SUCCESS_COUNTS, 0);
				bundle.putInt(Result.KEY_FAIL_COUNTS, 0);
				bundle.putInt(Result.KEY_PREVIEW_COUNTS, preview_counts);
				bundle.putInt(Result.KEY_JNI_COST_TIME, 0);
				message.setData(bundle);
				message.sendToTarget();
			}
			decodingState = false;
			return;
		}
		LogUtils.d(TAG, "begin decode");
		
		int decodeWidth = 0;
		int decodeHeight = height;
		int decodeWidthStart = 0;
		int decodeWidthEnd = 0;
		byte newData[] = null;
		
		if(PreferencesManager.getLaserLineDecodeFlag())
		{
			// Laser line mode: crop a 40-pixel-wide vertical strip around the image center
			Log.i(TAG,Util.getMethodLine() + "is LaserLine Decode");
			decodeWidth = 40;
			// Example: width 640 gives start 320-20=300 and end 320+20-1=339, which is 40 columns
			// inclusive. Row i copies data[i*640+300] through data[i*640+339], so newData holds
			// 40*height bytes.
			decodeWidthStart = (width/2) - (decodeWidth/2);
			decodeWidthEnd = (width/2) + (decodeWidth/2) - 1;
			Log.i(TAG, Util.getMethodLine() + "decodeWidth=" + decodeWidth + "," + "decodeHeight=" + decodeHeight + ",decodeWidthStart=" + decodeWidthStart + ",decodeWidthEnd=" + decodeWidthEnd);
			newData = new byte[decodeWidth*decodeHeight];
			int index = 0;
			for(int i = 0; i < height ;i++)
			{
				for(int j = decodeWidthStart; j <= decodeWidthEnd; j++)
				{
					newData[index++] = data[i*width + j];
				}
			}
		}
		else
		{
			AdapterHelpers.logWithMethodLine("normal Decode", TAG);
			decodeWidth = width;
			decodeHeight = height;
			newData = data;
		}
		
		// The file name depends only on the dimensions, for example decodeImageConti_40x480 for a
		// strip cut from a 480-row frame.
		if(PreferencesManager.getSaveBitmapContinuous())
		{
			byte imageCopy[] = new byte[decodeWidth*decodeHeight];
			for (int i = 0 ; i < imageCopy.length ; i++) {
				imageCopy[i] = newData[i];
			}
			
			String strFileName = String.format("decodeImageConti_" + decodeWidth
					+ "x" + decodeHeight);
			LogUtils.w(TAG + Util.getMethodLine(), "save image to /tmp/"
					+ strFileName);
			FileUtils.saveRawImg_absulutePath(imageCopy,
					"/tmp", strFileName, decodeWidth, decodeHeight, imageCopy.length);
		}

		long decodeStartTime = System.currentTimeMillis();
		
		Result result = null;
		// Laser-line mode first tries 1D codes on the strip. If that finds nothing, it enables 2D
		// codes and retries on the full uncropped frame, but newData and the decode sizes still
		// describe the strip from here on.
		if(PreferencesManager.getLaserLineDecodeFlag())
		{
			AdapterHelpers.logWithMethodLine("decode 1d first", TAG);
			mNativeMethod.EnableCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
			result = mNativeMethod.Decode(0, newData, decodeWidth, decodeHeight, 1);
			if(result == null)
			{
				AdapterHelpers.logWithMethodLine("decode 1d failed, now decode 2d", TAG);
				mNativeMethod.EnableCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
				result = mNativeMethod.Decode(0, data, width, height, 1);
			}
		}
		else
			result = mNativeMethod.Decode(0, newData, decodeWidth, decodeHeight, 1);
		
		long decodeEndTime = System.currentTimeMillis();
		// In continuous-scan mode the decodeSucceed flag is left unchanged; otherwise a success
		// sets it.
		if (result != null) {
			if (PreferencesManager.getContinuousScan()) {

			} else {
				CaptureActivity.decodeSucceed = true;
				LogUtils.d(TAG + Util.getMethodLine(),
						"CaptureActivity.decodeSucceed = true");
			}

		}

		jni_cost_time = (int) (decodeEndTime - decodeStartTime);
		LogUtils.w(TAG + Util.getMethodLine() + "Time", "jniCostTime =" + jni_cost_time + " ms");
		decodingState = false;

		if (result != null) {
			LogUtils.w(TAG + Util.getMethodLine() + "Time", "decode successful");
			if (handler != null) {
				success_counts++;
				String strFileName = null;
				byte imageCopy[] = null;
				PreferencesManager.getSaveBitmapJustOnce();
				if(PreferencesManager.getSaveBitmapOnSuccessful())
				{
					strFileName = String.format("decodeImageSuccess_" + decodeWidth
							+ "x" + decodeHeight);
					LogUtils.w(TAG + Util.getMethodLine(),
							"save image to /tmp/" + strFileName);
					imageCopy = new byte[decodeWidth*decodeHeight];
					for (int i = 0 ; i < imageCopy.length ; i++) {
						imageCopy[i] = newData[i];
					}
					FileUtils.saveRawImg_absulutePath(imageCopy,
							"/tmp", strFileName, decodeWidth, decodeHeight, imageCopy.length);
				}
				// The Result keeps a reference to newData, not the copy saved above, together with
				// the strip or frame dimensions.
				result.setRawImg(newData);
				result.setRawImgWidth(decodeWidth);
				result.setRawImgHeight(decodeHeight);
				Message message = Message.obtain(handler, 103, result);

				Bundle bundle = new Bundle();
				bundle.putInt(Result.KEY_SUCCESS_COUNTS, success_counts);
				bundle.putInt(Result.KEY_FAIL_COUNTS, fail_counts);
				bundle.putInt(Result.KEY_PREVIEW_COUNTS, preview_counts);
				bundle.putInt(Result.KEY_JNI_COST_TIME, jni_cost_time);
				message.setData(bundle);
				message.sendToTarget();

			}
		} else {
			LogUtils.w(TAG + Util.getMethodLine() + "Time", "decode failed!!!!!");
			if (handler != null) {
				fail_counts++;
				// A failure is sent as message 104 with the decoded buffer and its size. A success
				// carries these inside the Result instead.
				Message message = Message.obtain(handler, 104,newData);

				Bundle bundle = new Bundle();
				bundle.putInt(Result.KEY_SUCCESS_COUNTS, success_counts);
				bundle.putInt(Result.KEY_FAIL_COUNTS, fail_counts);
				bundle.putInt(Result.KEY_PREVIEW_COUNTS, preview_counts);
				bundle.putInt(Result.KEY_JNI_COST_TIME, jni_cost_time);
				bundle.putInt(Result.KEY_IMG_WIDTH, decodeWidth);
				bundle.putInt(Result.KEY_IMG_HEIGHT, decodeHeight);
				message.setData(bundle);
				message.sendToTarget();

			}
		}
	}

	private Rect getInPreviewRect() {
		return CameraManager.get().getFramingRectInPreview();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 105:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case 106:
			LogUtils.i(TAG, Util.getMethodLine() + "handleMessage--MSG_ID_QUIT");
			if(PreferencesManager.getOnlyPreview())
			{
				LogUtils.d(TAG, "only preview");
			}
			LogUtils.i(TAG, Util.getMethodLine() + "begin Looper.myLooper().quit()");
			// This quits the looper of the thread running this handler, which discards any frames
			// still queued.
			Looper.myLooper().quit();
			break;
		}
	}

}
