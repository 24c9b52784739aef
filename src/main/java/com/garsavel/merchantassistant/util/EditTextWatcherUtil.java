/*
 * Attaches one debouncing TextWatcher to one TextView at a time, and setTextWatcher detaches any
 * earlier one first. removeTextWatcher cancels the pending post and detaches the listener. The
 * static accessors let the listener class use the handler and the shared runnable.
 */
package com.garsavel.merchantassistant.util;

import android.os.Handler;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

public class EditTextWatcherUtil {
    private Handler handler = null;
    private Runnable tempRun;
    private TextWatcher mTextWatcher;
    private TextView mEt;

    private EditTextWatcherUtil() {}

    public static Handler getHandler(EditTextWatcherUtil util) {
        return util.handler;
    }

    public static Runnable getTempRun(EditTextWatcherUtil util) {
        return util.tempRun;
    }

    public static void setTempRun(EditTextWatcherUtil util, Runnable tempRun) {
        util.tempRun = tempRun;
    }

    public static EditTextWatcherUtil newInstance() {
        return new EditTextWatcherUtil();
    }

    public void removeTextWatcher() {
        if (handler != null) {
            if (tempRun != null) {
                handler.removeCallbacks(tempRun);
                // Clearing tempRun makes the next listener build a fresh runnable bound to its own
                // watcher and view.
                tempRun = null;
            }
            handler = null;
        }
        if (mEt != null) {
            if (mTextWatcher != null) {
                mEt.removeTextChangedListener(mTextWatcher);
                mTextWatcher = null;
            }
            mEt = null;
        }
    }

    public EditTextWatcherUtil setTextWatcher(TextView et, KmTextWatcher watcher) {
        removeTextWatcher();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        handler = new Handler();
        mEt = et;
        mTextWatcher = new EditTextWatcherUtil$1(this, watcher, et);
        et.addTextChangedListener(mTextWatcher);
        return this;
    }
}
