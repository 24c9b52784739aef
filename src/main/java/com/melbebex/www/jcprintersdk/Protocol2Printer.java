/*
 * Answers printer information queries for one printer family. Each query sends one instruction
 * through DataSend and hands the reply to DataCheck for parsing. Some answers are fixed values
 * that never touch the streams. Failures are reported as codes in the result: -3 for an
 * unsupported-instruction reply, -2 for an error reply, -1 for a missing or unparseable reply.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Protocol2Printer extends BasePrinterV2 {

    public Protocol2Printer(int model) {
        super(model);
    }

    /**
     * 获取打印机浓度
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // The result from DataSend is returned as is; the same pattern holds for speed and label
        // type below.
        return DataSend.printerDensityGetterInstructionSend(outputStream, inputStream, PrinterConstants.DENSITY_GETTER, 8, mCallBack, false);
    }

    /**
     * 获取打印机速度
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        return DataSend.printerSpeedGetterInstructionSend(outputStream, inputStream, PrinterConstants.SPEED_GETTER, 8, mCallBack, false);
    }

    /**
     * 获取label类型
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     */
    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        return DataSend.printerLabelGetterInstructionSend(outputStream, inputStream, PrinterConstants.LABEL_TYPE_GETTER, 8, mCallBack, false);
    }

    /**
     * 获取打印机信息
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     * @return PrinterInfo 数据
     */
    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        PrinterInfo printerInfo = new PrinterInfo();
        byte[] data = DataSend.getPrinterInformation(outputStream, inputStream, mCallBack, false);
        // The unsupported reply is tested before the error reply. The new PrinterInfo only carries
        // these two status codes; a good reply is parsed into the object DataCheck returns.
        if (DataCheck.isContainData(data, PrinterConstants.UNSUPPORTED_RESPONSE)) {
            printerInfo.setIsSupportGetPrinterInfo(-3);
            return printerInfo;
        } else if (DataCheck.isContainData(data, PrinterConstants.ERROR_RESPONSE)) {
            printerInfo.setIsSupportGetPrinterInfo(-2);
            return printerInfo;
        }
        return DataCheck.checkPrinterInformation(data, false);
    }

    /**
     * 获取是否支持写入RFID
     *
     * @return 是否支持写入RFID
     */
    @Override
    public boolean isPrinterSupportrWriteRfid() {
        // Delegates to the printer currently selected in JCPrinter rather than to this model.
        return JCPrinter.currentPrinter.isPrinterSupportWriteRfid();
    }

    /**
     * 获取打印机是否支持查询历史打印
     *
     * @return 是否支持查询历史打印
     */
    @Override
    public boolean isSupportGetPrinterHistory() {
        return true;
    }

    /**
     * 获取打印机是否支持查询RFID标签写入成功率
     *
     * @return 是否支持查询RFID标签写入成功率
     */
    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        return true;
    }

    /**
     * 获取打印机sn
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     * @return 打印机sn
     */
    @Override
    public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        // Codes come back as strings here, "-3", "-2" or "-1", so callers must tell them apart
        // from a real serial number.
        byte[] data = DataSend.printerSnGetterInstructionSend(outputStream, inputStream, PrinterConstants.SN_GETTER, mCallBack, false);
        if (DataCheck.isContainData(data, PrinterConstants.UNSUPPORTED_RESPONSE)) {
            return "-3";
        } else if (DataCheck.isContainData(data, PrinterConstants.ERROR_RESPONSE)) {
            return "-2";
        }
        byte[] arr = DataCheck.parseContainHeadData(data, PrinterConstants.SN_GETTER);
        if (arr == null) {
            return "-1";
        }
        return DataCheck.checkPrinterSn(arr, false);
    }

    /**
     * 获取打印机rfid参数
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     * @return RFID 参数
     */
    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback mCallBack, String tagType) {
        // Without RFID support no instruction is sent. The map has the same seven keys as a real
        // answer, with empty strings for text fields and -3 for numbers.
        if (!JCPrinter.currentPrinter.isSupportRfid()) {
            HashMap<String, Object> hashMap = new HashMap<>(7);
            hashMap.put("RfidUuid", "");
            hashMap.put("RfidBarCode", "");
            hashMap.put("RfidBatchSerialNumber", "");
            hashMap.put("RfidAllPaperMetres", -3);
            hashMap.put("RfidUsedPaperMetres", -3);
            hashMap.put("RfidConsumablesType", -3);
            hashMap.put("RfidDefaultState", -3);
            return hashMap;
        }
        byte[] data = DataSend.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, mCallBack, false);
        return DataCheck.checkPrinterRfidParameter(data);
    }

    /**
     * 获取Rfid写入成功率
     *
     * @param outputStream 打印机输出流
     * @param inputStream  打印机输入流
     * @param callback     写入回调
     * @return rfid写入成功率
     */
    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // PrintManager2 is disabled only while this query is exchanged and is turned back on
        // before parsing.
        PrintManager2.getInstance().setEnabled(false);
        byte[] data = DataSend.getPrinterRfidSuccessTimes(outputStream, inputStream, callback, false);
        PrintManager2.getInstance().setEnabled(true);
        return DataCheck.getPrinterRfidSuccessTimes(data);
    }

    /**
     * 获取打印机网络状态
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param callback     回调
     * @return 始终返回 -3
     */
    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // No instruction is sent; the streams and callback are not used.
        return -3;
    }

    /**
     * 获取打印机打印历史
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param mCallBack    回调
     * @return PrintingHistoryData 数据
     */
    @Override
    public HashMap<String, Object> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        ArrayList<PrintingHistoryData> list = new ArrayList<>();
        HashMap<String, Object> hashMap = new HashMap<>(2);
        byte[] data = DataSend.printerPrintingHistorySend(outputStream, inputStream, mCallBack, false);
        // Here the error reply is tested before the unsupported reply, the reverse of
        // getPrinterSn. Every return path puts an empty or parsed list under rfidHistoryMetres,
        // never null.
        if (DataCheck.isContainData(data, PrinterConstants.ERROR_RESPONSE)) {
            hashMap.put("rfidHistoryMetresStatusCode", -2);
            hashMap.put("rfidHistoryMetres", list);
            return hashMap;
        } else if (DataCheck.isContainData(data, PrinterConstants.UNSUPPORTED_RESPONSE)) {
            hashMap.put("rfidHistoryMetresStatusCode", -3);
            hashMap.put("rfidHistoryMetres", list);
            return hashMap;
        }
        // A reply with no bytes gives -1 and an empty list; any other reply is parsed and gets
        // status 0.
        if (data.length > 0) {
            list = DataCheck.printingHistoryData(data, mCallBack, false);
            hashMap.put("rfidHistoryMetresStatusCode", 0);
        } else {
            hashMap.put("rfidHistoryMetresStatusCode", -1);
        }
        hashMap.put("rfidHistoryMetres", list);
        return hashMap;
    }
}
