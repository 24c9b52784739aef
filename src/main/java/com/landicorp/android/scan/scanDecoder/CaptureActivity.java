/*
 * Runs a full-screen camera scan screen that decodes barcodes and hands the result back to the
 * caller. onCreate reads the intent extras, writes them into preferences and starts an optional
 * timeout timer. onResume then calls doInit, which sets the layout and opens the camera, either at
 * once or from surfaceCreated, and creates a CaptureActivityHandler. The decoder reports back
 * through decodeSuccessful_Callback, which either restarts preview in continuous mode or tears
 * down and exits. Success, back key and timeout all end in ExitCaptureActivity, which fires the
 * static resultCb at most once. Static fields carry settings in from callers and decode data out
 * to them.
 */
package com.landicorp.android.scan.scanDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.decode.CaptureActivityHandler;
import com.landicorp.android.scan.decode.DecodeHandler;
import com.landicorp.android.scan.decode.Result;
import com.landicorp.android.scan.util.FileUtils;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.ResUtil;
import com.landicorp.android.scan.util.Util;
import com.landicorp.android.scanview.GifView;
import com.landicorp.android.scanview.ScanLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The camera is opened from one of two places. doInit calls initCamera directly when a surface
 * already exists; otherwise surfaceCreated calls it once the surface appears.
 */
