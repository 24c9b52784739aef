/*
 * Opens a TCP connection to a printer at host and port with an 8-second connect timeout. The
 * socket is held in a static field, so every instance shares one socket, while each instance keeps
 * its own stream pair. connect refuses to open a second socket while the shared one is live, and
 * close on any instance closes it for all. isConnected needs both the shared socket and this
 * instance's streams.
 */
package com.melbebex.www.jcprintersdk;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * socket通讯
 */
public class SocketConnection extends PrinterConnection {
    public final String host;
    public final int port;
    public final int timeout;
    public OutputStream outputStream;
    public InputStream inputStream;
    /**
     * Static and shared by every instance, so only one printer socket can be open at a time.
     */
    public static Socket activeSocket;
    public static final String TAG = "f";

    public SocketConnection(String host, int port) {
        this.host = host;
        this.port = port;
        this.timeout = 8000;
    }

    @Override
    public boolean isNetworkReady(Context context) {
        // A null WifiManager counts as Wi-Fi off; readiness also needs isConnected.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isWifiReady = false;
        if (wifiManager != null) {
            isWifiReady = wifiManager.isWifiEnabled();
        }
        return isWifiReady && isConnected();
    }

    @Override
    public boolean connect() {
        PrintLog.info(TAG, "createSocket", "创建socket");
        // A live shared socket makes this return false even when it was opened by another
        // instance, whose streams this instance does not get.
        if (activeSocket != null && !activeSocket.isClosed() && activeSocket.isConnected()) {
            return false;
        }
        try {
            activeSocket = new Socket();
            // bind(null) picks an ephemeral local port. TCP_NODELAY disables Nagle batching, so
            // short printer commands go out at once.
            activeSocket.bind(null);
            activeSocket.setTcpNoDelay(true);
            activeSocket.connect(new InetSocketAddress(host, port), timeout);
            if (!activeSocket.isConnected()) {
                return false;
            }
            inputStream = activeSocket.getInputStream();
            outputStream = activeSocket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream != null && inputStream != null;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public OutputStream getOutputStream() {
        return outputStream;
    }

    @Override
    public boolean isConnected() {
        boolean connect = activeSocket != null && activeSocket.isConnected() && outputStream != null && inputStream != null;
        if (connect) {
            try {
                // Called only as a probe: getKeepAlive throws SocketException once the socket is
                // closed, which is then reported as disconnected.
                activeSocket.getKeepAlive();
            } catch (SocketException e) {
                e.printStackTrace();
                return false;
            }
        }
        return connect;
    }

    public Socket getSocket() {
        return activeSocket;
    }

    @Override
    public void close() {
        PrintLog.info(TAG, "closeSocket", "销毁socket");
        try {
            // Each resource is closed and nulled in turn, so repeated calls are harmless. An
            // IOException part way through leaves the remaining resources open.
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (activeSocket != null) {
                activeSocket.close();
                activeSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
