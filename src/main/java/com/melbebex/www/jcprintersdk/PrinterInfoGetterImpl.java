/*
 * Answers printer-information queries over an already open stream pair. It sends fixed commands
 * from PrinterConstants through DataSend and decodes the replies with DataCheck. Results use
 * sentinel codes: -3 or "-3" for a query this class or the firmware does not support, -1 or "-1"
 * for a missing or unparseable reply, and "-2" for a failed Bluetooth address reply. Some methods
 * check the firmware or hardware version held in the shared JCPrinter.printerInfo, others check
 * the version passed to the constructor, and several return fixed values or empty beans without
 * any I/O.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PrinterInfoGetterImpl implements PrinterInfoGetter {
    // 打印机SN码获取
    @Override
    public String getPrinterSn(OutputStream os, InputStream inputStream, Callback callback) {
        // Firmware below 2.0 gets "-3" without any command being sent. Otherwise the payload after
        // the command head is taken from the reply, and the flag passed to checkPrinterSn is true
        // below firmware 8.0.
        double soft = JCPrinter.printerInfo.getPrinterSoftwareVersionNumber();
        if (soft < 2.0) {
            return "-3";
        }
        byte[] data = PrinterConstants.SN_COMMAND;
        byte[] rec = DataSend.printerSnGetterInstructionSend(os, inputStream, data, callback, true);
        byte[] sn = DataCheck.parseContainHeadData(rec, data);
        if (sn == null) return "-1";
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 8.0)
            return DataCheck.checkPrinterSn(sn, true);
        return DataCheck.checkPrinterSn(sn, false);
    }


    // 防伪码获取
    @Override
    public String getAntiCounterfeiKey(OutputStream os, InputStream inputStream) {
        // Constructor version 0 marks anti-counterfeit reading as unsupported.
        if (version == 0)
            return "-3";
        return DataSend.printerGetAntiFake(os, inputStream);
    }

    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return false;
    }

    @Override
    public String getPrinterSoftWareVersion(OutputStream os, InputStream inputStream, Callback callback) {
        byte[] data = PrinterConstants.SOFTWARE_VERSION_COMMAND;
        byte[] rec = DataSend.printerSoftWareVersionGetterInstructionSend(os, inputStream, data, 9, callback, true);
        byte[] version = DataCheck.parseContainHeadData(rec, data);
        if (version == null) return "-1";
        // The decoding flag is true when the constructor version is below 2, the same rule
        // getPrinterHardWareVersion uses.
        return DataCheck.checkPrinterSoftWareVersion(version, this.version < 2);
    }

    @Override
    public KeyFunctionBean getKeyFunction(OutputStream os, InputStream inputStream) {
        return new KeyFunctionBean();
    }

    @Override
    public boolean isSupportSetMaterial() {
        return false;
    }

    // 音量设置
    @Override
    public int getVolumeLevel(OutputStream os, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public String getPrinterHardWareVersion(OutputStream os, InputStream inputStream, Callback callback) {
        byte[] data = PrinterConstants.HARDWARE_VERSION_COMMAND;
        byte[] rec = DataSend.printerHardWareVersionGetterInstructionSend(os, inputStream, data, 9, callback, true);
        byte[] version = DataCheck.parseContainHeadData(rec, data);
        if (version == null) return "-1";
        return DataCheck.checkPrinterHardWareVersion(version, this.version < 2);
    }

    @Override
    public int getPrinterDensity(OutputStream os, InputStream inputStream, Callback callback) {
        byte[] data = PrinterConstants.DENSITY_COMMAND;
        // Returns DataSend's int directly, with no DataCheck decoding step; getPrinterSpeed works
        // the same way.
        return DataSend.printerDensityGetterInstructionSend(os, inputStream, data, 8, callback, false);
    }

    @Override
    public int getPrintMode(OutputStream os, InputStream inputStream, Callback callback) {
        return 1;
    }

    @Override
    // 打印速度
    public int getPrinterSpeed(OutputStream os, InputStream inputStream, Callback callback) {
        byte[] data = PrinterConstants.SPEED_COMMAND;
        return DataSend.printerSpeedGetterInstructionSend(os, inputStream, data, 8, callback, false);
    }

    // 标签类型获取
    @Override
    public int getLabelType(OutputStream os, InputStream inputStream, Callback callback) {
        // Hardware below 2.0 has no label-type query, so PrintManager2 is marked ready and type 1
        // is reported. From 2.0 up, the printer is asked and ready is not set here.
        if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() < 2.0) {
            PrintManager2.getInstance().setReady(true);
            return 1;
        } else if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() >= 2.0) {
            byte[] data = PrinterConstants.LABEL_TYPE_COMMAND;
            return DataSend.printerLabelGetterInstructionSend(os, inputStream, data, 8, callback, false);
        } else {
            PrintManager2.getInstance().setReady(true);
            return -1;
        }
    }
    // 打印质量
    @Override
    public int getPrintQuality(OutputStream os, InputStream inputStream) {
        return -3;
    }

    @Override
    public int getBluetoothVoice(OutputStream os, InputStream inputStream) {
        if (version == 0)
            return -3;
        byte[] data = DataSend.getBluetoothVoiceSend(os, inputStream);
        // The reply is parsed against BLUETOOTH_VOICE_HEAD rather than a command array;
        // getDeviceVoice uses DEVICE_VOICE_HEAD the same way.
        byte[] msg = DataCheck.parseContainHeadData(data, PrinterConstants.BLUETOOTH_VOICE_HEAD);
        if (msg == null) return -1;
        return DataCheck.checkVoice(msg);
    }

    // 扬声器声音设置
    @Override
    public int getDeviceVoice(OutputStream os, InputStream inputStream) {
        if (version == 0)
            return -3;
        byte[] data = DataSend.getDeviceVoiceSend(os, inputStream);
        byte[] msg = DataCheck.parseContainHeadData(data, PrinterConstants.DEVICE_VOICE_HEAD);
        if (msg == null) return -1;
        return DataCheck.checkVoice(msg);
    }

    @Override
    public int getTestPage(OutputStream os, InputStream inputStream) {
        return -3;
    }

    @Override
    public int getPrinterElectricity(OutputStream os, InputStream inputStream, Callback callback) {
        byte[] data = PrinterConstants.ELECTRICITY_COMMAND;
        byte[] msg = DataSend.printerElectricityGetterInstructionSend(os, inputStream, data, 8, callback, false);
        // A null reply or one made entirely of zero bytes is reported as -1 before decoding.
        if (msg == null || Arrays.equals(msg, new byte[msg.length]))
            return -1;
        return DataCheck.checkPrinterInfo(9, msg);
    }

    @Override
    public String getPrinterBluetoothAddress(OutputStream os, InputStream inputStream, Callback callback) {
        JCPrinter.printerInfo.getPrinterSoftwareVersionNumber();
        try {
            // The firmware version is read from the printer again instead of from printerInfo,
            // then parsed as a float. A reply such as "8.5" gives "-3" because the address query
            // needs 9.0 or later.
            byte[] data = PrinterConstants.SOFTWARE_VERSION_COMMAND;
            byte[] rec = DataSend.printerSoftWareVersionGetterInstructionSend(os, inputStream, data, 9, callback, true);
            byte[] version = DataCheck.parseContainHeadData(rec, data);
            if (version == null) return "-1";
            // 固件版本低于9.0不支持获取蓝牙地址
            if (Float.parseFloat(DataCheck.checkPrinterSoftWareVersion(version, true)) < 9.0) return "-3";
            byte[] addressCommand = PrinterConstants.BLUETOOTH_ADDRESS_COMMAND;
            byte[] addressData = DataSend.getPrinterBluetoothAddress(os, inputStream, addressCommand, 13, callback, false);
            // An unsupported response is checked before a failed one, so a reply containing both
            // reports "-3".
            if (DataCheck.isContainData(addressData, PrinterConstants.UNSUPPORTED_RESPONSE)) return "-3";
            if (DataCheck.isContainData(addressData, PrinterConstants.FAILED_RESPONSE)) return "-2";
            byte[] address = DataCheck.parseContainHeadData(addressData, addressCommand);
            if (address == null) return "-1";
            return DataCheck.checkPrinterMacAddress(address);
        } catch (Exception e) {
            return "-3";
        }
    }

    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream os, InputStream inputStream, Callback callback) {
        // Unsupported firmware gets a fixed map with state -3 and both counts -1. Firmware 3.62
        // and 3.63 fall here, as do versions below 3.29.
        if (!isSupportGetPrinterSuccessRfid()) {
            HashMap<String, Object> map = new HashMap<>(3);
            map.put("RfidDefaultState", -3);
            map.put("RfidReadTotalNumber", -1);
            map.put("RfidReadSuccessNumber", -1);
            return map;
        } else {
            byte[] data = DataSend.getPrinterRfidSuccessTimes(os, inputStream, callback, false);

            return DataCheck.getPrinterRfidSuccessTimes(data);
        }
    }

    @Override
    public List<HashMap<String, Object>> getPrinterRfidParameters(final OutputStream os, final InputStream inputStream, final Callback callback, String curVersion) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        // Always a one-element list that wraps getPrinterRfidParameter.
        list.add(getPrinterRfidParameter(os, inputStream, callback, curVersion));
        return list;
    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(final OutputStream os, final InputStream inputStream, final Callback callback, String curVersion) {
        HashMap<String, Object> map = new HashMap<>(7);
        // curVersion must be a numeric string, because Double.parseDouble throws on null or
        // non-numeric text. Below 3.0 a placeholder map is returned with empty strings and -3
        // codes.
        if (Double.parseDouble(curVersion) >= 3.0) {
            return DataCheck.checkPrinterRfidParameter(DataSend.printerRFIDInfoGetterInstructionSend(os, inputStream, callback, true));
        } else {
            map.put("RfidUuid", "");
            map.put("RfidBarCode", "");
            map.put("RfidBatchSerialNumber", "");
            map.put("RfidAllPaperMetres", -3);
            map.put("RfidUsedPaperMetres", -3);
            map.put("RfidConsumablesType", -3);
            map.put("RfidDefaultState", -3);
            return map;
        }
    }

    @Override
    public int getPrinterLanguage(OutputStream os, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public QualitySupport getPrintQualitySupport(OutputStream os, InputStream inputStream) {
        return new QualitySupport();
    }

    @Override
    public LogBean getPrinterLog(OutputStream os, InputStream inputStream) {
        return new LogBean();
    }

    @Override
    public PrinterTimeBean getPrinterTime(OutputStream os, InputStream inputStream) {
        return new PrinterTimeBean();
    }

    @Override
    public PrinterInfo getPrinterInformation(OutputStream os, InputStream inputStream, Callback callback) {
        // No command is sent. The shared printerInfo is marked as not supporting this query and
        // returned itself.
        JCPrinter.printerInfo.setIsSupportGetPrinterInfo(-3);
        return JCPrinter.printerInfo;
    }

    @Override
    public int getAutoShutDownTime(OutputStream os, InputStream inputStream, Callback callback) {
        byte[] data = PrinterConstants.AUTO_SHUTDOWN_TIME_COMMAND;
        byte[] msg = DataSend.printerAutoShutDownTimeGetterInstructionSend(os, inputStream, data, 8, callback, true);
        return DataCheck.checkPrinterInfo(6, msg);
    }

    @Override
    public int getAreaCode(OutputStream os, InputStream inputStream, Callback callback) {
        // Version 0 gets 0 here, unlike the -3 the other version-gated queries return.
        if (version == 0)
            return 0;
        byte[] data = PrinterConstants.AREA_CODE_COMMAND;
        byte[] rec = DataSend.printerAreaGetterInstructionSend(os, inputStream, data, 9, callback, true);
        byte[] sn = DataCheck.parseContainHeadData(rec, data);
        return DataCheck.checkAreaCode(sn);
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        double soft = JCPrinter.printerInfo.getPrinterSoftwareVersionNumber();
        // 3.27 is the same threshold getPrintingHistory checks before sending.
        return soft >= 3.27;
    }

    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        double soft = JCPrinter.printerInfo.getPrinterSoftwareVersionNumber();
        // Because && binds tighter than ||, support means 3.29 up to but not including 3.62, or
        // 3.64 and above.
        return soft >= 3.29 && soft < 3.62 || soft >= 3.64;
    }

    @Override
    public HashMap<String, Object> getPrintingHistory(final OutputStream os, final InputStream inputStream, Callback callback) {
        List<PrintingHistoryData> printingHistoryDataList = new ArrayList<>();
        HashMap<String, Object> hashMap = new HashMap<>(2);
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 3.27) {
            hashMap.put("rfidHistoryMetresStatusCode", -3);
            hashMap.put("rfidHistoryMetres", printingHistoryDataList);
            return hashMap;
        }
        byte[] data = DataSend.printerPrintingHistorySend(os, inputStream, callback, true);
        // An empty reply skips parsing, leaving the list empty so the status below becomes -1.
        if (data.length > 0) {
            printingHistoryDataList = DataCheck.printingHistoryData(data, callback, false);
        }
        if (printingHistoryDataList.size() > 0) {
            hashMap.put("rfidHistoryMetresStatusCode", 0);
        } else {
            hashMap.put("rfidHistoryMetresStatusCode", -1);
        }
        hashMap.put("rfidHistoryMetres", printingHistoryDataList);
        return hashMap;
    }

    @Override
    public int getPrinterNetworkState(OutputStream os, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public String getWifiConfig(OutputStream os, InputStream inputStream, Callback callback) {
        return "-3";
    }

    /**
     * Set by the constructor. Zero disables the anti-counterfeit, voice and area-code queries, and
     * values below 2 switch the version-string decoding flag.
     */
    public int version = 0;

    public PrinterInfoGetterImpl(int version) {
        this.version = version;
    }

}
