/*
 * Applies printer settings, usually after checking a capability flag in the ConfigBean, and
 * forwards accepted requests to DataSend. The return codes are -1 when the config or the field
 * needed is absent, -3 when the value or feature is not supported, and otherwise DataSend's own
 * result. Anti level, calibration, density and reset are sent without any check. Label material
 * always refuses, and volume level always reports 0 without sending anything.
 */
package com.melbebex.www.jcprintersdk;

import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.bean.ConfigBean;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;

public class ConfigInfoSetter implements PrinterInfoSetter {

    /**
     * Must be set through setConfig before use. While it is null, most checked setters return -1;
     * setKeyFunction and setPrinterTime return -3.
     */
    public ConfigBean config;

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * @param level 防连打等级
     */
    @Override
    public int setAntiLevel(int level, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        return DataSend.printerAntiSetterSend(level, outputStream, inputStream, callback);
    }

    /**
     * 设置机器配网
     *
     * @param ssId         wifi账号
     * @param password     Wifi密码
     * @param outputStream outputStream
     */
    @Override
    public int setBluetoothDistributionNetwork(String ssId, String password, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (config == null || TextUtils.isEmpty(config.styleSupport)) return -1;
        // The third character of styleSupport decides network setup; '0' refuses it. The boolean
        // send result becomes 0 or -1.
        if (config.styleSupport.charAt(2) == '0') return -3;
        return DataSend.printerSetterWifiNameAndWifiPasswordSend(outputStream, inputStream, ssId, password) ? 0 : -1;
    }

    /**
     * 设置机器音量
     *
     * @param outputStream outputStream
     * @param inputStream inputStream
     */
    @Override
    public int setBluetoothVoice(int level, OutputStream outputStream, InputStream inputStream) {
        if (null == config || TextUtils.isEmpty(config.voiceSupport)) return -1;
        // The first character of voiceSupport gates this setter and setDeviceVoice alike.
        if (config.voiceSupport.charAt(0) == '0') return -3;
        return DataSend.setBluetoothVoiceSend(level, outputStream, inputStream);
    }

    @Override
    public int setDeviceVoice(int type, OutputStream outputStream, InputStream inputStream) {
        if (null == config || TextUtils.isEmpty(config.voiceSupport)) return -1;
        if (config.voiceSupport.charAt(0) == '0') return -3;
        return DataSend.setDeviceVoiceSend(type, outputStream, inputStream);
    }

    @Override
    public int setKeyFunction(int keyIndex, int key, OutputStream outputStream, InputStream inputStream) {
        if (this.config == null) return -3;
        // A missing or empty key list gives -3 here, not -1.
        if (this.config.keyBeans == null || this.config.keyBeans.size() == 0) return -3;
        try {
            // keyBeans holds one flag string per key index, and key is 1-based within it: keyIndex
            // 0 with key 2 reads the second character of the first string. Any bad index or null
            // entry is caught and gives -3.
            char support = this.config.keyBeans.get(keyIndex).charAt(key - 1);
            if (support == '0') {
                return -3;
            }
        } catch (Exception e) {
            return -3;
        }
        return DataSend.setKeyFunction(new int[]{keyIndex, key}, outputStream, inputStream);
    }

    @Override
    public int setLabelMaterial(int type, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        // Always refuses without touching the streams.
        return -3;
    }

    /**
     * @param type         类型
     * @param outputStream outputStream
     * @param callback     callback
     */
    @Override
    public int setLabelType(int type, String address, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        if (config == null || TextUtils.isEmpty(config.lableType)) return -1;
        try {
            // 类型不存在
            if (type > config.lableType.length()) return -3;
            // type is 1-based: with lableType "101", type 2 reads '0' and returns -3, type 3 is
            // sent, and type 0 throws inside the try and also gives -3.
            if (config.lableType.charAt(type - 1) == '0') return -3;
        } catch (Exception e) {
            return -3;
        }
        return DataSend.printerLabelSetterInstructionSend(type, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPositioningCalibration(int gap, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(gap, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrintMode(int type, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        if (config == null || TextUtils.isEmpty(config.printerModel)) return -1;
        // Only when the first two characters of printerModel are both '1' is the mode sent.
        // Otherwise 0 is returned with nothing sent, so the caller sees success.
        if (config.printerModel.charAt(0) == '1' && config.printerModel.charAt(1) == '1') {
            return DataSend.setPrintMode(type, outputStream, inputStream, callback);
        } else {
            return 0;
        }
    }

    @Override
    public int setPrinterAutoShutDownTime(int time, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        if (config == null) return -1;
        if (config.supportAutoClose == null) return -1;
        // supportAutoClose[0] is the upper bound and 0 there means unsupported; [1] is the lower
        // bound. With {4, 1}, time 5 returns -3 and time 3 is sent.
        if (config.supportAutoClose[0] == 0 || time > config.supportAutoClose[0] || time < config.supportAutoClose[1])
            return -3;
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(time, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterDensity(String printerType, int level, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        // printerType is not used; only level is sent.
        return DataSend.printerDensitySetterInstructionSend(level, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterLanguage(int language, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        if (config == null || TextUtils.isEmpty(config.language)) return -1;
        try {
            // Languages are 1-based positions in the flag string; out-of-range values give -3.
            if (language > config.language.length()) return -3;
            if (config.language.charAt(language - 1) == '0') return -3;
        } catch (Exception e) {
            return -3;
        }
        return DataSend.printerLanguageSetterInstructionSend(language, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, final Callback callback) {
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterSpeed(int speed, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        if (config == null) return -1;
        if (config.speed == null) return -1;
        // speed[0] is the highest allowed value and speed[1] the lowest; both bounds are
        // inclusive.
        if (speed > config.speed[0] || speed < config.speed[1]) return -3;
        return DataSend.printerSpeedSetterInstructionSend(speed, outputStream, inputStream, callback, false);
    }

    /**
     * @param time 打印机时间
     */
    @Override
    public int setPrinterTime(int[] time, OutputStream outputStream, InputStream inputStream) {
        // Unlike most setters, a missing config or time flag gives -3 here rather than -1.
        if (config == null || TextUtils.isEmpty(config.currentTime) || config.currentTime.charAt(0) == '0') {
            return -3;
        }
        return DataSend.setPrinterTime(time, outputStream, inputStream);
    }

    @Override
    public int setVolumeLevel(int volumeLevel, OutputStream outputStream, InputStream inputStream, final Callback callback) {
        // Returns 0 without sending anything.
        return 0;
    }
}
