/*
 * Keeps VolumePrinter's behaviour except label type, which sends the same DataSend label
 * instruction as DefaultPrinterCommands but with true as the last argument.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

public class InfoSetterA extends VolumePrinter {

    public InfoSetterA(int format) {
        super(format);
    }



    @Override
    public int setLabelType(int prinerType, String enPrinterType, OutputStream os, InputStream is, Callback callBack) {
        return DataSend.printerLabelSetterInstructionSend(prinerType, os, is, callBack, true);
    }
}
