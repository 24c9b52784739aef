/*
 * Builds the print task, info getter and info setter that match the support type, which the
 * constructor hands to BasePrinterFactory as printerType.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterFactory extends BasePrinterFactory {
    public PrinterFactory(int supportType) {
        super(supportType);
    }

    @Override
    public PrintTask createPrintTask() {
        // printerType 1 gives BasePrintEngine, 2 gives PrintTaskSingleton.getInstance(), and
        // anything else gives the default instance.
        return printerType == 1
                ? BasePrintEngine.getInstance()
                : printerType == 2
                ? PrintTaskSingleton.getInstance()
                : DefaultPrintTaskFactory.getDefaultInstance();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        // The getter and setter are built fresh on each call from printerType, while
        // createPrintTask returns instances from the getInstance-style accessors.
        return new BaseInfoGetter(printerType);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new BaseVolumePrinter(printerType);
    }
}
