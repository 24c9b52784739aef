// Stand-in for the label-printer SDK's connection base (com.melbebex.www.jcprintersdk.PrinterConnection): one link
// to a printer (the tree's BluetoothConnection and SocketConnection) giving the streams that the print tasks use.
package com.melbebex.www.jcprintersdk;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PrinterConnection {
    public abstract boolean connect();

    public abstract InputStream getInputStream();

    public abstract OutputStream getOutputStream();

    public abstract boolean isConnected();

    /** A Bluetooth link overrides this with the adapter's state. */
    public boolean isBluetoothEnabled(Context context) {
        return isConnected();
    }

    /** A network link overrides this with the network's state. */
    public boolean isNetworkReady(Context context) {
        return isConnected();
    }

    public void disconnect() {
        close();
    }

    /** Closes the streams; a link with its own socket overrides this or disconnect. */
    public void close() {
        closeQuietly(getOutputStream());
        closeQuietly(getInputStream());
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
