// Stand-in for the label-printer SDK's printer state (com.melbebex.www.jcprintersdk.printer.JCPrinter):
// the connected printer's info and type, read by the tree's print tasks, and the SDK's error type.
package com.melbebex.www.jcprintersdk.printer;

import com.melbebex.www.jcprintersdk.bean.PrinterInfo;

public class JCPrinter {
    /** Info of the connected printer; the tasks read its versions to pick a protocol. */
    public static PrinterInfo printerInfo = new PrinterInfo();
    /** The same info under the name that the info setters use. */
    public static PrinterInfo v = printerInfo;
    public static PrinterInfo currentPrinter = printerInfo;
    public static int printerType;
    public static int currentDeviceType;

    /** A printer error; errorCode is the printer's status code (high byte: kind, low byte: detail). */
    public static class PrinterException extends RuntimeException {
        public int errorCode;

        public PrinterException(int errorCode) {
            super("printer error " + errorCode);
            this.errorCode = errorCode;
        }
    }
}
