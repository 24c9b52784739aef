/*
 * Only key releases are handled, so each keystroke is taken once and not again on key down. Every
 * character shares one buffer, and Enter both reports it and clears it. After onDestroy the
 * listener is null, so a later Enter still clears the buffer but reports nothing.
 */
package com.jalsafen.pay.utils;

import android.view.KeyEvent;

/**
 * Collects the key events of a scan gun (a keyboard device) into a code; the Enter key hands the
 * code to the listener.
 */
public class ScanGunKeyEventHelper {

    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }

    private final StringBuilder mBuffer = new StringBuilder();
    private OnScanSuccessListener mListener;

    public ScanGunKeyEventHelper(OnScanSuccessListener listener) {
        mListener = listener;
    }

    public void analysisKeyEvent(KeyEvent event) {
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String code = mBuffer.toString().trim();
            mBuffer.setLength(0);
            // An Enter with an empty or all-blank buffer reports nothing, yet the buffer has
            // already been emptied.
            if (!code.isEmpty() && mListener != null) {
                mListener.onScanSuccess(code);
            }
            return;
        }
        int ch = event.getUnicodeChar();
        // getUnicodeChar gives 0 for keys with no character, such as shift, and those keys are
        // skipped.
        if (ch != 0) {
            mBuffer.append((char) ch);
        }
    }

    public void onDestroy() {
        mListener = null;
        mBuffer.setLength(0);
    }
}
