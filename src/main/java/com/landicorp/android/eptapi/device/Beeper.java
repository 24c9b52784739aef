/*
 * Sounds a buzzer, and on each call chooses between native calls into the eptand_jni library and a
 * BeepApi fallback, depending on whether the system configuration reports a built-in beeper. From
 * Android 10 on, the flag comes from CustomConfigsUtil's BEEP_TYPE setting; before that it comes
 * from a system property. Only the value "1" counts as present. On the native path the tone is set
 * before the beep starts, and on both paths a beep of zero time is how sounding is stopped.
 */
package com.landicorp.android.eptapi.device;

import android.os.Build;

import com.landicorp.android.eptapi.device.beeper.BeepApi;
import com.landicorp.android.eptapi.service.SystemPropertiesManager;
import com.landicorp.android.eptapi.utils.CustomConfigsUtil;

public class Beeper {

    /**
     * SDK_INT value of Android 10 (API level 29), the level at which hasBeeper switches its
     * configuration source.
     */
    private static final int ANDROID_VERSION_10 = 29;
    private static final String EPAY_BEEP_EXIST = "ro.epay.beep.exist";
    private static final String EXIST = "1";
    private static final int ERROR_NONE = 0;

    /**
     * 频率：300
     */
    public static final int FREQUENCY_300 = 300;
    /**
     * 频率：750
     */
    public static final int FREQUENCY_750 = 750;
    /**
     * 频率：1000
     */
    public static final int FREQUENCY_1000 = 1000;
    /**
     * 频率：1500
     */
    public static final int FREQUENCY_1500 = 1500;
    /**
     * 频率：2000
     */
    public static final int FREQUENCY_2000 = 2000;
    /**
     * 频率：4000
     */
    public static final int FREQUENCY_4000 = 4000;
    /**
     * 频率：6000
     */
    public static final int FREQUENCY_6000 = 6000;

    static {
        // Runs when the class is initialised, so the native beep and setBeepTone are bound before
        // any public method can reach them.
        System.loadLibrary("eptand_jni");
    }

    private static final int TONE_TYPE = 1;

    private Beeper(){
    }

    /**
     * Reads the flag again on every call, so each start or stop follows the current configuration.
     */
    private static boolean hasBeeper() {
        String flag = "0";
        if(Build.VERSION.SDK_INT >= ANDROID_VERSION_10){
            CustomConfigsUtil configsUtil = new CustomConfigsUtil();
            flag = configsUtil.getSyscfgBase("BEEP_TYPE");
        }else {
            flag = SystemPropertiesManager.getProperty(EPAY_BEEP_EXIST, "0");
        }
        // Comparing from the constant's side means a null flag gives false instead of an
        // exception.
        return EXIST.equals(flag);
    }

    /**
     * 蜂鸣器鸣响指定时长
     * 
     * @param timeMs 蜂鸣器鸣响时长(ms)
     */
    public static void startBeep(int timeMs) {
        if (hasBeeper()) {
            // A fixed 4000 tone is set before every timed beep, so a frequency left by
            // startBeep(freq, time) does not carry over; the tone result is ignored here.
            setBeepTone(TONE_TYPE, 4000);
            beep(timeMs);
        } else {
            new BeepApi().beep(timeMs);
        }
    }

    /**
     * 关闭蜂鸣器
     * 
     */
    public static void stopBeep() {
        if (hasBeeper()){
            beep(0);
        }else {
            new BeepApi().beep(0L);
        }
    }

    /**
     * 设置蜂鸣器频率并鸣响指定时长
     * 
     * @param freqMs 设置蜂鸣器频率(FREQUENCY_300-FREQUENCY_6000)
     * @param timeMs 蜂鸣器鸣响时长(ms)
     * @return 成功返回0，失败返回具体错误码
     */
    public static int startBeep(int freqMs, int timeMs) {
        if (hasBeeper()){
            // Only the tone result is returned, since the native beep returns nothing; a failed
            // tone still beeps. The fallback branch always reports ERROR_NONE.
            int result = setBeepTone(TONE_TYPE, freqMs);
            beep(timeMs);
            return result;
        }else {
            new BeepApi().beep(freqMs, timeMs);
            return ERROR_NONE;
        }
    }


    private static native void beep(int time);

    private static native int setBeepTone(int type, int freq);
    private static native int enableBeep(int enable);

}
