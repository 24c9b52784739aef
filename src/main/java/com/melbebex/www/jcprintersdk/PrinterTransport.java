/*
 * Contract for a byte channel to a printer: open by address, write, write and read a status, and
 * reset.
 */
package com.melbebex.www.jcprintersdk;

import java.io.IOException;

public interface PrinterTransport {
    void open(String addr) throws IOException;

    void write(byte[] data);

    int writeAndReadStatus(byte[] data,String mac) throws IOException;

    void reset() throws IOException;
}
