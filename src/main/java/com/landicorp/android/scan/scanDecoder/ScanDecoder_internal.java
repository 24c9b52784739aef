/*
 * Ties the camera and a native barcode decoder into one process-wide object, reached through
 * getInstance. Each Create overload first records the code order (and, in one overload, the flash
 * setting), then Create_internal opens the camera, reads the JNI library version, and uses it to
 * pick the beep mode and code-order handling before initialising the native decoder. createSuccess
 * is set only when every step passes. startScanDecode refuses to run until that flag is set and
 * then launches CaptureActivity with the caller's options; Destroy closes the camera and decoder
 * and clears the flag so Create can run again.
 */
package com.landicorp.android.scan.scanDecoder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.Util;
import com.landicorp.android.scanview.ScanLayout;

import java.util.ArrayList;
import java.util.Map;

public class ScanDecoder_internal {

	private static final String TAG = "ScanDecoder_internal";

	private nativeMethod mNativeMethod = null;

	/**
	 * Flash setting sent to CaptureActivity on every scan; only the flashLight Create overload
	 * sets it, and a failed create or Destroy resets it to 0.
	 */
	private int mFlashLight = 0;

	/**
	 * True from a fully successful Create_internal until the next Destroy; it blocks a second
	 * create and gates startScanDecode.
	 */
	private boolean createSuccess = false;

