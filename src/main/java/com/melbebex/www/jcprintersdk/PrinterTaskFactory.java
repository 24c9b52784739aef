/*
 * Picks the print-task and printer-info objects by the numeric type given to the constructor. Type
 * 1 and type 2 each map to their own shared print-task instance, and any other value gets
 * PrintTaskRunner's instance. The info getter and setter are built new on each call, with the same
 * type.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterTaskFactory extends BasePrinterFactory {
    public PrinterTaskFactory(int num) {
        super(num);
    }

    @Override
    public PrintTask createPrintTask() {
        if (this.type == 1) {
            return TypeOnePrintTask.getInstance();
        }
        if (this.type == 2) {
            return ViewClickDispatcher.getInstance();
        }
        return PrintTaskRunner.getInstance();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new DialogEventListener(this.type);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new ActivityEventListener(this.type);
    }
}
