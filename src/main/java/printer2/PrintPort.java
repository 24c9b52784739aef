/*
 * Abstract printer transport where subclasses supply status reads, byte or vector writes, command
 * sending and an open-state check.
 */
package printer2;

import com.gprinter.utils.Command;

import java.io.IOException;
import java.util.Vector;

public abstract class PrintPort {
    public abstract int readStatus() throws IOException;
    public abstract boolean writeList(Vector data);
    public abstract boolean writeBytes(byte[] data) throws IOException;
    public abstract int sendCommand(Command cmd) throws IOException;
    public abstract boolean isOpen();
}
