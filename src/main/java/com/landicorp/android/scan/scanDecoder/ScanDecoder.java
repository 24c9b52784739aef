package com.landicorp.android.scan.scanDecoder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.landicorp.android.scan.util.CommandExecution;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.Util;

import java.util.ArrayList;
import java.util.Map;

/**
 * The Class ScanDecoder.
 */
public class ScanDecoder {

	/** The Constant TAG. */
	private static final String TAG = "ScanDecoder";

	/** The version. */
	public static String version = "v1.2.8.1011";

	/** PAR:FLASH LIGHT. */
	public static final String PAR_FLASH_LIGHT = "PAR_FLASH_LIGHT";

	/** PAR:SCAN TIMEOUT. */
	public static final String PAR_SCAN_TIMEOUT = "PAR_SCAN_TIMEOUT";

	/** FLASH_LIGHT_DEFAULT. */
	public static final int FLASH_LIGHT_DEFAULT = -1;

	/** FLASH_LIGHT_DISABLE. */
	public static final int FLASH_LIGHT_DISABLE = 0;

	/** FLASH_LIGHT_ENABLE. */
	public static final int FLASH_LIGHT_ENABLE = 1;

	/** CAMERA_ID_BACK. */
	public static final int CAMERA_ID_BACK = 0;

	/** CAMERA_ID_FRONT. */
	public static final int CAMERA_ID_FRONT = 1;

	/** BACK_CAMERA_PAR_PHOTO_MODE. */
	public static final int BACK_CAMERA_PAR_PHOTO_MODE = 0;

	/** BACK_CAMERA_PAR_SCAN_MODE. */
	public static final int BACK_CAMERA_PAR_SCAN_MODE = 1;

	/**
	 * Blinks the red laser line while it is switched on.
	 */
	public class LaserLine extends Thread {
        /**
         * Toggles /proc/redled between ASCII '1' (0x31) and '0' (0x30) with 60 ms pauses. One
         * on/off cycle takes about 120 ms, roughly 8 blinks a second. It runs until bLaserLineOn
         * turns false or a write fails.
         */
        @Override
        public void run() {
        	byte[] data = new byte[5];

        	// The flag is checked only here, at the top of each cycle, so a cycle already under
        	// way still finishes its on and off writes after the flag is cleared.
        	while (bLaserLineOn) {
                data[0] = (byte)0x31;
            	int len = FileUtils.writeFile("/proc/redled", data, 1, false);
            	// A failed write ends this thread for good; only another setLaserLine(true) starts
            	// blinking again.
            	if (len <= 0) {
                    Log.i(TAG, Util.getMethodLine() + "len="+len+", writeFile (/proc/redled) failed!");
                    break;
            	}
                try {
                    // An interrupt cuts this sleep short and is only printed; it does not end the
                    // loop.
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                data[0] = (byte)0x30;
            	len = FileUtils.writeFile("/proc/redled", data, 1, false);
            	if (len <= 0) {
                    Log.i(TAG, Util.getMethodLine() + "len="+len+", writeFile (/proc/redled) failed!");
                    break;
            	}
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        	}
        }
	};
	/**
	 * Every LaserLine thread started from this instance reads this one flag, so clearing it stops
	 * all of them.
	 */
	private boolean bLaserLineOn = false;

	/**
	 * Gets the vesion.
	 * 
	 * @return the vesion
	 */
	public static String getVesion() {
		return version;
	}

	/**
	 * The Interface ResultCallback.
	 */
	public interface ResultCallback {

		/**
		 * On result.
		 * 
		 * @param result
		 *            the result
		 */
		void onResult(String result);

		/**
		 * On timeout.
		 */
		void onTimeout();

		/**
		 * On cancel.
		 */
		void onCancel();
	}

	/**
	 * Instantiates a new scan decoder.
	 * 
	 * @param context
	 *            the context
	 */
	public ScanDecoder(Context context) {
	}

	/**
	 * Instantiates a new scan decoder.
	 */
	public ScanDecoder() {
	}

	/**
	 * Sets the back camera scan par.
	 * 
	 * @param value
	 *            the value
	 * @return the int
	 */
	public static int setBackCameraScanPar(int value) {
		Log.i(TAG, Util.getMethodLine() + "par="+value);
		CommandExecution.CommandResult cr;
		// Only 1 (BACK_CAMERA_PAR_SCAN_MODE) turns scan mode on; every other value, including
		// BACK_CAMERA_PAR_PHOTO_MODE, writes 0. Android keeps persist.* properties across reboots.
		if (value == 1) {
			cr = CommandExecution.execCommand(
					"setprop persist.camera.scan.enable 1", false);
		} else {
			cr = CommandExecution.execCommand(
					"setprop persist.camera.scan.enable 0", false);
		}
		Log.i(TAG, Util.getMethodLine() + "CommandResult:result=" + cr.result+",successMsg="+cr.successMsg+",errorMsg="+cr.errorMsg);

		// Always 0, even when the setprop command fails; only the log line above shows the
		// command's outcome.
		return 0;
	}
	
