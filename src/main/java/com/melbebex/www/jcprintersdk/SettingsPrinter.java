package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打印机信息设置类
 */
public class SettingsPrinter extends LegacyPrinterInfoSetter2 {

    /**
     * Every setter here returns DataSend's result code unchanged and passes false as its last
     * argument.
     */
    public SettingsPrinter(int model) {
        super(model);
    }

    /**
     * 设置打印机浓度
     *
     * @param level        打印机浓度
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int setPrinterDensity(String labelType, int level, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // labelType is accepted but never sent. Only the level reaches the printer.
        return DataSend.printerDensitySetterInstructionSend(level, outputStream, inputStream, mCallBack, false);
    }

    /**
     * 设置打印机速度
     *
     * @param level        设置打印机速度
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int setPrinterSpeed(int level, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        return DataSend.printerSpeedSetterInstructionSend(level, outputStream, inputStream, mCallBack, false);
    }


    /**
     * 设置打印机自动关机时间
     *
     * @param time         打印机自动关机时间
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int setPrinterAutoShutDownTime(int time, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // The time value is forwarded as given, with no conversion or range check.
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(time, outputStream, inputStream, mCallBack, false);
    }

    /**
     * 设置校准
     *
     * @param positioningCalibrationType 校准类型
     * @param outputStream               输出流
     * @param inputStream                输入流
     * @param mCallBack                  回调
     */
    @Override
    public int setPositioningCalibration(int positioningCalibrationType, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // The calibration type is forwarded as given.
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(positioningCalibrationType, outputStream, inputStream, mCallBack, false);
    }

    /**
     * 设置打印类型
     *
     * @param level        设置打印机打印类型
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     * @return 类型为 1 时返回 0，否则返回 -3
     */
    @Override
    public int setPrintMode(int level, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // Only mode 1 is accepted, and without contacting the printer. Any other mode returns -3
        // and sends nothing.
        if (level == 1) {
            return 0;
        } else {
            return -3;
        }
    }

    /**
     * 设置打印机蓝牙配网
     *
     * @param wifiId       网络id
     * @param wifiPassword 网络密码
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     * @return 始终返回 -3
     */
    @Override
    public int setBluetoothDistributionNetwork(String wifiId, String wifiPassword, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // Nothing is sent and the network id and password go unused. Every input returns -3.
        return -3;
    }

    /**
     * 重置打印机
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // The reset command takes no parameters.
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, mCallBack, false);
    }


}
