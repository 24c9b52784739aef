/*
 * Public facade whose methods each forward their arguments unchanged to
 * ScanModule_internal.getInstance(), called afresh every time, and return its result. It holds no
 * state of its own, so a ScanModule object carries nothing between calls.
 */
package com.landicorp.android.scan.scanDecoder;

import android.content.Context;

public class ScanModule {

	private static final String TAG = "ScanDecoder_ScanModule";

	public void enableBeep(boolean enable){
		ScanModule_internal.getInstance().enableBeep(enable);
	}

	public void exit(){
		ScanModule_internal.getInstance().exit();
	}

	public int getCodeType(){
		return ScanModule_internal.getInstance().getCodeType();
	}

	public byte[] getDecodeResultBytes(){

		return ScanModule_internal.getInstance().getDecodeResultBytes();

	}

	public int getDecodeResultLength(){
		return ScanModule_internal.getInstance().getDecodeResultLength();
	}

	public int init(int cameraID, ScanDecoder.ResultCallback callback){
		return ScanModule_internal.getInstance().init(cameraID,callback);
	}

	public int startScan(Context context){
		return ScanModule_internal.getInstance().startScan(context);
	}

	public int startScan_laser(Context context){
		return ScanModule_internal.getInstance().startScan_laser(context);
	}

	public int stopScan(){
		return ScanModule_internal.getInstance().stopScan();
	}

	/**
	 * This overload and the one taking flags without a camera id leave the camera choice to
	 * ScanModule_internal.
	 */
	public int init(ScanDecoder.ResultCallback callback) {
		return ScanModule_internal.getInstance().init(callback);
	}

	public int init(int cameraID,
			ScanDecoder.ResultCallback callback,
			Boolean enable_1d,
			Boolean enable_2d){

		return ScanModule_internal.getInstance().
				init(cameraID, callback, enable_1d, enable_2d);
	}
	
	public int init(ScanDecoder.ResultCallback callback, Boolean enable_1d, Boolean enable_2d){
		
		return ScanModule_internal.getInstance().
				init(callback,enable_1d,enable_2d);
	}
}
