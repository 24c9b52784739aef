/*
 * Supplies the objects for one printer setup: the shared ProtocolV2PrinterTask singleton for
 * printing, and fresh ProtocolV1PrinterTask and PrinterInfoSetterImpl2 instances built with the
 * constructor's supportLevel.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterFactory2 extends BasePrinterFactory {
    public PrinterFactory2(int supportLevel) {
        super(supportLevel);
    }
    @Override
    public PrintTask createPrintTask() {
        return ProtocolV2PrinterTask.getInstance();
    }
    @Override
    public PrinterInfoGetter createPrinterInfoGetter() {
        return new ProtocolV1PrinterTask(supportLevel);
    }
    @Override
    public PrinterInfoSetter createPrinterInfoSetter() {
        return new PrinterInfoSetterImpl2(supportLevel);
    }
}
