/*
 * Printer settings that pass the anti level and language to DataSend over the given streams.
 * Out-of-range values return -3, and print mode accepts only 2, which returns 0 without sending
 * anything.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

public class PrinterSettingsImpl extends SettingsPrinter {

    public PrinterSettingsImpl(int printerModel) {
        super(printerModel);
    }

    @Override
    public int setAntiLevel(int anti, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerAntiSetterSend(anti, outputStream, inputStream, callback);
    }

    @Override
    public int setPrintMode(int mode, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (mode == 2) {
            return 0;
        } else {
            return -3;
        }
    }

    @Override
    public int setPrinterLanguage(int language, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Only languages 1 through 3 are sent; every other value returns -3 without touching the
        // streams.
        if (language <= 3 && language >= 1) {
            return DataSend.printerLanguageSetterInstructionSend(language, outputStream, inputStream, callback, false);
        } else {
            return -3;
        }
    }
}