	/**
	 * Returns 0 on success, 2 if already created, 3 if the camera fails to open, 4 or 5 for native
	 * init results 4 and 20, 1 for any other init failure, and 6 if default codes cannot be
	 * enabled; every failure after the camera opens closes it again.
	 */
	private int Create_internal(int cameraID, ScanDecoder.ResultCallback callback)
	{
		//log version
		Log.i(TAG, Util.getMethodLine() + "ScanDecoder Version="
				+ ScanDecoder.version);

		{
			Log.i(TAG, Util.getMethodLine() + "Create ScanDecoder");

			// A repeated Create without Destroy returns here before touching the camera, so the
			// running session stays intact.
			if (createSuccess) {
				AdapterHelpers.logWithMethodLine(
						"you has Created once",TAG);
				return 2;
			}
			CaptureActivity.setResultCallback(callback);
			int retCode = -1;
			// need open camera first
			if (cameraID != 0) {// non-zero: front camera; 0: back camera(default)
				AdapterHelpers.logWithMethodLine("open front camera",TAG);
				int frontCameraID = 0;{
					// read the front camera id, falling back to 1

					byte[] buf = new byte[10];
					for (int i =0; i<buf.length; i++) {
						buf[i]=0; 
					}     

					String string = "/usr/sysdata/roprvpara/scanmodule_id";
					// Up to 10 bytes are read, but only the first byte is used as the id.
					int len = FileUtils.readFile(string, buf, buf.length);
					// A missing or empty file falls back to camera id 1.
					if(len <= 0){
						frontCameraID = 1;
						Log.i(TAG, Util.getMethodLine() + "len="+len+", set frontCameraID to default " +frontCameraID);
					}else{

						// Turns an ASCII digit into its value, e.g. a file starting with '2' gives
						// id 2.
						frontCameraID = buf[0] - '0';
						Log.i(TAG, Util.getMethodLine() + "len="+len+", set frontCameraID to " +frontCameraID);
					}
				}
				retCode = CaptureActivity.openCamera(frontCameraID);
				// The front camera gets a decode-count limit of 55 and the back camera 100;
				// InitDecoder below receives this limit.
				ScanDecoderParameter.setMaxDecodeCounts(55);
			} else {
				Log.i(TAG, Util.getMethodLine() + "open back camera");
				retCode = CaptureActivity.openCamera(0);
				ScanDecoderParameter.setMaxDecodeCounts(100);
			}
			if (retCode != 0) {
				AdapterHelpers.logWithMethodLine("open camera failed",TAG);
				return 3;
			}

			mNativeMethod = nativeMethod.getInstance();
			//****************** get jni lib version *************************
			int jniLibVer = 0;
			// If the native library has no GetJniLibVersion, the UnsatisfiedLinkError is caught
			// and the version stays 0, which sends the code below down the older-library branches.
			try{
				jniLibVer = mNativeMethod.GetJniLibVersion(0);
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for GetJniLibVersion");
			}

			Log.i(TAG, Util.getMethodLine() + "jniLibVer="+jniLibVer);

			ScanDecoderParameter.setJniLibVersion(jniLibVer);
			
			
			//*******************************************

			//***************** get beep mode ***********************************************************************			
			if(jniLibVer<1130225){
				// Libraries older than version 1130225 are asked for the beep mode with argument
				// 1, newer ones with 0.
				ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(1));
			}else{
				ScanDecoderParameter.setBeepMode(mNativeMethod.GetBeepMode(0));
			}
			//********************************************************************************************************

			if(jniLibVer < 1210614){
				// Below version 1210614 the code order is applied through EnableCodeOrder before
				// init; from that version on, enableDefaultCode runs after a successful init
				// instead.
				ScanDecoderParameter.EnableCodeOrder();
			}


			int ret = mNativeMethod.InitDecoder(
					0,
					ScanDecoderParameter.getMaxDecodeCounts(),
					null);
			
			Log.i(TAG, Util.getMethodLine() + "NativeInitDecoder ret="+ret);
			if (ret != 0) {
				// The camera is released before any init error is returned, so a failed create
				// leaves it closed.
				CaptureActivity.closeCamera();

				if(ret == 4){
					AdapterHelpers.logWithMethodLine(
							"activate license failed",TAG);
					return 4;
				}
				if(ret == 20){
					AdapterHelpers.logWithMethodLine(
							"can not find correct decode lib",TAG);
					return 5;
				}

				AdapterHelpers.logWithMethodLine(
						"mNativeMethod.InitDecoder failed",TAG);
				return 1;
			}

			if(jniLibVer >= 1210614){
				ret = ScanDecoderParameter.enableDefaultCode();
				if(ret != 0){
					AdapterHelpers.logWithMethodLine(
							"ScanDecoderParameter.enableDefaultCode failed",TAG);
					
					// Same teardown order as Destroy: a 50 ms pause, then the camera, then the
					// native decoder.
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					CaptureActivity.closeCamera();
					mNativeMethod.ExitDecoder(0);
					
					return 6;
				}
			}

			createSuccess = true;
			return 0;
		}
	}

	// ************************ singleton mode
	// *******************************//
	private static ScanDecoder_internal instance = null;

	/**
	 * Creates the single instance on the first call; later calls return that same object with its
	 * flags and flash setting.
	 */
	public static ScanDecoder_internal getInstance() {
		if (null == instance) {

			Log.i(TAG, Util.getMethodLine()
					+ "ScanDecoder_internal=null, create it");
			instance = new ScanDecoder_internal();
		} else {
			AdapterHelpers.logWithMethodLine(
					"ScanDecoder_internal exist, use it",TAG);
		}
		return instance;
	}

	// ============= interface implemented
	// ===================================//
	public synchronized int Create(int cameraID, ScanDecoder.ResultCallback callback) {

		ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		return Create_internal(cameraID, callback);
	}

	public synchronized void Destroy() {
		Log.i(TAG,Util.getMethodLine()+"ScanDecoder Version="+ScanDecoder.version);
		
		Log.i(TAG, Util.getMethodLine() + "Destroy ScanDecoder");
		// Teardown runs only after a successful create; either way, the flag and flash setting are
		// cleared afterwards so Create can be called again.
		if(createSuccess){
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			CaptureActivity.closeCamera();
			mNativeMethod.ExitDecoder(0);
		}else{
			Log.i(TAG, Util.getMethodLine() + "ScanDecoder no create");
		}

		createSuccess = false;
		mFlashLight = 0;
	}

	/**
	 * Changes the beep mode at once through the native singleton, whether or not Create has run,
	 * using argument 1 to disable and 0 to enable.
	 */
	public void enableBeep(boolean enable){

		nativeMethod nativeInstance = nativeMethod.getInstance();
		if(!enable){
			Log.i(TAG, Util.getMethodLine() + "disable beep");
			ScanDecoderParameter.setBeepMode(nativeInstance.GetBeepMode(1));
		}else{
			Log.i(TAG, Util.getMethodLine() + "enable beep");
			ScanDecoderParameter.setBeepMode(nativeInstance.GetBeepMode(0));
		}
	}

	public int getCodeType() {
		return CaptureActivity.getCodeType();
	}

	/**
	 * Returns 0 when the native library has no GetDecodeLibID.
	 */
	public int getDecodeLibID() {
		mNativeMethod = nativeMethod.getInstance();
		int ret = 0;
		try{
			ret = mNativeMethod.GetDecodeLibID(0);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "No implementation in libjni_decode.so for GetDecodeLibID");
		}

		return ret;
	}

	public byte[] getDecodeResultBytes() {
		return CaptureActivity.getDecodeResultBytes();
	}

	public int getDecodeResultLength() {
		return CaptureActivity.getDecodeResultLength();
	}

	public synchronized int startScanDecode(Activity activity,
			Map<String, String> par, ArrayList<View> viewList) {
		
		Log.i(TAG,Util.getMethodLine()+"ScanDecoder Version="+ScanDecoder.version);
		
		Log.i(TAG, Util.getMethodLine()
				+ "startScanDecode(activity, par, viewList)");

		ScanLayout.setViewList(viewList);
		return startScanDecode(activity, par);
	}

	// =========interface extent==============
	// ===//
	public synchronized int Create(int cameraID, ScanDecoder.ResultCallback callback,
			Boolean enable_1d, Boolean enable_2d) {
		Log.i(TAG, Util.getMethodLine()
				+ "Create(int cameraID, ResultCallback cb, char enable_1d, char enable_2d) begin");
		Log.i(TAG, Util.getMethodLine() + "enable_1d=" + enable_1d
				+ ",enable_2d=" + enable_2d);

		// Exactly one true flag selects 1D-only or 2D-only; otherwise the default applies, e.g.
		// (true,false) gives ENABLE_CODE_1D and (true,true) gives ENABLE_CODE_DEFAULT.
		if(enable_1d && (!enable_2d)){
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_1D);
		}else if((!enable_1d) && enable_2d){
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_2D);
		}else{
			ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);
		}

		return Create_internal(cameraID, callback);
	}

	public synchronized int startScanDecode(Activity activity,
			Map<String, String> par) {
		Log.i(TAG,Util.getMethodLine()+"ScanDecoder Version="+ScanDecoder.version);
		
		Log.i(TAG, Util.getMethodLine() + "startScanDecode(activity, par)");

		// Nothing is launched until a Create has succeeded.
		if (!createSuccess) {
			Log.i(TAG, Util.getMethodLine() + "ScanDecoder no create");
			return 1;
		}

		Intent asyncDecoderIntent = new Intent(activity, CaptureActivity.class);

		if (par != null) {
			String develop_test = par.get("PAR_DEVELOP_TEST");
			if (develop_test != null) {
				// Values must be decimal integer strings; otherwise Integer.parseInt throws
				// NumberFormatException and the activity is never started.
				asyncDecoderIntent.putExtra("PAR_DEVELOP_TEST",
						Integer.parseInt(develop_test));
				Log.i(TAG, Util.getMethodLine() + "open develop test mode");
			}

			String scanTimeout = par.get("PAR_SCAN_TIMEOUT");
			if (scanTimeout != null) {

				int timeOut = Integer.parseInt(scanTimeout);
				asyncDecoderIntent.putExtra("PAR_SCAN_TIMEOUT",
						timeOut);

				Log.i(TAG, Util.getMethodLine() + "scanTimeout=" + timeOut);

			}

		}

		asyncDecoderIntent.putExtra("PAR_FLASH_LIGHT", mFlashLight);
		Log.i(TAG, Util.getMethodLine() + "mFlashLight=" + mFlashLight);
		// The result comes back to the caller activity's onActivityResult under request code 1001;
		// this method returns 0 as soon as the launch is requested.
		activity.startActivityForResult(asyncDecoderIntent,
				1001);

		return 0;
	}

	public synchronized int Create(int cameraID, ScanDecoder.ResultCallback callback,
			int flashLight) {
		Log.i(TAG, Util.getMethodLine()
				+ "Create(int cameraID, ResultCallback cb, int flashLight) begin");
		// Stored before create so it applies to later scans; it is cleared below if create fails,
		// so startScanDecode then sends 0.
		mFlashLight = flashLight;
		ScanDecoderParameter.setCodeOrder(ScanDecoderParameter.ENABLE_CODE_DEFAULT);

		int retCode = Create_internal(cameraID, callback);

		if (retCode != 0) {
			mFlashLight = 0;
		}
		return retCode;
	}
}
