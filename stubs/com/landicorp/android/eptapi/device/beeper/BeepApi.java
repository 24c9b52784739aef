package com.landicorp.android.eptapi.device.beeper;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): the beeper API. There is no POS
 * beeper here, so a beep makes no sound.
 */
public class BeepApi {

    /** Beeps for timeMs milliseconds (0: the default length). */
    public void beep(long timeMs) {
    }

    /** Beeps at the given frequency for timeMs milliseconds. */
    public void beep(int freq, long timeMs) {
    }
}
