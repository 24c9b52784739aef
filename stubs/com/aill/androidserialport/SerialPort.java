// Stand-in for AndroidSerialPort (com.aill.androidserialport.SerialPort): opens the serial device file for
// reading and writing (no native line settings: baud rate and flags are kept only).
package com.aill.androidserialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;
    private final int baudRate;
    private final int flags;

    public SerialPort(File device, int baudRate, int flags) throws IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("cannot open " + device);
        }
        this.baudRate = baudRate;
        this.flags = flags;
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void close() throws IOException {
        inputStream.close();
        outputStream.close();
    }
}
