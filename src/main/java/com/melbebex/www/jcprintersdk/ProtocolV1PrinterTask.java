/*
 * Printer task that adds nothing to BasePrinterTask beyond its constructor.
 */
package com.melbebex.www.jcprintersdk;

public class ProtocolV1PrinterTask extends BasePrinterTask {
    public ProtocolV1PrinterTask(int printMode) {
        super(printMode);
    }
}
