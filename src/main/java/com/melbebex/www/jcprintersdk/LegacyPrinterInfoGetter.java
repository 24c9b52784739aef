/*
 * Answers printer-info queries for older models. Most queries send a command through DataSend,
 * keep the part of the reply that starts with the expected header via
 * DataCheck.parseContainHeadData, and decode that part. Several queries return -3, "-3" or a
 * default bean at once, without any I/O. The constructor's version gates the voice, area-code and
 * anti-counterfeit queries and picks how version strings are decoded. Other queries read the
 * version numbers in the shared JCPrinter.printerInfo, so that object must already hold them.
 * Where a reply lacks the expected header, the result is -1 or "-1".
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

public class LegacyPrinterInfoGetter implements PrinterInfoGetter {

    /**
     * Fixed at construction. 0 skips the voice, area-code and anti-counterfeit commands, and
     * values below 2 choose the older decoding of software and hardware version strings.
     */
    public int version;

    public LegacyPrinterInfoGetter(int version) {
        this.version = version;
    }


    @Override
    public int getDeviceVoice(OutputStream outputStream, InputStream inputStream) {
        int returnCode = -3;
        if (version == 0) {
            returnCode = -3;
        } else {
            byte[] backByte = DataSend.getDeviceVoiceSend(outputStream, inputStream);
            // parseContainHeadData returns null when the reply has no voice header, and that case
            // becomes -1 instead of being decoded.
            byte[] dataBack = DataCheck.parseContainHeadData(backByte, PrinterConstants.DEVICE_VOICE_HEAD);
            if (dataBack == null) {
                returnCode = -1;
            } else {
                returnCode = DataCheck.checkVoice(dataBack);
            }
        }
        return returnCode;
    }

    @Override
    public int getBluetoothVoice(OutputStream outputStream, InputStream inputStream) {
        int returnCode = -3;
        if (version == 0) {
            returnCode = -3;
        } else {
            //解析通信端口命令返回
            byte[] backByte = DataSend.getBluetoothVoiceSend(outputStream, inputStream);
            // Same shape as getDeviceVoice, but with the Bluetooth voice command and header; both
            // decode through checkVoice.
            byte[] dataBack = DataCheck.parseContainHeadData(backByte, PrinterConstants.BLUETOOTH_VOICE_HEAD);
            if (dataBack == null) {
                returnCode = -1;
            } else {
                returnCode = DataCheck.checkVoice(dataBack);
            }
        }
        return returnCode;
    }

    @Override
    public int getAreaCode(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int returnCode = -3;
        if (version == 0) {
            // Version 0 gets 0 here without talking to the printer, while the voice queries give
            // -3 for version 0.
            returnCode = 0;
        } else {
            //解析通信端口命令返回
            byte[] backByte = DataSend.printerAreaGetterInstructionSend(outputStream, inputStream, PrinterConstants.AREA_CODE_COMMAND, 9, callback, true);
            byte[] dataBack = DataCheck.parseContainHeadData(backByte, PrinterConstants.AREA_CODE_COMMAND);
            // Unlike the voice queries, a missing header is not turned into -1 here; checkAreaCode
            // receives dataBack as it is, null included.
            returnCode = DataCheck.checkAreaCode(dataBack);
        }
        return returnCode;
    }

    @Override
    public PrinterTimeBean getPrinterTime(OutputStream outputStream, InputStream inputStream) {
        // Nothing is sent; callers get a fresh default bean.
        return new PrinterTimeBean();
    }

    @Override
    public KeyFunctionBean getKeyFunction(OutputStream outputStream, InputStream inputStream) {
        return new KeyFunctionBean();
    }

    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerSpeedGetterInstructionSend(outputStream, inputStream, PrinterConstants.SPEED_COMMAND, 8, callback, false);
    }

    @Override
    public int getAutoShutDownTime(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Unlike speed and density, whose DataSend call already returns the code, this raw reply
        // is decoded afterwards by DataCheck.checkPrinterInfo.
        return DataCheck.checkPrinterInfo(6, DataSend.printerAutoShutDownTimeGetterInstructionSend(outputStream, inputStream, PrinterConstants.AUTO_SHUTDOWN_TIME_COMMAND, 8, callback, true));
    }

    @Override
    public int getVolumeLevel(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Always reports mode 1 without asking the printer; LegacyPrinterInfoSetter2.setPrintMode
        // in turn accepts only mode 1.
        int returnCode = 1;
        return returnCode;
    }

    /**
     * 返回被识别的密钥
     */
    @Override
    public String getAntiCounterfeiKey(OutputStream outputStream, InputStream inputStream) {
        // The codes are strings here: "-3" for version 0, otherwise whatever printerGetAntiFake
        // returns.
        String returnCode = "-3";
        if (version == 0) {
            returnCode = "-3";
        } else {
            returnCode = DataSend.printerGetAntiFake(outputStream, inputStream);
        }
        return returnCode;
    }

    @Override
    public int getPrintQuality(OutputStream outputStream, InputStream inputStream) {
        return -3;
    }

    @Override
    public QualitySupport getPrintQualitySupport(OutputStream outputStream, InputStream inputStream) {
        return new QualitySupport();
    }

    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerDensityGetterInstructionSend(outputStream, inputStream, PrinterConstants.DENSITY_COMMAND, 8, callback, false);
    }

    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callback) {
        //判断是否支持模式获取
        if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() < 2.0) {
            //默认是标签
            PrintManager2.getInstance().setLabelMode(true);
            // Hardware below 2.0 is never queried, so PrintManager2 is put into label mode as a
            // side effect and type 1 is reported.
            return 1;
        } else if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() >= 2.0) {
            return DataSend.printerLabelGetterInstructionSend(outputStream, inputStream, PrinterConstants.LABEL_TYPE_COMMAND, 8, callback, false);
        } else {
            //默认是标签
            PrintManager2.getInstance().setLabelMode(true);
            // Reached only if neither comparison with 2.0 holds; it also forces label mode but
            // reports -1.
            return -1;
        }
    }

    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return false;
    }

    @Override
    public boolean isSupportSetMaterial() {
        return false;
    }

    @Override
    public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callback) {
        //非法请求过滤
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 2.0) {
            // Software below 2.0 is answered before any command is written.
            return "-3";
        }
        byte[] backByte = DataSend.printerSnGetterInstructionSend(outputStream, inputStream, PrinterConstants.SN_COMMAND, callback, true);
        byte[] deviceIdHearByte = DataCheck.parseContainHeadData(backByte, PrinterConstants.SN_COMMAND);
        if (deviceIdHearByte == null) {
            return "-1";
        }
        // The firmware version picks the flag for checkPrinterSn: below 8.0 passes true, 8.0 and
        // above passes false.
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 8.0) {
            return DataCheck.checkPrinterSn(deviceIdHearByte, true);
        } else {
            return DataCheck.checkPrinterSn(deviceIdHearByte, false);
        }
    }

    @Override
    public LogBean getPrinterLog(OutputStream mOutputStream, InputStream inputStream) {
        return new LogBean();
    }

    @Override
    public String getPrinterSoftWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        //解析通信端口命令返回
        byte[] backByte = DataSend.printerSoftWareVersionGetterInstructionSend(outputStream, inputStream, PrinterConstants.SOFTWARE_VERSION_COMMAND, 9, callback, true);
        //解析出软件版本
        byte[] hardWareVersionByte = DataCheck.parseContainHeadData(backByte, PrinterConstants.SOFTWARE_VERSION_COMMAND);
        if (hardWareVersionByte == null) {
            return "-1";
        }
        // The same version < 2 flag chooses the decoding in getPrinterHardWareVersion, so both
        // version strings are read the same way.
        return DataCheck.checkPrinterSoftWareVersion(hardWareVersionByte, version < 2);
    }

    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // No command is sent. The shared JCPrinter.printerInfo is marked with -3 and that same
        // object is returned, so any change a caller makes to it is seen everywhere it is used.
        JCPrinter.printerInfo.setIsSupportGetPrinterInfo(-3);
        return JCPrinter.printerInfo;
    }

    @Override
    public String getWifiConfig(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return "-3";
    }

    @Override
    public int getPrinterElectricity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Same send-then-decode shape as getAutoShutDownTime, with checkPrinterInfo applied to the
        // raw electricity reply.
        return DataCheck.checkPrinterInfo(9, DataSend.printerElectricityGetterInstructionSend(outputStream, inputStream, PrinterConstants.ELECTRICITY_COMMAND, 8, callback, false));
    }

    @Override
    public String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        //解析通信端口命令返回
        byte[] backByte = DataSend.printerHardWareVersionGetterInstructionSend(outputStream, inputStream, PrinterConstants.HARDWARE_VERSION_COMMAND, 9, callback, true);
        //解析出硬件版本
        byte[] hardWareVersionByte = DataCheck.parseContainHeadData(backByte, PrinterConstants.HARDWARE_VERSION_COMMAND);
        if (hardWareVersionByte == null) {
            return "-1";
        }
        return DataCheck.checkPrinterHardWareVersion(hardWareVersionByte, version < 2);
    }

    @Override
    public String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callback) {
        byte[] b = DataSend.getPrinterBluetoothAddress(outputStream, inputStream, PrinterConstants.BLUETOOTH_ADDRESS_COMMAND, 13, callback, false);
        // The not-supported and error replies are tested before the header search, so "-3" and
        // "-2" take precedence over "-1".
        if (DataCheck.isContainData(b, PrinterConstants.NOT_SUPPORT_RESPONSE)) {
            return "-3";
        }
        if (DataCheck.isContainData(b, PrinterConstants.ERROR_RESPONSE)) {
            return "-2";
        }
        byte[] result = DataCheck.parseContainHeadData(b, PrinterConstants.BLUETOOTH_ADDRESS_COMMAND);
        if (result == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterMacAddress(result);
        }
    }

    @Override
    public int getPrinterLanguage(OutputStream out, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback callback, String deviceModel) {
        HashMap<String, Object> resultMap = new HashMap<>(7);
        // deviceModel must parse as a number, or Double.parseDouble throws (NumberFormatException,
        // or NullPointerException for null). A model of 3.0 or above reads the RFID data from the
        // printer.
        if (Double.parseDouble(deviceModel) >= 3.0) {//设备需要扩展RFID
            byte[] paperParameter = DataSend.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, callback, true);
            return DataCheck.checkPrinterRfidParameter(paperParameter);
        } else {
            // Below 3.0 the map gets all seven keys with placeholder values: empty strings for the
            // text fields and -3 for the numeric ones.
            resultMap.put("RfidUuid", "");
            resultMap.put("RfidBarCode", "");
            resultMap.put("RfidBatchSerialNumber", "");
            resultMap.put("RfidAllPaperMetres", -3);
            resultMap.put("RfidUsedPaperMetres", -3);
            resultMap.put("RfidConsumablesType", -3);
            resultMap.put("RfidDefaultState", -3);
            return resultMap;
        }
    }

    @Override
    public List<HashMap<String, Object>> getPrinterRfidParameters(OutputStream outputStream, InputStream inputStream, Callback callback, String deviceModel) {
        List<HashMap<String, Object>> resultList = new ArrayList<>();
        // Always a list of exactly one map, built by getPrinterRfidParameter from the same
        // arguments.
        resultList.add(getPrinterRfidParameter(outputStream, inputStream, callback, deviceModel));
        return resultList;
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        // The 3.27 threshold is the same one getPrintingHistory uses, so this check and that
        // method agree.
        return JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() >= 3.27;
    }

    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        // Software 3.62 and 3.63 fall in the gap and report false. For example, 3.30 gives true,
        // 3.62 false and 3.64 true.
        return (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() >= 3.29 && JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 3.62) ||
                (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() >= 3.64);
    }

    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (isSupportGetPrinterSuccessRfid()) {
            return DataCheck.getPrinterRfidSuccessTimes(DataSend.getPrinterRfidSuccessTimes(outputStream, inputStream, callback, false));
        } else {
            // Unsupported firmware gets -3 for the state and -1 for both counters, without
            // contacting the printer.
            HashMap<String, Object> resultMap = new HashMap<>(3);
            resultMap.put("RfidDefaultState", -3);
            resultMap.put("RfidReadTotalNumber", -1);
            resultMap.put("RfidReadSuccessNumber", -1);
            return resultMap;
        }
    }

    @Override
    public HashMap<String, Object> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback) {
        List<PrintingHistoryData> printingHistoryDataList = new ArrayList<>();
        HashMap<String, Object> resultMap = new HashMap<>(2);
        // Below 3.27 the result is status -3 with an empty list. Otherwise the status is 0 only
        // when at least one history entry was decoded, else -1.
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 3.27) {
            resultMap.put("rfidHistoryMetresStatusCode", -3);
            resultMap.put("rfidHistoryMetres", printingHistoryDataList);
        } else {
            byte[] printingHistoryData = DataSend.printerPrintingHistorySend(outputStream, inputStream, callback, true);
            // An empty reply skips decoding and leaves the list empty, which leads to status -1
            // below.
            if (printingHistoryData.length > 0) {
                printingHistoryDataList = DataCheck.printingHistoryData(printingHistoryData, callback, false);
            }
            if (printingHistoryDataList.size() > 0) {
                resultMap.put("rfidHistoryMetresStatusCode", 0);
            } else {
                resultMap.put("rfidHistoryMetresStatusCode", -1);
            }
            resultMap.put("rfidHistoryMetres", printingHistoryDataList);
        }
        return resultMap;
    }

    @Override
    public int getTestPage(OutputStream outputStream, InputStream inputStream) {
        return -3;
    }
}
