/*
 * Answers printer info queries for an RFID label printer by overriding three BaseInfoGetter
 * methods. The label type query sends LABEL_GETTER_INSTRUCTION with the value 8, and the print
 * mode is answered as 2 with no I/O. The RFID parameter query returns a two-entry list built from
 * two printer queries made one after the other.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RFID标签打印机
 * 用于操作RFID相关信息
 */
public class RfidLabelPrinter extends BaseInfoGetter {
    public RfidLabelPrinter(int type) {
        super(type);
    }

    @Override
    public int getLabelType(OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        //标签类型下发
        return DataSend.printerLabelGetterInstructionSend(bluetoothOutputStream, bluetoothInputStream, PrinterConstants.LABEL_GETTER_INSTRUCTION, 8, bluetoothCallback,false);
    }

    /**
     * Returns 2 without using the streams or the callback.
     */
    @Override
    public int getPrintMode(OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        //获取打印模式
        return 2;
    }

    @Override
    public List<HashMap<String, Object>> getPrinterRfidParameters(OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback, String macAddress) {
        List<HashMap<String, Object>> map =new ArrayList<>();
        // Entry 0 comes from the inherited single-parameter query and entry 1 from the second RFID
        // query parsed by DataCheck, each finished before the next starts on the same streams.
        map.add(getPrinterRfidParameter(bluetoothOutputStream,bluetoothInputStream,bluetoothCallback,macAddress));
        //RFID耗材查询
        map.add(DataCheck.checkPrinterRfidParameter2(DataSend.printerRFID2InfoGetterInstructionSend(bluetoothOutputStream,bluetoothInputStream,bluetoothCallback,false)));
        return map;
    }
}
