/*
 * Answers device queries for one printer family by sending a request through DataSend and handing
 * the raw reply to DataCheck for parsing. String results use "-3" for a not-supported reply, "-2"
 * for an error reply and "-1" for a reply lacking the expected header, though each method checks
 * only some of these; int results use -3 and -1 the same way. When model is 0, the
 * anti-counterfeit key, voice and area-code queries answer without any I/O. Several queries send
 * nothing and return fixed values or empty beans. The capability flags are constants, except RFID
 * writing, which depends on JCPrinter.printerType.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.KeyFunctionBean;
import com.melbebex.www.jcprintersdk.bean.LogBean;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrinterTimeBean;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.bean.QualitySupport;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrinterInfoQuery implements PrinterInfoGetter {
    /**
     * A value of 0 makes getAntiCounterfeiKey, getDeviceVoice and getBluetoothVoice return -3, and
     * getAreaCode return 0, without contacting the printer.
     */
    public int model;

    public PrinterInfoQuery(int model) {
        this.model = model;
    }

    /**
     * Not-supported is tested before error, so a reply containing both patterns yields -3. In
     * those two cases a PrinterInfo carrying only that flag is returned; otherwise DataCheck
     * builds the result and the local object is dropped.
     */
    @Override
    public PrinterInfo getPrinterInformation(OutputStream os, InputStream is, Callback callback) {
        PrinterInfo printerInfo = new PrinterInfo();
        byte[] pritnerInfoGetterInstruction = DataSend.getPrinterInformation(os, is, callback, false);
        if (DataCheck.isContainData(pritnerInfoGetterInstruction, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
            printerInfo.setIsSupportGetPrinterInfo(-3);
            return printerInfo;
        }
        if (DataCheck.isContainData(pritnerInfoGetterInstruction, PrinterConstants.ERROR_RESPONSE)) {
            printerInfo.setIsSupportGetPrinterInfo(-2);
            return printerInfo;
        }

        return DataCheck.checkPrinterInformation(pritnerInfoGetterInstruction, false);
    }

    @Override
    public LogBean getPrinterLog(OutputStream os, InputStream is) {
        return new LogBean();
    }

    @Override
    public boolean isSupportGetPrinterSuccessRfid() {//是否支持获取打印機RFID寫入成功次數
        return true;
    }

    /**
     * True only for printer types 2050 and 2052, read from the static JCPrinter.printerType at
     * call time.
     */
    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return 2050 == JCPrinter.printerType || 2052 == JCPrinter.printerType;
    }

    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream os, InputStream is, Callback callback) {
        //實現獲取打印機RFID寫入成功次數
        byte[] printerRfidSuccessTimesSend = DataSend.getPrinterRfidSuccessTimes(os, is, callback, false);

        return DataCheck.getPrinterRfidSuccessTimes(printerRfidSuccessTimesSend);
    }

    /**
     * Wraps the single map from getPrinterRfidParameter, so the list always has exactly one entry;
     * tretime is passed through unchanged.
     */
    @Override
    public List<HashMap<String, Object>> getPrinterRfidParameters(OutputStream os, InputStream is, Callback callback, String tretime) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        //實現獲取打印機RFID物料信息
        HashMap<String, Object> map = getPrinterRfidParameter(os, is, callback,tretime);
        list.add(map);
        return list;
    }

    @Override
    public PrinterTimeBean getPrinterTime(OutputStream os, InputStream is) {
        return new PrinterTimeBean();
    }

    /**
     * Returns "-3" when model is 0; otherwise DataSend's string is returned as is, with no
     * not-supported or error check here.
     */
    @Override
    public String getAntiCounterfeiKey(OutputStream os, InputStream is) {
        //实现获取打印机设备防伪key的逻辑
        if (model == 0) {
            return "-3";
        }
        String mAntiFake = DataSend.printerGetAntiFake(os, is);
        return mAntiFake;
    }

    /**
     * Reports -3 without sending anything; getVolumeLevel, getPrintQuality and getTestPage do the
     * same.
     */
    @Override
    public int getPrinterNetworkState(OutputStream os, InputStream is, Callback callback) {
        //实现获取打印机联网状态
        return -3;
    }

    /**
     * DataCheck.checkPrinterInfo parses this reply. It also parses the electricity, language and
     * shut-down-time replies, with a different first argument for each.
     */
    @Override
    public int getPrintMode(OutputStream os, InputStream is, Callback callback) {

        //实现获取打印模式的逻辑
        byte[] printModel = DataSend.getPrinterPrintMode(os, is, PrinterConstants.PRINT_MODE_HEAD, 8, callback, false);
        return DataCheck.checkPrinterInfo(13, printModel);
    }

    @Override
    public boolean isSupportSetMaterial() {
        return true;
    }

    @Override
    public int getVolumeLevel(OutputStream os, InputStream is, Callback callback) {
        //实现获取打印机音量大小
        return -3;

    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream os, InputStream is, Callback callback,String transTim){
        //實現獲取打印機RFID物料信息
        byte[] printerRFIDGetterSend = DataSend.printerRFIDInfoGetterInstructionSend(os, is, callback, true);
        return DataCheck.checkPrinterRfidParameter(printerRFIDGetterSend);
    }

    /**
     * The DataSend call returns the int result itself, so no DataCheck step follows;
     * getPrinterSpeed and getLabelType work the same way.
     */
    @Override
    public int getPrinterDensity(OutputStream os, InputStream is, Callback callback) {
        //实现获取打印机浓度
        int printerDensityGetterSend = DataSend.printerDensityGetterInstructionSend(os, is, PrinterConstants.DENSITY_HEAD, 8, callback, false);
        return printerDensityGetterSend;
    }

    /**
     * Checks run in this order: not-supported gives "-3", error gives "-2", and a missing header
     * gives "-1". Only then does checkPrinterMacAddress format the data returned by
     * parseContainHeadData.
     */
    @Override
    public String getPrinterBluetoothAddress(OutputStream os, InputStream is, Callback callback) {
        byte[] header = PrinterConstants.BLUETOOTH_ADDRESS_HEAD;
        byte[] printerMacAddress = DataSend.getPrinterBluetoothAddress(os, is, header,
                13, callback, false);
        if (DataCheck.isContainData(printerMacAddress, PrinterConstants.NOT_SUPPORTED_RESPONSE)
        ) {
            return "-3";
        }
        if (DataCheck.isContainData(printerMacAddress, PrinterConstants.ERROR_RESPONSE)
        ) {
            return "-2";
        }

        byte[] printerMacAddressGetterInstruction = DataCheck.parseContainHeadData(printerMacAddress, header);
        if (printerMacAddressGetterInstruction == null) {
            return "-1";
        }
        return DataCheck.checkPrinterMacAddress(printerMacAddressGetterInstruction);
    }

    @Override
    public QualitySupport getPrintQualitySupport(OutputStream os, InputStream is) {
        //实现设置打印设备是否支持设置质量的逻辑
        return new QualitySupport();
    }

    @Override
    public int getPrintQuality(OutputStream os, InputStream is) {
        //实现获取打印质量
        return -3;
    }

    /**
     * The map always holds two keys: rfidHistoryMetres with the parsed list, and
     * rfidHistoryMetresStatusCode, which is 0 when the list has entries and -1 when it is empty. A
     * zero-length reply skips parsing, so it gives an empty list and -1.
     */
    @Override
    public HashMap<String, Object> getPrintingHistory(OutputStream os, InputStream is, Callback callback) {
        //实现获取打印历史
        List<PrintingHistoryData> printingHistoryData = new ArrayList<>();

        HashMap<String, Object> map = new HashMap<>(2);
        byte[] printerMetresGetterSend = DataSend.printerPrintingHistorySend(os, is, callback, true);
        if (printerMetresGetterSend.length > 0) {
            printingHistoryData = DataCheck.printingHistoryData(printerMetresGetterSend, callback, true);
        }
        if (printingHistoryData.size() > 0) {
            map.put("rfidHistoryMetresStatusCode", 0);
        } else {
            map.put("rfidHistoryMetresStatusCode", -1);
        }

        map.put("rfidHistoryMetres", printingHistoryData);
        return map;
    }

    @Override
    public KeyFunctionBean getKeyFunction(OutputStream os, InputStream is) {
        return new KeyFunctionBean();
    }

    /**
     * A model of 0 gives -3 without I/O, and a reply without DEVICE_VOICE_HEAD gives -1; otherwise
     * checkVoice computes the result. getBluetoothVoice follows the same steps with
     * BLUETOOTH_VOICE_HEAD.
     */
    @Override
    public int getDeviceVoice(OutputStream os, InputStream is) {
        if (model == 0) {
            return -3;
        }
        byte[] devicevoiceSend = DataSend.getDeviceVoiceSend(os, is);
        byte[] devicevoice = DataCheck.parseContainHeadData(devicevoiceSend, PrinterConstants.DEVICE_VOICE_HEAD);
        if (devicevoice == null) {
            return -1;
        }
        return DataCheck.checkVoice(devicevoice);
    }

    @Override
    public int getBluetoothVoice(OutputStream os, InputStream is) {
        if (model == 0) {
            return -3;
        }
        byte[] bluetoothVoiceSend = DataSend.getBluetoothVoiceSend(os, is);
        byte[] voice = DataCheck.parseContainHeadData(bluetoothVoiceSend, PrinterConstants.BLUETOOTH_VOICE_HEAD);
        if (voice == null) {
            return -1;
        }
        return DataCheck.checkVoice(voice);
    }

    /**
     * Unlike the Bluetooth address query, there is no error-reply check, so such a reply ends at
     * the header test. The parse flag depends on the software version already stored in the static
     * JCPrinter.printerInfo: 0.9 takes the true branch, while 1.0 and above take the false one.
     * That version must therefore be loaded before this call.
     */
    @Override
    public String getPrinterSn(OutputStream os, InputStream is, Callback callback) {
        // 返回获取的设备Sn，如果不支持传"-3",传的数据错误或者不存在，传"-1"
        byte[] instructionHead = PrinterConstants.SN_HEAD;
        byte[] deviceSerialNumber = DataSend.printerSnGetterInstructionSend(os, is, instructionHead, callback, false);


        if (DataCheck.isContainData(deviceSerialNumber, PrinterConstants.NOT_SUPPORTED_RESPONSE)
        ) {
            return "-3";
        }
        byte[] containHeadData = DataCheck.parseContainHeadData(deviceSerialNumber, instructionHead);
        if (containHeadData == null) {
            return "-1";
        }
        String printerSoftWareVersion;

        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 1.0) {
            printerSoftWareVersion = DataCheck.checkPrinterSn(containHeadData, true);
        } else {
            printerSoftWareVersion = DataCheck.checkPrinterSn(containHeadData, false);
        }
        return printerSoftWareVersion;
    }

    /**
     * Same not-supported and header checks as getPrinterSn, but without the version-dependent
     * flag.
     */
    @Override
    public String getPrinterSoftWareVersion(OutputStream os, InputStream is, Callback callback) { //軟件版本
        //返回获取的设备软件版本号，如果不支持传"-3",传的数据错误或者不存在，传"-1"
        byte[] instructionHead = PrinterConstants.SOFTWARE_VERSION_HEAD;
        byte[] printerSoftWareVersionGetterInstructionSend = DataSend.printerSoftWareVersionGetterInstructionSend(os, is,
                instructionHead, 9, callback, false);

        if (DataCheck.isContainData(printerSoftWareVersionGetterInstructionSend, PrinterConstants.NOT_SUPPORTED_RESPONSE)
        ) {
            return "-3";
        }
        byte[] containHeadData = DataCheck.parseContainHeadData(printerSoftWareVersionGetterInstructionSend, instructionHead);
        if (containHeadData == null) {
            return "-1";
        }
        String printerSoftWareVersion = DataCheck.checkPrinterSoftWareVersion(containHeadData, false);
        return printerSoftWareVersion;
    }

    /**
     * No not-supported or error check is made; any reply without the header gives "-1".
     */
    @Override
    public String getPrinterHardWareVersion(OutputStream os, InputStream is, Callback callback) {
        //返回获取的设备的硬件版本号，如果不支持传"-3",传的数据错误或者不存在，传"-1"
        byte[] hardWareInstructionHead = PrinterConstants.HARDWARE_VERSION_HEAD;
        byte[] printerHardWareVersionGetterInstructionSend = DataSend.printerHardWareVersionGetterInstructionSend(os, is,
                hardWareInstructionHead, 9, callback, false);
        byte[] containHeadData = DataCheck.parseContainHeadData(printerHardWareVersionGetterInstructionSend, hardWareInstructionHead);
        if (containHeadData == null) {
            return "-1";
        }
        String printerSoftWareVersion = DataCheck.checkPrinterHardWareVersion(containHeadData, false);
        return printerSoftWareVersion;
    }

    @Override
    public String getWifiConfig(OutputStream os, InputStream is, Callback callback) {
        //返回获取的配网信息字段，如果不支持传"-3",传的数据错误或者不存在，传"-1"
        return "-3";
    }

    @Override
    public int getPrinterSpeed(OutputStream os, InputStream is, Callback callback) {
        int printerSpeedGetterInstructionSend = DataSend.printerSpeedGetterInstructionSend(os, is, PrinterConstants.SPEED_HEAD, 8, callback, false);

        return printerSpeedGetterInstructionSend;
    }

    @Override
    public int getLabelType(OutputStream os, InputStream is, Callback callback) {
        int printerLabelGetterInstructionSend = DataSend.printerLabelGetterInstructionSend(os, is, PrinterConstants.LABEL_TYPE_HEAD, 8, callback, false);

        return printerLabelGetterInstructionSend;
    }

    /**
     * A model of 0 returns 0 here, not the -3 the other model-gated queries use.
     * parseContainHeadData's result, null included, is handed straight to checkAreaCode, which
     * produces the return value in every remaining case.
     */
    @Override
    public int getAreaCode(OutputStream os, InputStream is, Callback callback) {
        if (model == 0) {
            return 0;
        }
        byte[] instructionHead = PrinterConstants.AREA_CODE_HEAD;

        byte[] printerAreaCodeGetterInstructionSend = DataSend.printerAreaGetterInstructionSend(os, is, instructionHead, 9, callback, true);

        byte[] containHeadData = DataCheck.parseContainHeadData(printerAreaCodeGetterInstructionSend, instructionHead);
        return DataCheck.checkAreaCode(containHeadData);
    }

    @Override
    public int getTestPage(OutputStream os, InputStream is) {
        //实现打印机测试页功能，返回获取测试页是否支持
        return -3;
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        //实现打印机历史功能，返回打印机历史页是否支持
        return true;
    }

    /**
     * Same request-then-checkInfo pattern as getPrintMode; getPrinterLanguage and
     * getAutoShutDownTime differ only in header and first argument.
     */
    @Override
    public int getPrinterElectricity(OutputStream os, InputStream is, Callback callback) {
        //实现获取打印机电量
        byte[] printerElectricityGetterInstructionSend = DataSend.printerElectricityGetterInstructionSend(os, is, PrinterConstants.ELECTRICITY_HEAD, 8, callback, false);

        return DataCheck.checkPrinterInfo(9, printerElectricityGetterInstructionSend);
    }

    @Override
    public int getPrinterLanguage(OutputStream os, InputStream is, Callback callback) {
        //实现获取打印机语言
        byte[] printerLanguageGetterInstructionSend = DataSend.printerLanguageGetterInstructionSend(os, is, PrinterConstants.LANGUAGE_HEAD, 8, callback, false);
        return DataCheck.checkPrinterInfo(5, printerLanguageGetterInstructionSend);
    }

    @Override
    public int getAutoShutDownTime(OutputStream os, InputStream is, Callback callback) {
        //实现获取获取打印机自动关机时间
        byte[] instructionHead = PrinterConstants.AUTO_SHUT_DOWN_TIME_HEAD;
        byte[] printerAreaCodeGetterInstructionSend = DataSend.printerAutoShutDownTimeGetterInstructionSend(os, is, instructionHead, 8, callback, false);
        return DataCheck.checkPrinterInfo(6, printerAreaCodeGetterInstructionSend);
    }
}
