// Stand-in for the QZ built-in printer SDK (printer.PrinterPort): the port of the device's own
// printer. No QZ device is here: the port keeps the paper feeds it is sent.
package printer;

import java.io.ByteArrayOutputStream;

public class PrinterPort {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    /** Ends the current line on the paper. */
    public void printLine() {
        sent.write('\n');
    }

    /** Feeds the paper by one blank line. */
    public void feedLine() {
        sent.write('\n');
    }

    /** What the port has been sent so far. */
    public byte[] getSentBytes() {
        return sent.toByteArray();
    }
}