	/**
	 * Each call with true starts another LaserLine thread. The return value depends only on the
	 * single write below: 0 on success, -1 when it reports zero or fewer bytes.
	 */
	public int setLaserLine(boolean isOpen)
	{
        byte[] data = new byte[5];
        for (int i = 0; i < 5; i++)
            data[i] = 0;

        if (isOpen) {
            bLaserLineOn = true;
            LaserLine thread = new LaserLine();
            thread.start();
        } else {
            // Cleared before the write so running threads stop at their next loop check.
            bLaserLineOn = false;
            data[0] = (byte)0x30;
        }

    	// Only data[0] is written (length 1); the other four bytes are never sent.
    	int len = FileUtils.writeFile("/proc/redled", data, 1, false);
    	if (len <= 0) {
            Log.i(TAG, Util.getMethodLine() + "len="+len+", writeFile (/proc/redled) failed!");
            return (-1);
    	}
    	else
    	{
            Log.i(TAG, Util.getMethodLine() + "len="+len+", writeFile (/proc/redled) successful!");
            return (0);
    	}
	}
	
	/**
	 * Writes one ASCII byte, '1' to switch on or '0' to switch off. Returns 0 on success and -1
	 * when the write reports zero or fewer bytes.
	 */
	public int setLedFlash(boolean isOpen)
	{
		int i = 0;
		int len = 0;
		byte[] data = new byte[5];
		for (i = 0; i < 5; i++)
			data[i] = 0;
		
		if (isOpen)
			data[0] = 0x31;
		else
			data[0] = 0x30;
		
		len = FileUtils.writeFile("/sys/kernel/debug/ledflash", data, 1,
				false);
		if (len <= 0) {
            Log.i(TAG, Util.getMethodLine() + "len="+len+", writeFile (/sys/kernel/debug/ledflash) failed!");
            return (-1);
    	}
    	else
    	{
            Log.i(TAG, Util.getMethodLine() + "len="+len+", writeFile (/sys/kernel/debug/ledflash) successful!");
            return (0);
    	}			
	}
	
	
	/**
	 * Creates the.
	 * 
	 * @param libID
	 *            the lib id
	 * @param resultCallback
	 *            the result callback
	 * @return the int
	 */
	public int Create(final int libID, final ResultCallback resultCallback) {
		// Every decoder call delegates to ScanDecoder_internal.getInstance(); this class keeps no
		// decoder state, and its constructors ignore their arguments.
		int ret = ScanDecoder_internal.getInstance().Create(libID, resultCallback);
		return ret;
	}

	/**
	 * Creates the.
	 * 
	 * @param libID
	 *            the lib id
	 * @param resultCallback
	 *            the result callback
	 * @param mode
	 *            the mode
	 * @return the int
	 */
	public int Create(final int libID, final ResultCallback resultCallback, int mode) {
		int ret = ScanDecoder_internal.getInstance().Create(libID, resultCallback, mode);
		return ret;
	}

	/**
	 * Creates the.
	 * 
	 * @param libID
	 *            the lib id
	 * @param resultCallback
	 *            the result callback
	 * @param anim
	 *            the anim flag
	 * @param beep
	 *            the beep flag
	 * @return the int
	 */
	public int Create(final int libID, final ResultCallback resultCallback, Boolean anim, Boolean beep) {
		int ret = ScanDecoder_internal.getInstance().Create(libID, resultCallback, anim, beep);
		return ret;
	}

	/**
	 * Destroy.
	 */
	public void Destroy() {
		ScanDecoder_internal.getInstance().Destroy();
	}

	public void enableBeep(boolean enableBeep) {
		ScanDecoder_internal.getInstance().enableBeep(enableBeep);
	}

	/**
	 * Gets the code type.
	 * 
	 * @return the code type
	 */
	public int getCodeType() {
		int ret = ScanDecoder_internal.getInstance().getCodeType();
		return ret;
	}

	public byte[] getDecodeResultBytes()
	{
		return ScanDecoder_internal.getInstance().getDecodeResultBytes();
	}
	
	public int getDecodeResultLength()
	{
		return ScanDecoder_internal.getInstance().getDecodeResultLength();		
	}
	
	/**
	 * Gets the using library id.
	 * 
	 * @return the DecodeLibID
	 */
	public int getDecodeLibID() {
		int ret = ScanDecoder_internal.getInstance().getDecodeLibID();
		return ret;
	}

	/**
	 * Start scan decode.
	 * 
	 * @param activity
	 *            the activity
	 * @param cameraPar
	 *            the camera parameters
	 * @param subViewList
	 *            the sub view list
	 * @return the int
	 */
	public int startScanDecode(final Activity activity, Map<String, String> cameraPar, ArrayList<View> subViewList) {
		int ret = ScanDecoder_internal.getInstance().startScanDecode(activity, cameraPar, subViewList);
		return ret;
	}
	
	 public int startScanDecode(final Activity activity, Map<String, String> cameraPar) 
	 { 
		 int ret = ScanDecoder_internal.getInstance().startScanDecode(activity, cameraPar); 
		 return ret; 
	 }

}
