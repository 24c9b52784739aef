/*
 * Tells barcode-scanner bursts apart from human typing by the timing of key presses, and reports
 * text through OnScanSuccessListener either as keyboard input (onKeyBoard) or as a finished entry
 * (onScanSuccess). Two input paths share the count, time and scanner state. onKeyEvent, fed by the
 * caller, decodes key codes into its own buffer. The key listener and MyTextWatcher installed on
 * the optional EditText read the field's own text after a 300 ms pause. isHandlingKeyEvent lets
 * only one path run until a delivery releases it, and instances must be built on a thread with a
 * Looper because every Handler here binds to the constructing thread.
 */
package com.garsavel.merchantassistant.util;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Key监听,键盘输入，统一在此处理，实现扫码功能，
 * 并自动判断扫码与键盘输入
 */
public class ScanKeyHelper {
    /**
     * Characters decoded by onKeyEvent; emptied only by scanSucceed, or shortened one character at
     * a time by the delete key.
     */
    private final StringBuffer txtData = new StringBuffer();
    private final OnScanSuccessListener onScanSuccessListener;
    private final EditText editText;
    /**
     * Set once input is judged a scan: COUNT fast keys in a row, a terminating key code, a
     * trailing newline in the field, or any character key on the onKeyEvent path. MyTextWatcher
     * resets it after each check.
     */
    private boolean scanner = false;//扫码
    /**
     * Time in ms of the previous key seen by getInterval; because it starts at 0, the very first
     * key always looks slow and never counts as fast.
     */
    private long time;
    /**
     * Number of consecutive keys that arrived less than INTERVAL ms after the one before; reaching
     * exactly COUNT marks a scan.
     */
    private int count;
    private static final int COUNT = 5; //设定的连续输入次数
    private static final int INTERVAL = 30; //设定时间间隔
    /**
     * Quiet period in ms before buffered or field text is delivered; also the base for the shorter
     * first-key (180 ms) and keyboard (50 ms) delays in onKeyEvent.
     */
    private static final long SCAN_KEY_DELAY = 300;
    private static final int HANDLE_KEY_EVENT = 1;
    private static final int HANDLE_PARSE_SCAN = 2;
    /**
     * Which input path owns the buffer: 0 none, HANDLE_KEY_EVENT for onKeyEvent, HANDLE_PARSE_SCAN
     * for the EditText key listener. The first path to run claims it, and the other returns early
     * until scanSucceed or a text check resets it to 0.
     */
    private int isHandlingKeyEvent = 0;
    /**
     * Whether MyTextWatcher clears the field after reporting a scan; Builder defaults it to true.
     */
    private final boolean isClear;
    /**
     * Posts the 50 ms onKeyBoard calls for longer buffers; these posts are not cancelled by later
     * keys.
     */
    private final Handler handler = new Handler();

    /**
     * 避免enter换行 {自动去掉输入的\n(enter)}
     */
    private static CharSequence filterEnterKey(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = null;
        // Returning "" drops an inserted chunk equal to a single newline; null tells the framework
        // to keep any other input as typed.
        if (source.equals("\n")) {
            result = "";
        }
        return result;
    }

