/*
 * Variant of PrintTaskV0 that only narrows error remapping: code 4352 is reported as 3840, and
 * every other code passes unchanged to handleException.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printer.JCPrinter.PrinterException;

public class PrintTaskV1 extends PrintTaskV0 {
    /**
     * Held apart from the inherited instance field. PrintTaskV1.getInstance() resolves to
     * PrintTaskV0's static method and returns a PrintTaskV0, so getInstance6 is the way to obtain
     * this class.
     */
    public static volatile PrintTaskV1 instance6 = null;

    public static PrintTaskV1 getInstance6() {
        if (instance6 == null) {
            synchronized (PrintTaskV1.class) {
                if (instance6 == null) {
                    instance6 = new PrintTaskV1();
                }
            }
        }
        return instance6;
    }

    @Override
    public void sendPageTask(PageTask task) {
        super.sendPageTask(task);
    }

    @Override
    public void reportError(PrinterException printerException) {
        if (printerException.errorCode == 4352) {
            printerException.errorCode = 3840;
        }
        super.handleException(printerException);
    }
}
