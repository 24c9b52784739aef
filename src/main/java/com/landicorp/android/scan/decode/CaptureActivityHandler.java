/*
 * Drives the camera scan loop on a Handler: it starts preview and asks the camera for one preview
 * frame at a time, delivered to a DecodeThread's handler, then reacts to the success (103) and
 * failure (104) messages that come back. A failure at once requests the next frame. A success
 * stops the camera unless continuous scan is on. Either outcome goes to the CaptureActivity or to
 * the ScanModule_internal, chosen by PreferencesManager.getScanModuleMode. The State field tracks
 * where the loop is, and quitSynchronously stops the decode thread and drops queued messages.
 */
package com.landicorp.android.scan.decode;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.scanDecoder.CaptureActivity;
import com.landicorp.android.scan.scanDecoder.PreferencesManager;
import com.landicorp.android.scan.scanDecoder.ScanModule_internal;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

public final class CaptureActivityHandler extends Handler {

    private static final String TAG = "ScanDecoder_CaptureActivityHandler";

    /**
     * Binds to the Looper of the thread that builds it and starts the decode thread. With state
     * INITED, restartPreview then requests the first frame and autofocus. Only activity is set
     * here, so callbacks need scan module mode off.
     */
    public CaptureActivityHandler(CaptureActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity);
        decodeThread.start();
        state = State.INITED;
        restartPreview();
    }

    /**
     * Runs on the given Looper and reports to scanModule instead of an activity. As in the other
     * constructor, the decode thread is started before restartPreview, because the first frame
     * request targets its handler.
     */
    public CaptureActivityHandler(ScanModule_internal scanModule, Looper looper) {
        super(looper);
        this.mScanModule = scanModule;
        decodeThread = new DecodeThread(scanModule);
        decodeThread.start();
        state = State.INITED;
        restartPreview();
    }

    @Override
    public void handleMessage(Message message) {
        int msg_id = message.what;
        byte[] previewData;
        int last_preview_counts, last_success_counts, last_fail_counts, last_jni_decode_costtime, previw_width, preview_height;

        switch (msg_id) {
            case 100:
                LogUtils.i(TAG, Util.getMethodLine() + "message.what=MSG_ID_AUTO_FOCUS");
                // Passes this handler and the id 100 that this case handles, so the focus request
                // is issued again each time that message arrives.
                CameraManager.get().requestAutoFocus(this, 100);
                break;
            case 101:
                LogUtils.i(TAG, Util.getMethodLine() + "message.what=MSG_ID_RESTART_PREVIEW");
                restartPreview();
                break;
            case 102:
                LogUtils.i(TAG, Util.getMethodLine() + "message.what=MSG_ID_STOP_PREVIEW");
                stopPreviewAndFocus();
                break;
            case 103:
                LogUtils.i(TAG, Util.getMethodLine() + "Decode successful");
                // totalcost runs from the last request_PreviewFrame to this message: a begin of
                // 1000 ms and an end of 1180 ms give 180. The counts and JNI time are read from
                // the bundle the sender attached.
                scanAndDecodeTimeEnd = System.currentTimeMillis();
                int totalcost = (int) (scanAndDecodeTimeEnd - scanAndDecodeTimeBegin);
                state = State.SUCCESS;
                Result rawResult = (Result) message.obj;
                BaseBundle bundle = message.getData();
                last_success_counts = bundle.getInt("KEY_SUCCESS_COUNTS");
                last_fail_counts = bundle.getInt("KEY_FAIL_COUNTS");
                last_preview_counts = bundle.getInt("KEY_PREVIEW_COUNTS");
                last_jni_decode_costtime = bundle.getInt("KEY_JNI_COST_TIME");

                StringBuilder logSB = new StringBuilder(String.valueOf(Util.getMethodLine()));
                logSB.append("decode result: barcodeText=").append(rawResult.getmBarcodeText())
                        .append(",codeType=").append(rawResult.getCodeType())
                        .append(",jni_cost_time=").append(last_jni_decode_costtime)
                        .append(",preview_counts=").append(last_preview_counts)
                        .append(",success_counts=").append(last_success_counts)
                        .append(",fail_counts=").append(last_fail_counts);

                LogUtils.i(TAG, logSB.toString());

                // In single-scan mode preview and focus stop after a hit, so no further frame
                // arrives until a restart.
                if (PreferencesManager.getContinuousScan() == false) {
                    stopPreviewAndFocus();
                }
                // The listener chosen here must match the constructor used, since the other of
                // activity and mScanModule stays null.
                if (PreferencesManager.getScanModuleMode()) {
                    mScanModule.decodeSuccessful_Callback(rawResult, last_preview_counts, last_success_counts, last_fail_counts, last_jni_decode_costtime, totalcost);
                } else {
                    activity.decodeSuccessful_Callback(rawResult, last_preview_counts, last_success_counts, last_fail_counts, last_jni_decode_costtime, totalcost);
                }
                break;
            case 104:
                LogUtils.i(TAG, Util.getMethodLine() + "Decode failed");
                scanAndDecodeTimeEnd = System.currentTimeMillis();
                // totalcost is taken before request_PreviewFrame, because that call resets the
                // begin time for the next frame, which is requested before this failure is
                // reported.
                totalcost = (int) (scanAndDecodeTimeEnd - scanAndDecodeTimeBegin);
                state = State.PREVIEW;
                request_PreviewFrame();
                previewData = (byte[]) (message.obj);
                bundle = message.getData();
                last_success_counts = bundle.getInt("KEY_SUCCESS_COUNTS");
                last_fail_counts = bundle.getInt("KEY_FAIL_COUNTS");
                last_preview_counts = bundle.getInt("KEY_PREVIEW_COUNTS");
                last_jni_decode_costtime = bundle.getInt("KEY_JNI_COST_TIME");
                previw_width = bundle.getInt("KEY_IMG_WIDTH");
                preview_height = bundle.getInt("KEY_IMG_HEIGHT");

                logSB = new StringBuilder(String.valueOf(Util.getMethodLine()));
                logSB.append(",jni_cost_time=").append(last_jni_decode_costtime)
                        .append(",preview_counts=").append(last_preview_counts)
                        .append(",success_counts=").append(last_success_counts)
                        .append(",fail_counts=").append(last_fail_counts);

                LogUtils.i(TAG, logSB.toString());

                // With only-preview set, the failed frame is not shown and only the preview count
                // is reported.
                if (PreferencesManager.getOnlyPreview() == false) {
                    if (PreferencesManager.getScanModuleMode()) {
                        mScanModule.displayDecodeResult(Boolean.FALSE, previewData, previw_width, preview_height, last_preview_counts, last_success_counts, last_fail_counts, last_jni_decode_costtime, totalcost);
                    } else {
                        activity.displayDecodeResult(Boolean.FALSE, -1, previewData, previw_width,
                                preview_height, last_preview_counts, last_success_counts, last_fail_counts,
                                last_jni_decode_costtime, totalcost);
                    }
                } else {
                    if (PreferencesManager.getScanModuleMode()) {
                        mScanModule.displayPreveiwCounts(last_preview_counts);
                    } else {
                        activity.displayPreveiwCounts(last_preview_counts);
                    }

                }
                break;
        }
    }

    /**
     * Returns true after telling the decode thread to quit, waiting for it and purging queued
     * messages. Returns false, and leaves the decode thread running, only when scan module mode is
     * off, the last decode succeeded and QuitWhenSucceed is false.
     */
    public boolean quitSynchronously() {
        state = State.DONE;
        stopPreviewAndFocus();

        if (PreferencesManager.getScanModuleMode() ||
                CaptureActivity.decodeSucceed == false || CaptureActivity.QuitWhenSucceed == true) {
            // Message 106 goes to the decode thread's own handler, so it is processed after any
            // message already queued there.
            Message quit = Message.obtain(this.decodeThread.getHandler(), 106);
            quit.sendToTarget();
            try {
                // Waits up to 500 ms for the decode thread to finish, so no result is posted after
                // the purge below; the bound keeps a stuck decode from freezing the UI thread.
                this.decodeThread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }

            // Drops success, failure, frame and autofocus messages still waiting on this handler,
            // so none of them is handled after shutdown.
            this.removeMessages(103);
            this.removeMessages(104);
            this.removeMessages(105);
            this.removeMessages(100);

            return true;
        }

        AdapterHelpers.logWithMethodLine("CaptureActivity.decodeSucceed && !CaptureActivity.QuitWhenSucceed", TAG);
        return false;
    }

    /**
     * Restarts the cost timer and asks for one preview frame, delivered to the decode thread's
     * handler as message 105. A released camera, shown by a null manager or a
     * NullPointerException, is only logged.
     */
    private void request_PreviewFrame() {
        scanAndDecodeTimeBegin = System.currentTimeMillis();
        LogUtils.i(TAG, Util.getMethodLine() + "begin requestPreviewFrame");
        try {
            if (CameraManager.get() == null) {
                Log.i(TAG, Util.getMethodLine() + "CameraManager.get()==null, it has be released.");
                return;
            }

            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 105
            );
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine() + "NullPointerException, it has be released.");
        }
    }

    /**
     * Starts preview and, for any state but DONE, requests a frame and autofocus. The state is
     * PREVIEW on every path past the null check. Called from both constructors and for message
     * 101.
     */
    private void restartPreview() {
        try {
            if (CameraManager.get() == null) {
                Log.i(TAG, Util.getMethodLine() + "CameraManager.get()==null, it has be released.");
                return;
            }

            CameraManager.get().startPreview();

            LogUtils.i(TAG, Util.getMethodLine() + "state =" + state);
            if (state == State.INITED
                    || state == State.PREVIEW
                    || state == State.SUCCESS) {
                request_PreviewFrame();
                CameraManager.get().requestAutoFocus(this, 100
                );
            }
            state = State.PREVIEW;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine() + "NullPointerException, it has be released.");
        }
    }

    /**
     * Autofocus is cancelled before preview stops. The state goes back to INITED so that a later
     * restartPreview requests frames again.
     */
    private void stopPreviewAndFocus() {
        try {
            if (CameraManager.get() == null) {
                Log.i(TAG, Util.getMethodLine() + "CameraManager.get()==null, it has be released.");
                return;
            }

            CameraManager.get().cancelAutoFocus();
            CameraManager.get().stopPreview();
            state = State.INITED;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine() + "NullPointerException, it has be released.");
        }
    }

    /**
     * INITED after construction or a stop, PREVIEW while frames are requested, SUCCESS after a
     * decode hit, DONE once quitSynchronously has begun.
     */
    public enum State {
        INITED,
        PREVIEW,
        SUCCESS,
        DONE
    }

    /**
     * Started in the constructor; its handler receives the frame requests and the quit message.
     */
    private DecodeThread decodeThread = null;
    private State state;
    private CaptureActivity activity = null;
    private ScanModule_internal mScanModule = null;
    /**
     * Set on each frame request and read when a result arrives, to give totalcost in milliseconds.
     */
    private long scanAndDecodeTimeBegin = 0;
    private long scanAndDecodeTimeEnd = 0;
}
