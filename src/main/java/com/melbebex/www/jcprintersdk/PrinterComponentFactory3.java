/*
 * Builds the three components for one printer type. The print task comes from
 * SingletonPrinterB.getInstance10. A new VolumeInfoGetter and a new VolumePrinter are made on each
 * call, and both get the printer type passed to the constructor.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterComponentFactory3 extends BasePrinterFactory {

    public PrinterComponentFactory3(int printerType) {
        super(printerType);
    }

    @Override
    public PrintTask createPrintTask() {
        return SingletonPrinterB.getInstance10();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new VolumeInfoGetter(printerType);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new VolumePrinter(printerType);
    }
}
