package android.zqcom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the ZQ printer SDK's serial port: opens the device file for reading ({@link #b}) and
 * writing ({@link #c}). The native part that sets the line speed is not here, so the baud rate is
 * left as the device has it.
 */
public class zqcom {

    public final FileInputStream b;
    public final FileOutputStream c;

    public zqcom(File device, int baudRate) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no read/write access to " + device);
        }
        b = new FileInputStream(device);
        c = new FileOutputStream(device);
    }
}
