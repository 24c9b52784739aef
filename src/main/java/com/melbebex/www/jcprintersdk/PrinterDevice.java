/*
 * Printer model that picks the print task from its version string and printer type, and builds a
 * new info getter and setter on each call, each given the protocol version passed to the
 * constructor.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterDevice extends BasePrinter {

    public String version = "0.0";

    public PrinterDevice(int cutResultScaleNumStr) {
        this.protocolVersion = cutResultScaleNumStr;
    }

    @Override
    public PrintTask getPrintTask() {


        // Text that cannot be parsed leaves 0.0. For printer type 775, "33.05" or unparseable text
        // selects B21PrintTask, while "33.06" selects ClickListener3; every other type also gets
        // ClickListener3.
        double f = 0.00d;
        try {
             f = Double.parseDouble(this.version);
        }catch (Exception e){}

        if (f <= 33.05 && JCPrinter.printerType == 775) {
            return B21PrintTask.getInstance();
        }
        return ClickListener3.getInstance();
    }

    @Override
    public PrinterInfoGetter getPrinterInfoGetter() {
        return new Protocol2Printer(this.protocolVersion);
    }

    @Override
    public PrinterInfoSetter getPrinterInfoSetter() {
        return new SettingsPrinter(this.protocolVersion);
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
