package com.landicorp.android.scan.camera;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.BasicSettingClickListener;
import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.Util;

/**
 * 定焦模式时的参数配置
 */
public class FixFucosSetting {
	private static final String TAG = "FixFucosSetting";
	private nativeMethod mNativeMethod = null;
	/** 
	 * Disable fix focus mode
	 */
	public static final int FIX_FOCUS_DISABLE = 0;
	/** 
	 * Enable fix focus mode
	 */
	public static final int FIX_FOCUS_ENABLE = 1;
	
	/** 
	 * User defined distance.
	 */
	public static final int FIX_FOCUS_DISTANCE_MODE_USER_DEFINE = 0;
	
	/** 
	 * Set the fixed focus distance based on scanning distance
	 */
	public static final int FIX_FOCUS_DISTANCE_MODE_BASE_SCAN = 1;
	
	/** 
	 * Set the fixed focus distance based on hand scanning distance
	 */
	public static final int FIX_FOCUS_DISTANCE_MODE_HAND_SCAN = 2;
	
	/** 
	 * Set the fixed focus distance based on camera capturing distance
	 */
	public static final int FIX_FOCUS_DISTANCE_MODE_CAPTURE = 3;
	
	public FixFucosSetting(){
		// The native wrapper comes from getInstance(), so every setting object drives the same
		// native decoder.
		mNativeMethod = nativeMethod.getInstance();
	}
	
    /**
     * Enable or disable fixed focus
     * @param enable enable or disable fix focus mode
     * <br>FIX_FOCUS_ENABLE    The scanner will exit auto focus mode and enter the fixed focus mode.
     * <br>FIX_FOCUS_DISABLE   The scanner will exit fixed focus mode and enter the auto focus mode.
     * @return the result of the native call,
     * 			 <br>1 if the native method is not implemented
     */
	public int EnableFixFocus(int enable) {
		Log.i(TAG, Util.getMethodLine() +  "enable=" +  enable);
		try {
			// A missing native symbol is reported as 1, the same value the native call itself may
			// return.
			return mNativeMethod.EnableFixFocus(enable);
		} catch (UnsatisfiedLinkError e) {	
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() +  "No implementation in libjni_decode.so for EnableFixFocus");
			return 1;
		}
	}
	
	
	/**
	 * <p>Set the fixed focus distance. 
	 *<br>When mode is FIX_FOCUS_DISTANCE_MODE_USER_DEFINE, we should set the focus distance by specify the reserve.
	 *<br>The range of reserve is [0x0b2，0x3F9]
	 * @param mode The value of mode is one of FIX_FOCUS_DISTANCE_MODE_USER_DEFINE, FIX_FOCUS_DISTANCE_MODE_BASE_SCAN, FIX_FOCUS_DISTANCE_MODE_HAND_SCAN and  FIX_FOCUS_DISTANCE_MODE_CAPTURE.
	 * @param reserve  
	 * 				<br>When mode is FIX_FOCUS_DISTANCE_MODE_USER_DEFINE, the value of reserve is not included in range [0x0b2，0x3F9] will not set the fixed focus distance.
	 * @return the result of the native call, or
	 * 			 <br>2 parameter is wrong
	 * 			 <br>3 Can't find the method in libjni_decode.so
	 */
	public int SetFixFocusDistance(int mode, int reserve) {
		Log.i(TAG, Util.getMethodLine() +  "mode=" +  mode + ",reserve=0x" + Integer.toHexString(reserve));
		// Only mode 0 (FIX_FOCUS_DISTANCE_MODE_USER_DEFINE) is range-checked; 178 and 1017 are
		// 0x0B2 and 0x3F9, both accepted. Other modes pass reserve through unchecked.
		if(mode == 0 && (reserve < 178 || reserve > 1017)) {
			BasicSettingClickListener.v("parameter is wrong. For FIX_FOCUS_DISTANCE_MODE_USER_DEFINE, the reserve range is [0x0b2，0x3F9]", TAG);
			return 2;
		} 
		// A native symbol missing from the loaded library surfaces as UnsatisfiedLinkError only at
		// call time, so it is caught here and turned into return code 3.
		try {
			return mNativeMethod.SetFixFocusDistance(mode, reserve);
		} catch (UnsatisfiedLinkError e) {	
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() +  "No implementation in libjni_decode.so for SetFixFocusDistance");
			return 3;
		}
	}
}
