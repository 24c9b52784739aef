/*
 * Volume setter for a printer model; the level goes straight to DataSend. DataSend's result is
 * returned unchanged.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

public class VolumePrinter extends BaseVolumePrinter {

    public VolumePrinter(int model) {
        super(model);
    }

    @Override
    public int setVolumeLevel(int volumeLevel, OutputStream outputStream, InputStream inputStream, Callback mCallBack) {
        return DataSend.printerVolumeSetterSend(volumeLevel, outputStream, inputStream, mCallBack);
    }
}
