/*
 * Opens and tracks a Bluetooth RFCOMM link to one printer, addressed by MAC, and exposes its byte
 * streams as a PrinterConnection. The constructor resolves the device. connect() creates the
 * socket and fills the stream fields, isConnected() checks all three, and disconnect() closes and
 * clears them. The socket and device are static, so every instance shares them: building a new
 * connection replaces the device used by all, and one instance's disconnect() nulls the socket the
 * others test.
 */
package com.melbebex.www.jcprintersdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 *  蓝牙连接
 */

public class BluetoothConnection extends PrinterConnection {
    public static BluetoothSocket socket;
    public OutputStream outputStream;
    public InputStream inputStream;
    public static BluetoothDevice device;

    /**
     * 蓝牙连接器
     * @param macAddress MAC地址
     */
    public BluetoothConnection(String macAddress) {
        PrintLog.debug("BluetoothDeviceAttribut", "createSocket", "开始连接mac：   传入的mac：" + macAddress);
        // getRemoteDevice only builds a device handle and makes no connection yet. An address that
        // is not a valid MAC makes it throw here, so the constructor fails rather than connect().
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
    }

    public static UUID getSppUuid() {
        // The standard Serial Port Profile UUID, so the printer is reached as a serial port over
        // RFCOMM.
        return java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }

    @Override
    public boolean isBluetoothEnabled(Context context) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter.isEnabled();
    }

    @Override
    public boolean connect() {

        long startTime = System.currentTimeMillis();

        try {
            PrintLog.debug("BluetoothDeviceAttribut", "createSocket", "开始连接mac：" + device.getName() + "   mac：" + device.getAddress() + "   线程Id：" + Thread.currentThread().getId());
            PrintLog.debug("BluetoothDeviceAttribut", "createSocket", "开始连接时间戳：" + startTime);
            socket = device.createInsecureRfcommSocketToServiceRecord(getSppUuid());
            Thread.sleep(200);
            // connect() blocks until the link is up or throws. A throw goes to the catch, which
            // closes the socket and clears the shared field.
            socket.connect();
            if (socket.isConnected()) {
                PrintLog.debug("BluetoothDeviceAttribut", "createSocket", "连接成功耗时" + (System.currentTimeMillis() - startTime));
                OutputStream outStream = socket.getOutputStream();
                InputStream inputStream = socket.getInputStream();
                outputStream = outStream;
                this.inputStream = inputStream;
            } else {
                return false;
            }
        } catch (Exception e1) {
            try {
                PrintLog.debug("BluetoothDeviceAttribut", "createSocket", "连接失败" + e1.getMessage());
                socket.close();
                socket=null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Success is judged by both stream fields being set, and they are only assigned after
        // isConnected() held on the new socket.
        boolean isSuccess = outputStream != null && inputStream != null;
        long endTime = System.currentTimeMillis();
        PrintLog.debug("BluetoothDeviceAttribut", "createSocket", "连接成功总耗时：" + (endTime - startTime) + "   结果isSuccess：" + isSuccess);
        return isSuccess;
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
        // All three must be present: a connected socket whose streams were never stored still
        // reports false.
        if ((socket != null && socket.isConnected()) && (outputStream != null && inputStream != null)) {
            return true;
        }
        return false;
    }

    @Override
    public void disconnect() {
        PrintLog.debug("BluetoothDeviceAttribut", "closeSocket", "断开连接");
        // 断开蓝牙连接
        try {
            if (this.outputStream != null) {
                this.outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Clearing in finally makes isConnected() report false after disconnect(), even when a
            // close threw.
            outputStream=null;
            inputStream=null;
            socket=null;
        }
    }
}
