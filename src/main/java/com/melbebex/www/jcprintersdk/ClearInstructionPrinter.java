/*
 * Print engine variant that sends a clear instruction before printing, but only to printers whose
 * version string parses to 3.0 or higher, and turns the failure codes -3 and -1 into
 * PrinterException. The single instance comes from getInstance4, and endJob restarts page
 * numbering at 1 before handing off to the base engine.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 带清理指令的打印流程，版本3.0及以上发送清理指令
 */

public class ClearInstructionPrinter extends BasePrintEngine {
    public static volatile ClearInstructionPrinter instance4 = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the locked second check keeps two threads from each creating one.
     */
    public static ClearInstructionPrinter getInstance4() {
        if (instance4 == null) {
            synchronized (ClearInstructionPrinter.class) {
                if (instance4 == null) {
                    instance4 = new ClearInstructionPrinter();
                }
            }
        }
        return instance4;
    }

    @Override
    public int allowPrintClear(String version, OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Double.parseDouble throws NumberFormatException on a non-numeric version and
        // NullPointerException on null; "2.9" returns 0 with nothing sent.
        if (Double.parseDouble(version) >= 3.0) {
            return DataSend.allowPrintClearInstructionSend(outputStream, inputStream, callback);
        } else {
            return 0;
        }
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        pageIndex = 1;
        return super.endJob(outputStream, inputStream, callback);
    }

    @Override
    public void checkPrinterState() {
        // The inherited drawPageInfo value is passed as the version; result codes other than -3
        // and -1 pass through without error.
        int code = allowPrintClear(drawPageInfo, outputStream, inputStream, callback);
        if (code == -3 || code == -1) {
            throw new JCPrinter.PrinterException(code);
        }
    }
}