    public void setEditTextInhibitInputEnter(EditText edittext) {
        if (edittext == null)
        {
            return ;
        }

        // Replaces any filters already on the field, so the newline filter becomes the only one.
        edittext.setFilters(new InputFilter[] {ScanKeyHelper::filterEnterKey });
    }
    /**
     * Schedules mFirstKeyRunnable and mScanningFishedRunnable so that removeCallbacks can cancel
     * them as new keys arrive.
     */
    private final Handler mHandler = new Handler();
    /**
     * Called from the constructor; with no EditText only the onKeyEvent path is active.
     */
    private void init() {
        if (editText != null) {
            editText.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    parseScanner(event);
                }
                // Returning false leaves the key to the EditText, so the character still lands in
                // the field and MyTextWatcher sees the change.
                return false;
            });
            editText.addTextChangedListener(new MyTextWatcher());
        }
    }

    /**
     * Classifies keys typed into the EditText by updating only count and scanner, since the field
     * itself holds the text that MyTextWatcher reports. Example: with keys 10 ms apart after a
     * pause, the first key sets count to 0 and keys two to six raise it to 5, so the sixth key
     * marks a scan.
     */
    private void parseScanner(KeyEvent event) {
        if (isHandlingKeyEvent != 0 && HANDLE_PARSE_SCAN != isHandlingKeyEvent) {
            return;
        }
        isHandlingKeyEvent = HANDLE_PARSE_SCAN;

        double interval = getInterval();

        // An empty field means a new entry starts, so counters left from the previous entry are
        // dropped.
        if (editText.length() == 0) {
            count = 0;
            scanner = false;
        }
        if (interval < INTERVAL) { //记录连续输入
            count++;
        } else {
            count = 0;
        }

        if (count == COUNT) {
            scanner = true;
        }

        // These key codes mark a scan at once; the key still reaches the field through the
        // listener's false return and is reported after the watcher's pause.
        switch (event.getKeyCode()) {
            // 这些键码视为扫码结束
            case KeyEvent.KEYCODE_ENTER:
            case 103:
            case 240:
            case 241:
            case 242:
            case 290:
            case 521:
                scanner = true;
                return;
        }
    }

    /**
     * True while Shift is held; only onKeyEvent updates it, so the EditText path never uses upper
     * case.
     */
    private boolean mCaps;
    /**
     * Caller-fed path that decodes each key itself, so it works without an EditText. Keys that
     * getInputCode maps to 0 still reset the timing baseline, and DEL edits the buffer inside
     * getInputCode. Every accepted character sets scanner, so 300 ms after the last key
     * mScanningFishedRunnable delivers the buffer through scanSucceed, unless Enter or code 103
     * delivers it at once.
     */
    public void onKeyEvent(KeyEvent event) {
        if (isHandlingKeyEvent == HANDLE_KEY_EVENT || isHandlingKeyEvent == 0) {
            isHandlingKeyEvent = HANDLE_KEY_EVENT;
        } else {
            return;
        }

        // Taken before the character check so that any key, Shift included, moves the timing
        // baseline.
        double interval = getInterval();
        checkLetterStatus(event);
        char aChar = getInputCode(event);

        if (aChar != 0) {
            // An empty buffer starts a new entry, so counters and the scan flag left from the last
            // delivery are dropped.
            if (txtData.length() == 0) {
                count = 0;
                scanner = false;
            }
            txtData.append(aChar);

            if (interval < INTERVAL) { //记录连续输入
                count++;
            } else {
                count = 0;
            }
            if (count == COUNT) {
                scanner = true;
                // A fast burst is a scan, so any pending first-key keyboard report is withdrawn.
                mHandler.removeCallbacks(mFirstKeyRunnable);
            }

            // Reached only while scanner is still false, which the first character of a new buffer
            // always is. A buffer of up to six characters schedules a keyboard report 180 ms
            // later; a longer one reports 50 ms later.
            if (!scanner) {
                if (txtData.length() <= 6) {
                    mHandler.postDelayed(mFirstKeyRunnable, SCAN_KEY_DELAY - 120);
                } else {
                    final String txtData1 = txtData.toString();
                    if (onScanSuccessListener != null && !txtData1.isEmpty() && !txtData1.endsWith("\n"))
                        handler.postDelayed(() -> onScanSuccessListener.onKeyBoard(txtData1.trim()), SCAN_KEY_DELAY / 6);
                }
            }

            // Enter and code 103 deliver immediately; every other character sets scanner so the
            // timer below delivers once typing stops.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case 103:
                    scanner = true;
                    scanSucceed();
                    return;
                default:
                    scanner = true;
                    break;
            }
            // Restarting the timer on each character makes delivery wait until 300 ms pass with no
            // new key.
            mHandler.removeCallbacks(mScanningFishedRunnable);
            mHandler.postDelayed(mScanningFishedRunnable, SCAN_KEY_DELAY);
        }
    }

    /**
     * Always reports with isScanner true, then releases the path claim and empties both the buffer
     * and the field. Clearing the field fires MyTextWatcher, whose later check finds empty text
     * and reports nothing.
     */
    private void scanSucceed() {
        if (onScanSuccessListener != null) {
            String data = txtData.toString().trim();
            onScanSuccessListener.onScanSuccess(data, true);
        }

        isHandlingKeyEvent = 0;
        txtData.delete(0, txtData.length());

        if (editText != null) {
            editText.getText().clear();
        }
    }

    private final Runnable mScanningFishedRunnable = new Runnable() {
        @Override
        public void run() {
            String resultData = txtData.toString().trim();
            // Delivers only when scanner is set and the buffer holds more than whitespace;
            // otherwise the buffer stays until the next key.
            if (onScanSuccessListener != null && !resultData.isEmpty() && scanner) { //扫码
                scanSucceed();
            }
        }
    };

    private final Runnable mFirstKeyRunnable = new Runnable() {
        @Override
        public void run() {
            final String txtData1 = txtData.toString();

            // Reports the buffer as keyboard text unless it is empty or ends with the newline an
            // Enter key appends.
            if (onScanSuccessListener != null && !txtData1.isEmpty() && !txtData1.endsWith("\n")) { //监听第一输入
                onScanSuccessListener.onKeyBoard(txtData1.trim());
            }
        }
    };

    /**
     * 判断大小写状态
     */
    private void checkLetterStatus(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Shift down sets caps and Shift up clears it, so both events must be passed to onKeyEvent
        // for the state to stay correct.
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            mCaps = event.getAction() == KeyEvent.ACTION_DOWN;
        }
    }

    /**
     * Returns the ms since the previous call and stores now as the new baseline, so each call
     * consumes its interval; keys at 1000 and 1020 ms give 20, which is below INTERVAL.
     */
    private long getInterval() {
        long currentTime = System.currentTimeMillis();
        double interval = currentTime - time;
        time = currentTime;
        return (long) interval;
    }

    /**
     * Maps a key code to its character, or 0 for keys to ignore. Letters and digits rely on
     * consecutive key codes: KEYCODE_C is KEYCODE_A + 2 and gives 'c', or 'C' while Shift is held.
     */
    private char getInputCode(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            char a;
            if (mCaps) {
                a = 'A';
            } else {
                a = 'a';
            }
            return (char) (a + keyCode - KeyEvent.KEYCODE_A);
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0);
        }
        char aChar;
        switch (keyCode) {
            case KeyEvent.KEYCODE_PERIOD:
                aChar = '.';
                break;

            case KeyEvent.KEYCODE_MINUS:
                aChar = '-';
                break;

            case KeyEvent.KEYCODE_LEFT_BRACKET:
                if (mCaps) {
                    aChar = '{';
                } else {
                    aChar = '[';
                }
                break;

            case KeyEvent.KEYCODE_BACKSLASH:
                if (mCaps) {
                    aChar = '|';
                } else {
                    aChar = '\\';
                }
                break;

            case KeyEvent.KEYCODE_SLASH:
                aChar = '/';
                break;

            case KeyEvent.KEYCODE_ENTER:
                aChar = '\n';
                break;

            // Deletes the last buffered character and reports the remainder as keyboard text, then
            // falls into default so the key itself adds nothing to the buffer.
            case KeyEvent.KEYCODE_DEL: //退格删除
                if (txtData.length() > 0) {
                    txtData.delete(txtData.length() - 1, txtData.length());
                    String txtDataString = txtData.toString().trim();
                    if (onScanSuccessListener != null)
                        onScanSuccessListener.onKeyBoard(txtDataString);
                }
            default:
                aChar = 0;
        }
        return aChar;
    }

    /**
     * Reachable only through Builder; installs the EditText listeners immediately.
     */
    private ScanKeyHelper(Builder builder) {
        this.onScanSuccessListener = builder.onScanSuccessListener;
        this.editText = builder.editText;
        this.isClear = builder.isClear;
        init();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private OnScanSuccessListener onScanSuccessListener;
        private EditText editText;
        /**
         * Defaults to true, so a reported scan clears the field unless icClear(false) is called.
         */
        private boolean isClear = true;

        private Builder() {
        }

        public Builder OnScanSuccessListener(OnScanSuccessListener val) {
            onScanSuccessListener = val;
            return this;
        }

        public Builder editText(EditText val) {
            editText = val;
            return this;
        }

        public Builder icClear(boolean val) {
            isClear = val;
            return this;
        }

        public ScanKeyHelper build() {
            return new ScanKeyHelper(this);
        }
    }

    /**
     * Extends OnScanListener, so implementers receive both the finished-entry and the keyboard
     * callbacks.
     */
    public interface OnScanSuccessListener extends OnScanListener{
        /**
         * 扫描成功(当扫描输入完毕后出回调返回结果)
         */
        void onScanSuccess(String result, boolean isScanner);
    }
    public interface OnScanListener{
        /**
         * 键盘输入回调
         */
        void onKeyBoard(String inputValue);
    }

    /**
     * Debounces field changes: each change restarts a 300 ms timer, so checkScanInput runs only
     * once the text has been still for that long.
     */
    public final class MyTextWatcher implements TextWatcher {
        private MyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Separate from the outer handler, so removeCallbacks here cancels only this watcher's
         * pending check.
         */
        private final Handler handler = new Handler();
        private Runnable tempRun;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Created once and reused, because removeCallbacks matches by Runnable instance.
            if (tempRun == null) {
                tempRun = this::checkScanInput;
            }
            handler.removeCallbacks(tempRun);
            handler.postDelayed(tempRun, SCAN_KEY_DELAY);
        }

        /**
         * Reports the whole trimmed field text with the current scanner flag, so slowly typed text
         * also arrives through onScanSuccess, with isScanner false.
         */
        private void checkScanInput() {
            // A trailing newline, present only when no filter removed Enter, marks the text as
            // scanned.
            if (editText.getText().toString().endsWith("\n")) {//扫码监听
                scanner = true;
            }
            if (onScanSuccessListener != null && !editText.getText().toString().trim().isEmpty()) {
                onScanSuccessListener.onScanSuccess(editText.getText().toString().trim(), scanner);
            }

            // Only scanned text is cleared; the key-listener claim is released after every check.
            if (scanner && isClear) {
                isHandlingKeyEvent = 0;
                editText.getText().clear();
                editText.requestFocus();
            }
            if (isHandlingKeyEvent == HANDLE_PARSE_SCAN) {
                isHandlingKeyEvent = 0;
            }
            scanner = false;// 每次都要设置为false，可以让他接受下一次
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