@TargetApi(9) 
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * On success the decoded text is put into the result Intent under the
	 * RESULT_CODE_SCAN_DECODE_TEXT key.
	 */
	public static final int REQUEST_CODE_SCAN_DECODE = 1001;
	public static final String RESULT_CODE_SCAN_DECODE_TEXT = "scan decode result text";
	
	private static final String TAG = "ScanDecoder_CaptureActivity";

	/**
	 * ExitCaptureActivity switches on these codes. CALLBACK_TIMEOUT uses RESULT_FIRST_USER so it
	 * stays distinct from OK and CANCELED.
	 */
	public static final int CALLBACK_OK = Activity.RESULT_OK;
	public static final int CALLBACK_CANCELED = Activity.RESULT_CANCELED;
	public static final int CALLBACK_TIMEOUT = Activity.RESULT_FIRST_USER;
	
	/**
	 * Texts gathered in continuous mode. A text is added only while the size is at most 200, so
	 * the list holds at most 201 entries. doInit clears it.
	 */
	public static List<String> continueResultArray = new ArrayList<String>();
	/**
	 * Milliseconds between the first and the latest result collected in continuous mode.
	 */
	public static long continueTimeMs = 0;
	/**
	 * Loaded from preferences in doInit. decodeSuccessful_Callback clears it after a comparison
	 * mismatch, which makes that frame end the session.
	 */
	public static boolean bContinuousScan = false;
	/**
	 * Timestamps of the first and latest continuous-mode result; continueTimeMs is derived from
	 * them.
	 */
	private long continue_start_1 = 0;
	private long continue_end_1 = 0;
	
	/**
	 * initCamera creates it after the camera driver opens. doUnInit nulls it only once
	 * quitSynchronously returns true. While it is null, the restart and stop requests send
	 * nothing.
	 */
	private CaptureActivityHandler mCaptureActivityHandler;
	/**
	 * True between surfaceCreated and surfaceDestroyed. doInit uses it to choose between opening
	 * the camera now and waiting for the surface callback.
	 */
	private boolean hasSurface;
	private BeepManager beepManager;
	/**
	 * Start and end times used for the frame-rate figure on the result panel.
	 */
	private long start = 0;
	private long end = 0;
	private String barcodeText = "";
	private int decodeLenght = 0;
	private ScanLayout mScanLayout;
	
	/**
	 * Resource ids are resolved by name at runtime in onCreate through ResUtil, so the layout,
	 * menu and raw resources come from whatever package supplies those names.
	 */
	private int scan_layout_id;
	private int result_view_id;
	private int button_view_id;
	private int result_text_id;
	private int capture_preview_id;
	private int scan_decoder_settings_id;
	private int scan_decoder_setting_preference_id;
	private int menu_settings_id;
	private int btnReScan_id;
	private int btnSaveIMG_id;
	private int gif_id;
	private int scan_raw_id;
	
	/**
	 * mBitmapLock guards the stored frame shared by displayDecodeResult and the Save button.
	 * mInitLock serializes doInit and doUnInit across the timer thread, key handling, decode
	 * success and the lifecycle.
	 */
	private Lock mBitmapLock = null;
	private Lock mInitLock = null;
	private Lock mResultCbLock = null;
	
	/**
	 * The last frame, kept only when save-just-once is enabled, for the Save button.
	 */
	private byte[] mRawImg;
	private int mImgWidth;
	private int mImgHeight;
	
	/**
	 * Comes from the PAR_DEVELOP_TEST extra. A value of 1 enables the settings menu and the
	 * comparison image saving.
	 */
	private int iDevelopTest = 0; //PAR_DEVELOP_TEST
	private Timer mScanTimeoutTimer = null;
	/**
	 * Timeout in milliseconds. A value of 0 means no timer is scheduled.
	 */
	private long mScanTimeout = 0;//PAR_SCAN_TIMEOUT
	/**
	 * Flash setting from the intent: 1 turns it on, 0 turns it off, and -1 or any other value
	 * leaves the stored preference alone.
	 */
	private int mFlashLight = -1;//PAR_FLASH_LIGHT	
	private long start_1 = 0;
	private long end_1 = 0;
	/**
	 * Set once ExitCaptureActivity has delivered a callback, so a second exit path cannot fire
	 * another one. onCreate, onResume and doInit reset it.
	 */
	private boolean isCbCalled = false;
	/**
	 * The last successful Result. ExitCaptureActivity reads its text for CALLBACK_OK.
	 */
	Result decodeResult = null;
	/**
	 * The expected text for the development comparison. Both null and the literal string "null"
	 * mean no comparison.
	 */
	private static String decodeResultCmpStr = null;
	private static boolean bSaveImgCmpErr	= false;
	/**
	 * Set by openCamera before the activity starts. onCreate writes it into preferences.
	 */
	private static Boolean mFrontFaceCamera = false;
	/**
	 * Receives onResult, onCancel or onTimeout. When it is null, ExitCaptureActivity calls nothing
	 * and still finishes.
	 */
	public static ScanDecoder.ResultCallback resultCb = null;
	/**
	 * Static copies of the last decode, read by callers through the getters. mCodeType is reset to
	 * -1 in doInit.
	 */
	private static byte []mDecodeResultBytes = null;
	private static int mDecodeLength = 0;
	private static int mCodeType = -1;
	/**
	 * Only reset to false in this class. The timeout and back-key paths check it so they stand
	 * aside when a decode has won.
	 */
	public static boolean decodeSucceed = false;
	/**
	 * Set to true just before the success path calls doUnInit.
	 */
	public static boolean QuitWhenSucceed = false;
	/**
	 * When true, this activity calls doInit and doUnInit itself in onResume and onPause. When
	 * false, the caller must call them.
	 */
	public static boolean isInitSelf = true;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive.
	 */
	public static CaptureActivity instance = null; 

	private View resultView;
	
	private View buttonView;
	
	private GifView gifView;
	
	private TextView TextView_resultText;
	
	public static void setDecodeResultCmpStr(String expectedText) {
		// expectedText must be non-null; new String(null) throws NullPointerException.
		decodeResultCmpStr = new String(expectedText);
	}
	
	public static void setSaveImgCmpError(boolean error) {
		bSaveImgCmpErr = error;
	}
	
	/**
	 * Set this before a result can arrive. Otherwise that session ends without any callback.
	 */
	public static void setResultCallback(ScanDecoder.ResultCallback cb) {
		resultCb = cb;
	}
	
	/**
	 * Returns -1 before any decode or after doInit. Returns -2 when the native library version is
	 * below the threshold checked in decodeSuccessful_Callback.
	 */
	public static int getCodeType() {
		return mCodeType;
	}
	
	public static byte[] getDecodeResultBytes() {
		return mDecodeResultBytes;
	}
	
	public static int getDecodeResultLength() {
		return mDecodeLength;
	}
	
	/**
	 * Id 0 marks the back camera and any other id marks the front camera. The flag reaches
	 * preferences only in onCreate, so call this before the activity starts. Returns
	 * CameraManager's value, or 1 when it throws IOException.
	 */
	public static int openCamera(int id) {
		if(id==0) {
			mFrontFaceCamera = false;
		} else {
			mFrontFaceCamera = true;
			
		}
		try {
			return CameraManager.openCamera(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 1;
	}
	
	public static void closeCamera() {
		CameraManager.closeDriver();
	}
	
	/**
	 * True from the end of doInit until a complete doUnInit. While it is false, doUnInit returns
	 * at once, so repeated teardown calls do nothing.
	 */
	public boolean inited = false;
	
	/**
	 * ReScan asks the handler to restart preview at once. SaveIMG stops preview and then writes
	 * the stored frame under mBitmapLock. The size passed is width times height, so a 640x480
	 * frame gives 307200.
	 */
	private View.OnClickListener btnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v.getId() == btnReScan_id){
				LogUtils.i(TAG, Util.getMethodLine() + "btnReScan");
				restartPreviewAfterDelay(0);
			}
			else if(v.getId() == btnSaveIMG_id){
				LogUtils.i(TAG, Util.getMethodLine() + "btnSaveIMG");
				stopPreviewAfterDelay(0);
				
				mBitmapLock.lock();
				// Stays null until displayDecodeResult stores a frame with save-just-once enabled.
				if(mRawImg!=null){
					String filename = "JustOnce";
					FileUtils.saveRawImg(mRawImg, filename, mImgWidth, mImgHeight, mImgWidth*mImgHeight);
				}
				mBitmapLock.unlock();
			}
		}
	};
	
	/**
	 * Runs on the Timer's own thread, not the UI thread, which is why it takes mInitLock and
	 * checks the shared flags.
	 */
	public class ScanTimeoutTask extends TimerTask {

		@Override
		public void run() {
			Log.i(TAG, "ScanTimeout, ScanTimeoutTask run, begin ExitCaptureActivity");
			mInitLock.lock();
			  Log.d(TAG, Util.getMethodLine()+"onTimeout call doUnInit");
			  // Teardown comes first so no new frames start decoding. The loop then polls every 50
			  // ms until any decode already in flight ends.
			  doUnInit();
			  mInitLock.unlock();
			  if(!decodeSucceed){
					while(DecodeHandler.decodingState) {
						try {
							Log.i(TAG,	Util.getMethodLine() + "decoding...");
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(!DecodeHandler.decodingState) {
							break;
						}
					}
					// A decode that finished during the wait may have succeeded, and the success
					// path then owns the exit. In that case no timeout is reported.
					if(decodeSucceed) {
						return;
					}
					ExitCaptureActivity(CALLBACK_TIMEOUT);	
			  }
		}
		
	}	
	
	/**
	 * The window flags and requestWindowFeature run here because the content view is set later, in
	 * doInit, and the feature request must precede setContentView.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		Log.i(TAG,	Util.getMethodLine() + "begin");
		start_1 = System.currentTimeMillis();
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().addFlags(
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//去状态栏
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   requestWindowFeature(Window.FEATURE_NO_TITLE); 
	    
	    menu_settings_id = ResUtil.getIdByName(getApplicationContext(), "id", "menu_settings");
	    btnReScan_id = ResUtil.getIdByName(getApplicationContext(), "id", "btnReScan");
	    btnSaveIMG_id = ResUtil.getIdByName(getApplicationContext(), "id", "btnSaveIMG");
		
		scan_decoder_setting_preference_id = ResUtil.getIdByName(getApplicationContext(), "xml", "scan_decoder_setting_preference");
		scan_decoder_settings_id = ResUtil.getIdByName(getApplicationContext(), "menu", "scan_decoder_settings");
		scan_layout_id =  ResUtil.getIdByName(getApplicationContext(), "layout", "scan_layout");
		result_view_id =  ResUtil.getIdByName(getApplicationContext(), "id", "result_view");
		button_view_id =  ResUtil.getIdByName(getApplicationContext(), "id", "button_view");
		result_text_id =  ResUtil.getIdByName(getApplicationContext(), "id", "result_text");
		
		capture_preview_id =  ResUtil.getIdByName(getApplicationContext(), "id", "capture_preview");
		gif_id =  ResUtil.getIdByName(getApplicationContext(), "id", "gif");
		scan_raw_id =  ResUtil.getIdByName(getApplicationContext(), "raw", "scan");
		
		// Passing true for readAgain applies the XML defaults each time, though keys that already
		// have values keep them.
		PreferenceManager.setDefaultValues(this, scan_decoder_setting_preference_id,
				true);
	    mScanLayout =  (ScanLayout) findViewById(ResUtil.getIdByName(getApplicationContext(), "id", "scanLayout"));
	    Log.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine())).append("mScanLayout=").append(mScanLayout).append(",id=")
	    		.append(ResUtil.getIdByName(getApplicationContext(), "id", "scanLayout")).toString());
		
		beepManager = new BeepManager(this);
		Intent intent = getIntent(); 
		 // Any value other than 0 turns test mode on in preferences.
		 iDevelopTest = intent.getIntExtra("PAR_DEVELOP_TEST", 0);
		 Log.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine())).append(",iDevelopTest=").append(iDevelopTest).toString());
		 if(iDevelopTest == 0)
			 PreferencesManager.writeTestMode2XML(this, false);
		 else
			 PreferencesManager.writeTestMode2XML(this, true);
		 
		  // Clears the state left by a previous session, because these flags are static and
		  // outlive an instance.
		  CaptureActivity.QuitWhenSucceed = false;
		  CaptureActivity.decodeSucceed = false;
		  isCbCalled = false;
		 
		 // getIntExtra yields an int that is widened to long. The default 0 leaves the timer off.
		 mScanTimeout = intent.getIntExtra("PAR_SCAN_TIMEOUT", 0); 
		 Log.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine())).append(",mScanTimeout=").append(mScanTimeout).toString());
		 mFlashLight = intent.getIntExtra("PAR_FLASH_LIGHT", -1);
		 Log.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine())).append(",mFlashLight=").append(mFlashLight).toString());
		 if(mFlashLight == 1)
			 PreferencesManager.writeFlashLight2XML(this, true);
		 else if(mFlashLight == 0)
			 PreferencesManager.writeFlashLight2XML(this, false);
		 PreferencesManager.writeFrontFaceCamera2XML(this, mFrontFaceCamera);
		
		CameraManager.init(getApplication(), this);

		hasSurface = false;
		// A one-shot timer: with 30000 the task runs once, 30 seconds after onCreate. Any earlier
		// timer is cancelled first.
		if(mScanTimeout!=0) {
			if(mScanTimeoutTimer!=null) {
				mScanTimeoutTimer.cancel();
				mScanTimeoutTimer = null;
			}
			mScanTimeoutTimer = new Timer();
			mScanTimeoutTimer.schedule(new ScanTimeoutTask(), mScanTimeout);
		}
		
		// The locks are created here, so onResume, which uses mInitLock, depends on onCreate
		// having run first.
		if(mInitLock==null)
			mInitLock = new ReentrantLock();
		else
			AdapterHelpers.logWithMethodLine("mInitLock has been created", TAG);
		
		if(mResultCbLock==null)
			mResultCbLock = new ReentrantLock();
		else
			AdapterHelpers.logWithMethodLine("mResultCbLock has been created", TAG);
		
		instance = this;
		
		super.onCreate(icicle);
	}

	
	@Override
	public void onPause() {
		super.onPause();
		AdapterHelpers.logWithMethodLine("begin", TAG);
		// Teardown happens only when the activity manages its own init. setRemoveViewFlag(true) is
		// passed to ScanLayout whichever way the branch goes.
		if(isInitSelf){
			AdapterHelpers.logWithMethodLine("isInitSelf=true, sdk doUnInit", TAG);
			mInitLock.lock();
			doUnInit();
			mInitLock.unlock();
		}
		else{
			AdapterHelpers.logWithMethodLine("isInitSelf=false, user uninit it", TAG);
		}
		
		ScanLayout.setRemoveViewFlag(true);
	}
	
	@Override
		public void onRestart() {
			super.onRestart();
			AdapterHelpers.logWithMethodLine("begin", TAG);
		}
	
	@Override
	public void onResume() {
		super.onResume();
		AdapterHelpers.logWithMethodLine("begin", TAG);
		
		// The flags are reset before doInit, so a resumed session starts without a previous
		// success or callback.
		CaptureActivity.QuitWhenSucceed = false;
		CaptureActivity.decodeSucceed = false;
		isCbCalled = false;
		if(isInitSelf){
			AdapterHelpers.logWithMethodLine("isInitSelf=true, sdk doInit", TAG);
			mInitLock.lock();
			doInit();
			mInitLock.unlock();
		}
		else{
			AdapterHelpers.logWithMethodLine("isInitSelf=false, user init it", TAG);
		}    
	}
	
	@Override
	public void onStart() {
		super.onStart();
		AdapterHelpers.logWithMethodLine("begin", TAG);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		AdapterHelpers.logWithMethodLine("begin", TAG);
	}
	
	public void doInit(){
		Log.d(TAG, String.valueOf(Util.getMethodLine()).concat("doInit begin"));
		// The preference reads come before the getters used later in this method, such as
		// getContinuousScan, getFrontFaceCamera, getNoPreview and getUseGifPicture.
		PreferencesManager.readTestModeFromXML(this);
		PreferencesManager.readShouldPlayBeepFromXML(this);
		PreferencesManager.readShouldVibrateFromXML(this);
		PreferencesManager.readContinuousScanFromXML(this);
		PreferencesManager.readFlashLightFromXML(this);
		PreferencesManager.readFrontFaceCameraFromXML(this);
		PreferencesManager.readUseGifPictureFromXML(this);
		PreferencesManager.readNoPreviewFromXML(this);
		PreferencesManager.readOnlyPreviewFromXML(this);
		PreferencesManager.readShowResultFromXML(this);
		PreferencesManager.readSaveBitmapJustOnceFromXML(this);
		PreferencesManager.readSaveBitmapContinuousFromXML(this);
		PreferencesManager.readSaveBitmapOnSuccessfulFromXML(this);
		
		PreferencesManager.readFrontCameraPreviewSizeFromXML(this);
		PreferencesManager.readBackCameraPreviewSizeFromXML(this);
		PreferencesManager.readPreviewCutSizeFromXML(this);
		PreferencesManager.readFocusModeFromXML(this);
		PreferencesManager.readExposureCompensationIndexFromXML(this);
		PreferencesManager.setScanModuleMode(false);
		
		mCodeType = -1;
		
		beepManager.updatePrefs();
		
		 isCbCalled = false;
		 bContinuousScan = PreferencesManager.getContinuousScan();
		
		// setContentView runs on every init, so each view and listener below is looked up again
		// against the fresh layout.
		setContentView(scan_layout_id);
		if(!PreferencesManager.getFrontFaceCamera())
			Log.d(TAG, "back camera open preview default");
		else{
			// The front camera runs without a preview. The animated GIF stands in only when both
			// NoPreview and UseGifPicture are set.
			Log.d(TAG, "front camera do not open preview default");
			if (PreferencesManager.getNoPreview() && PreferencesManager.getUseGifPicture()) {
				gifView = (GifView) findViewById(gif_id);
				gifView.setMovieResource(scan_raw_id);
			}
		}
		// A fresh lock on every init, so btnClick depends on doInit having run.
		mBitmapLock = new ReentrantLock();
		resultView = findViewById(result_view_id);
		buttonView = findViewById(button_view_id);
		TextView_resultText = (TextView) findViewById(result_text_id);
		((Button) findViewById(btnReScan_id)).setOnClickListener(btnClick);
		((Button) findViewById(btnSaveIMG_id)).setOnClickListener(btnClick);
		SurfaceView surfaceView = (SurfaceView) findViewById(capture_preview_id);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the camera.
			surfaceHolder.addCallback(this);
			// The push-buffers surface type is what camera preview needed on the old API levels
			// this activity targets.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		inited = true;
		// Each init starts continuous mode with an empty list and zero elapsed time.
		continueResultArray.clear();
		continueTimeMs = 0;
		Log.d(TAG, String.valueOf(Util.getMethodLine()).concat("doInit finish"));
	}
	
	public void doUnInit(){
		if(!inited){
			AdapterHelpers.logWithMethodLine("no inited, return", TAG);
			return;
		}
		if(mCaptureActivityHandler!=null){
			// If the handler does not quit, the method returns with inited still true and the
			// handler kept, so a later call can try again.
			if(!mCaptureActivityHandler.quitSynchronously()) {
				return;
			}
			mCaptureActivityHandler = null;
		} else {
			Log.e(TAG, Util.getMethodLine()+"doUnInit mCaptureActivityHandler = null");
		}
		
		// Without a surface the callback is still registered. Removing it stops a late
		// surfaceCreated from opening the camera after teardown.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(capture_preview_id);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		inited = false;
	}

	/**
	 * Returns null before the camera opens and after a complete teardown.
	 */
	public Handler getHandler() {
		return mCaptureActivityHandler;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AdapterHelpers.logWithMethodLine("begin", TAG);
		beepManager.release();
		// Cancelling the timer stops ScanTimeoutTask from running against a destroyed activity.
		// The static comparison settings are cleared as well.
		if(mScanTimeoutTimer!=null) {
			mScanTimeoutTimer.cancel();
			mScanTimeoutTimer = null;
		}
		instance = null;
		ScanLayout.clearViewList();
		decodeResultCmpStr = null;
		bSaveImgCmpErr = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AdapterHelpers.logWithMethodLine("begin", TAG);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			AdapterHelpers.logWithMethodLine("KEYCODE_BACK", TAG);
			// Same sequence as the timeout task: tear down, wait for any decode in flight, then
			// report CALLBACK_CANCELED. If a decode already succeeded, it returns false and leaves
			// the exit to the success path.
			mInitLock.lock();
			  Log.d(TAG, Util.getMethodLine()+"onCancel call doUnInit");
			  doUnInit();
			  mInitLock.unlock();
			  if(decodeSucceed)
				  return false;
			  while(DecodeHandler.decodingState) {
					try {
						Log.i(TAG,	Util.getMethodLine() + "decoding...");
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(!DecodeHandler.decodingState) {
						break;
					}
				}
				if(decodeSucceed) {
					return false;
				}
		       ExitCaptureActivity(CALLBACK_CANCELED);
		       return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		AdapterHelpers.logWithMethodLine("begin", TAG);
		  // The settings menu appears only in development mode, when PAR_DEVELOP_TEST is 1.
		  if(iDevelopTest == 1)//开发模式才会弹出设置菜单
		  {
			    MenuInflater inflater = getMenuInflater();
			    inflater.inflate(scan_decoder_settings_id, menu);
		  }
		  return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		Log.i(TAG,	Util.getMethodLine() + "begin");
		// The menu is cleared and rebuilt each time it is prepared, so it never holds duplicate
		// items.
		menu.clear();
		 if(iDevelopTest == 1)//开发模式才会弹出设置菜单
		  {
			    MenuInflater inflater = getMenuInflater();
			    inflater.inflate(scan_decoder_settings_id, menu);
			    ScanLayout.setRemoveViewFlag(false);
		  }
		return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Copies the camera's supported focus modes into a CharSequence array for the SettingsActivity
	 * extras. Returns null when no camera is open.
	 */
	private CharSequence[] getSupportFocusModes() {
		LogUtils.i(TAG,	Util.getMethodLine() + "FOCUS_MODE_AUTO=auto"
				+ ",FOCUS_MODE_INFINITY=infinity"
				+ ",FOCUS_MODE_MACRO=macro"
				+ ",FOCUS_MODE_FIXED=fixed"
				+ ",FOCUS_MODE_EDOF=edof"
				+ ",FOCUS_MODE_CONTINUOUS_VIDEO=continuous-video"
				);
		Camera camera = CameraManager.get().getCamera();
		if(camera!=null){
			List<String> focusModes = camera.getParameters().getSupportedFocusModes();
			CharSequence[] focusModes_string = new CharSequence[focusModes.size()];
			for(int i = 0; i< focusModes.size(); i++){
				focusModes_string[i] = focusModes.get(i);
			}
			return focusModes_string;
		}
		else{
			LogUtils.e(TAG,	Util.getMethodLine() + "camera=null");
		}
		return null;
	}

	private String getCurrentFocusMode() {
		Camera camera = CameraManager.get().getCamera();
		if(camera!=null){
			String focusMode = camera.getParameters().getFocusMode();
			LogUtils.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine()))
					.append("CurrentFocusMode=").append(focusMode).toString());
			return focusMode;
		}
		else{
			LogUtils.e(TAG,	Util.getMethodLine() + "camera=null");
		}
		return null;
	}
	
	/**
	 * A fixed list offered to the settings screen; it is not queried from the camera.
	 */
	private CharSequence[] getSupportPreviewCutSizes(){
		CharSequence[] sizes = new CharSequence[] {
			"640x480",
			"400x400",
		};
		return sizes;
	}
	
	private String getCurrentPreviewCutSize() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Null when the preview_cut_size key has never been stored.
		String value = sharedPreferences.getString("preview_cut_size", null);
		LogUtils.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine()))
				.append("CurrentPreviewCutSize=").append(value).toString());
		return value;
	}
	
	private CharSequence[] getSupportExposureCompensationIndexs() {
		Camera camera = CameraManager.get().getCamera();
		if(camera!=null){
			int minExposureCompensationIndex = camera.getParameters().getMinExposureCompensation();
			int maxExposureCompensationIndex = camera.getParameters().getMaxExposureCompensation();
			float ExposureCompensationStep = camera.getParameters().getExposureCompensationStep();
			int currentExposureCompensationIndex = camera.getParameters().getExposureCompensation();
			LogUtils.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine()))
					.append("CurrentExposureCompensationIndex=")
					.append(currentExposureCompensationIndex)
					.append(",ExposureCompensationStep=")
					.append(ExposureCompensationStep)
					.append(",MinExposureCompensationIndex=")
					.append(minExposureCompensationIndex)
					.append(",MaxExposureCompensationIndex=")
					.append(maxExposureCompensationIndex)
					.append(",CurrentExposureValue=")
					.append(ExposureCompensationStep*currentExposureCompensationIndex).toString());
			// Cameras that report both bounds as 0 are treated as having no exposure compensation,
			// and the method returns null.
			if (maxExposureCompensationIndex == 0 && minExposureCompensationIndex == 0){
				LogUtils.i(TAG, Util.getMethodLine() + "phone not support Exposure Compensation");
				return null;
			}
			// One entry per integer index from min to max. For example, min -2 and max 2 give the
			// five strings "-2" to "2".
			CharSequence[] indexs = new CharSequence[maxExposureCompensationIndex - minExposureCompensationIndex + 1];
			int i = 0;
			for (int j = minExposureCompensationIndex; j <= maxExposureCompensationIndex; j++) {
			    indexs[i++] = Integer.toString(j);
			}
			return indexs;
		}
		else{
			LogUtils.e(TAG,	Util.getMethodLine() + "camera=null");
		}
		
		return null;
	}
	
	private String getCurrentExposureCompensationIndex() {
		int currentExposureCompensationIndex = 0;
		Camera camera = CameraManager.get().getCamera();
		if(camera!=null){			
			currentExposureCompensationIndex = camera.getParameters().getExposureCompensation();
			LogUtils.i(TAG,	new StringBuilder(String.valueOf(Util.getMethodLine()))
					.append("CurrentExposureCompensationIndex=")
					.append(currentExposureCompensationIndex).toString());
		}else{
			LogUtils.e(TAG,	Util.getMethodLine() + "camera=null");
		}
		// Returns "0" when no camera is open.
		return Integer.toString(currentExposureCompensationIndex);
	}
	
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// The back camera previews onto the holder. The front camera opens without a holder,
			// so nothing is shown.
			if(!PreferencesManager.getFrontFaceCamera())
				CameraManager.get().openDriver(surfaceHolder);
			else{
				Log.i(TAG,	Util.getMethodLine() + "front camera no surfaceHolder,no preview");
				CameraManager.get().openDriver(null);
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return;
		}
		// The handler is created only when absent, so a second call with an open camera does not
		// replace it.
		if (mCaptureActivityHandler == null) {
			mCaptureActivityHandler = new CaptureActivityHandler(CaptureActivity.this);
		}
	}

	/**
	 * The button row stays visible in continuous mode and when save-just-once is on.
	 */
	private void resetStatusView() {
		if(!bContinuousScan&&!PreferencesManager.getSaveBitmapJustOnce())
			buttonView.setVisibility(View.GONE);
	}

	/**
	 * Synchronized because both the Timer thread and the UI thread call it. isCbCalled limits the
	 * callback to one per session. Only the OK branch builds an Intent. The cancel and timeout
	 * branches leave resultCode at 0, which equals RESULT_CANCELED, with a null Intent. When
	 * resultCb is null, the result is always 0 with no Intent.
	 */
	private synchronized void ExitCaptureActivity(int callback_result) {
		Intent scanResultIntent = null;
		int resultCode = 0;
		if(resultCb!=null&&!isCbCalled) {
			switch(callback_result){
			case CALLBACK_OK:{
				resultCb.onResult(decodeResult.getmBarcodeText());
				isCbCalled = true;
				scanResultIntent = new Intent();
				scanResultIntent.putExtra(RESULT_CODE_SCAN_DECODE_TEXT,
						decodeResult.getmBarcodeText());
				resultCode = Activity.RESULT_OK;
				 Log.d(TAG, String.valueOf(Util.getMethodLine()).concat("resultCb.onResult called"));
				break;
			}
			
			case CALLBACK_CANCELED:{
				resultCb.onCancel();
				isCbCalled = true;
				 Log.d(TAG, String.valueOf(Util.getMethodLine()).concat("resultCb.onCancel called"));
				break;
			}
			
			case CALLBACK_TIMEOUT:{
				resultCb.onTimeout();
				isCbCalled = true;
				 Log.d(TAG, String.valueOf(Util.getMethodLine()).concat("resultCb.onTimeout called"));
				break;
			}
			
			default:{
				Log.e(TAG, String.valueOf(Util.getMethodLine()).concat("CALLBACK CODE error"));
			}	
		  }
		}
		else {
			if(resultCb==null)
				Log.i(TAG, String.valueOf(Util.getMethodLine()).concat("resultCb=null, no callback called"));
			if(isCbCalled) {
				Log.i(TAG, String.valueOf(Util.getMethodLine()).concat("isCbCalled=true, callback has been called"));
			}
		}
		// If a finish is already in progress, the result is not overwritten.
		if (isFinishing()) {
			Log.i(TAG, String.valueOf(Util.getMethodLine()).concat("CaptureActivity is finishing, so do nothing"));
		} else {
			setResult(resultCode, scanResultIntent);
			finish();
		}
	}
	
	/**
	 * Unlike the overload above, this one passes the caller's own result code and Intent without
	 * touching resultCb.
	 */
	private synchronized void ExitCaptureActivity(int resultCode, Intent intent) {
		if (isFinishing()) {
			Log.i(TAG, String.valueOf(Util.getMethodLine()).concat("CaptureActivity is finishing, so do nothing"));
		} else {
			setResult(resultCode, intent);
			finish();
		}
	}
	
	/**
	 * Frame rate is (previewCounts - 1) / elapsed ms * 1000. With 11 frames over 2000 ms that is
	 * 10 / 2000 * 1000 = 5 fps. Frame 1 sets the start time.
	 */
	public void displayPreveiwCounts(int previewCounts){
		resultView.setVisibility(View.VISIBLE);
		if(previewCounts==1)
			start = System.currentTimeMillis();
		long timeElapse = 0;
		float framSpeed = 0;
		if(previewCounts>1){
			end = System.currentTimeMillis();
			timeElapse = end - start;
			framSpeed = (float) (1.0*(previewCounts*1.0-1)/timeElapse*1000);
		}
		
		TextView_resultText.setText(
				  "preview_counts="+previewCounts	
				+ "\ntimeElapse="+timeElapse + " ms"
				+ "\nFramSpeed=" +framSpeed+ " fps"
				);
	}
	
	public void decodeSuccessful_Callback(Result rawResult, int previewCounts, int successCounts, int failCounts, int decodeTime, int scanAndDecodeTime) {
		Log.i(TAG, String.valueOf(Util.getMethodLine()).concat("decodeSuccessful_Callback"));		
		// The beep and vibrate run only when BeepMode is 1.
		if(ScanDecoderParameter.getBeepMode() == 1) {
			LogUtils.i(TAG, String.valueOf(Util.getMethodLine()).concat("BeepMode=USE_SPEAKER, so call beepManager.playBeepSoundAndVibrate()"));
			beepManager.playBeepSoundAndVibrate();
		}
		
		// barcodeText and decodeLenght must be set before displayDecodeResult, which reads them
		// for the panel text.
		decodeResult = rawResult;
		barcodeText = rawResult.getmBarcodeText();
		decodeLenght = rawResult.getmDecodeLenght();
		// With an older native library, the static code type is reported as -2 instead of the
		// Result's value.
		if(ScanDecoderParameter.getJniLibVersion() < 1140511)
			mCodeType = -2;
		else
			mCodeType = rawResult.getCodeType();
		mDecodeLength = rawResult.getmDecodeLenght();
		mDecodeResultBytes=rawResult.getmBarcodeBytes();
		displayDecodeResult(true, rawResult.getCodeType(),
				rawResult.getRawImg(),
				rawResult.getRawImgWidth(),
				rawResult.getRawHeight(),
				previewCounts, successCounts, failCounts, decodeTime, scanAndDecodeTime);
		
		//用于开发调试条码识别率的对比 
		if(iDevelopTest == 1 && CaptureActivity.bSaveImgCmpErr){
			if(decodeResultCmpStr == null 
					|| decodeResultCmpStr.equals("null")
					){
				Log.d(TAG+Util.getMethodLine(), "decodeResultCmpStr=null");
			}
			else{
				Log.d(TAG+Util.getMethodLine(), "decodeResultCmpStr="+decodeResultCmpStr);
				// On a mismatch the frame is saved under /tmp with its size in the name, for
				// example decodeImageCmpError_640x480. Continuous mode is then switched off, so
				// this frame ends the session.
				if(!decodeResultCmpStr.equals(rawResult.getmBarcodeText())){
					String filename = "decodeImageCmpError_"
							+ rawResult.getRawImgWidth() + "x"
							+ rawResult.getRawHeight();
					Log.d(TAG+Util.getMethodLine(), "save Cmp Error image to /tmp/"+filename);
					FileUtils.saveRawImg_absulutePath(rawResult.getRawImg(), "/tmp", filename,
							rawResult.getRawImgWidth(), rawResult.getRawHeight(), rawResult.getRawImgWidth() * rawResult.getRawHeight());
					CaptureActivity.bContinuousScan = false;
				}
			}
		}
		
		if(bContinuousScan) {
			AdapterHelpers.logWithMethodLine("ContinuousScan mode, continue...", TAG);
			// Each result is timed from the first one in the list. With the first at 1000 ms and
			// the latest at 3500 ms, continueTimeMs is 2500. Preview restarts and the activity
			// stays open.
			if(continueResultArray.size() <= 200){
				continueResultArray.add(rawResult.getmBarcodeText());
				if(continueResultArray.size()==1)
					continue_start_1 = System.currentTimeMillis();
				continue_end_1 = System.currentTimeMillis();
				continueTimeMs = (continue_end_1 - continue_start_1);
			}
			restartPreviewAfterDelay(0);
			return;
		}
		
		// In test mode with save-just-once, the activity stays open so the Save button can store
		// this frame.
		if(PreferencesManager.getTestMode()){
			if(PreferencesManager.getSaveBitmapJustOnce()){
				AdapterHelpers.logWithMethodLine("test mose and saveBitmap Button open...no exit activity", TAG);
				return;
			}
		}
		
		 mInitLock.lock();
		  Log.d(TAG, String.valueOf(Util.getMethodLine()).concat("onResult call doUnInit"));
		  // QuitWhenSucceed is raised before teardown, inside mInitLock.
		  QuitWhenSucceed = true;
		  doUnInit();
		  mInitLock.unlock();
		 
		 ExitCaptureActivity(CALLBACK_OK);	
	}

	public void displayDecodeResult(Boolean decodeSuccess, int barcodeFormat,
			byte[] rawImg, int rawWidth, int rawHeight, 
			int previewCounts, int successCounts, int failCounts, int decodeTime, int scanAndDecodeTime){
		// Logs the time from onCreate to this first displayed result.
		end_1 = System.currentTimeMillis();
		LogUtils.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine()))
		.append("startActivity time=").append((end_1-start_1)).toString());
		// The frame is stored under the lock the Save button reads with, so the button never sees
		// a half-updated width and height.
		if(PreferencesManager.getSaveBitmapJustOnce()){
			buttonView.setVisibility(View.VISIBLE);
			mBitmapLock.lock();
			mRawImg = rawImg;
			mImgWidth = rawWidth;
			mImgHeight = rawHeight;
			
			mBitmapLock.unlock();
		}
		if(PreferencesManager.getShowResult()){
			resultView.setVisibility(View.VISIBLE);
			if(previewCounts==1)
				start = System.currentTimeMillis();
			long timeElapse = 0;
			float framSpeed = 0;
			// The same frame-rate formula as displayPreveiwCounts, with the start time shared
			// through the same field.
			if(previewCounts>1){
				end = System.currentTimeMillis();
				timeElapse = end - start;
				framSpeed = (float) (1.0*(previewCounts*1.0-1)/timeElapse*1000);
			}
			
			TextView_resultText.setText(
					  "text="+barcodeText
					+ "\nlenght="+decodeLenght
					+ "\ncodeType="+barcodeFormat + "=" + CodeType.getCodeTypeString(barcodeFormat)
					+ "\nDecodeTime="+decodeTime + " ms"
					+ "\nscanAndDecodeTime="+scanAndDecodeTime + " ms"
					+ "\nsuccess_counts="+successCounts	
					+ "\nfail_counts="+failCounts
					+ "\npreview_counts="+previewCounts	
					+ "\ntimeElapse="+timeElapse + " ms"
					+ "\nFramSpeed=" +framSpeed+ " fps"
					);
		}
	}
	
	/**
	 * Posts what=101 after the delay. When no handler exists, nothing is posted, but
	 * resetStatusView still runs.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		 Handler restartHandler = mCaptureActivityHandler;
	     if (restartHandler != null) {
	        restartHandler.sendEmptyMessageDelayed(101, delayMS);
	     }
	     resetStatusView();
	}
	
	/**
	 * Posts what=102 after the delay. Unlike the restart request, it leaves the button row alone.
	 */
	public void stopPreviewAfterDelay(long delayMS) {
		 Handler restartHandler = mCaptureActivityHandler;
	     if (restartHandler != null) {
	        restartHandler.sendEmptyMessageDelayed(102, delayMS);
	     }
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps initCamera to one call per surface lifetime.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next doInit register the callback again instead of opening
		// the camera directly.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.i(TAG,	Util.getMethodLine() + "begin");
		   Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);  
		    // The preview-size extras are keyed front_ or back_ by the current camera. Any value
		    // may be null when the camera is not open.
		    if(item.getItemId() == menu_settings_id){
				intent.setClassName(this, SettingsActivity.class.getName());
				if(PreferencesManager.getFrontFaceCamera()){
					//前置摄像头
					intent.putExtra("front_camera_support_preview_sizes",  getSupportPreviewSize());
					intent.putExtra("front_camera_default_preview_size",  getDefaultPreviewSize());
					intent.putExtra("front_camera_best_preview_size",  getBestPreviewSize());
				}else{
					intent.putExtra("back_camera_support_preview_sizes",  getSupportPreviewSize());
					intent.putExtra("back_camera_default_preview_size",  getDefaultPreviewSize());
					intent.putExtra("back_camera_best_preview_size",  getBestPreviewSize());
				}
				intent.putExtra("support_preview_cut_size", getSupportPreviewCutSizes());
				intent.putExtra("current_preview_cut_size", getCurrentPreviewCutSize());
				intent.putExtra("support_focus_modes", getSupportFocusModes());
				intent.putExtra("current_focus_mode", getCurrentFocusMode());
				intent.putExtra("support_ExposureCompensationIndexs", getSupportExposureCompensationIndexs());
				intent.putExtra("current_ExposureCompensationIndex", getCurrentExposureCompensationIndex());
				
			    startActivity(intent);
			    return true;
		  }
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Each size becomes a "WxH" string, for example "1280x720". Returns null without an open
	 * camera.
	 */
	private CharSequence[] getSupportPreviewSize(){
		Camera camera = CameraManager.get().getCamera();
		if(camera!=null){
			List<Camera.Size> support_size = camera.getParameters().getSupportedPreviewSizes();
			CharSequence[] sizes = new CharSequence[support_size.size()];
			for(int i = 0; i<support_size.size(); i++){
				Camera.Size size  = support_size.get(i);
				sizes[i] = new StringBuilder(String.valueOf(size.width)).append("x").append(String.valueOf(size.height)).toString();
			}
			return sizes;
		}
		else {
			LogUtils.e(TAG,	Util.getMethodLine() + "camera=null");
		}
		return null;
	}
	
	/**
	 * Formats CameraManager's default preview size as "WxH". Returns null when it has none.
	 */
	private String getDefaultPreviewSize() {
		Point point = CameraManager.get().getDefaultPreviewSize();
		if(point!=null)
			return new StringBuilder().append(String.valueOf(point.x)).append("x").append(String.valueOf(point.y)).toString();
		else
			LogUtils.e(TAG,	Util.getMethodLine() + "point=null");
		
		return null;
	}
	
	/**
	 * Formats CameraManager's best preview size as "WxH". Returns null when it has none.
	 */
	private String getBestPreviewSize() {
		Point point = CameraManager.get().getBestPreviewSize();
		if(point!=null)
			return new StringBuilder().append(String.valueOf(point.x)).append("x").append(String.valueOf(point.y)).toString();
		else
			LogUtils.e(TAG,	Util.getMethodLine() + "point=null");
		
		return null;
	}
}
