package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * Chooses parts by model number: 1 gives P1PrintTask2, 2 gives ImagePrintTask, and any other
 * number falls back to P1PrintTask. Getters and setters are built anew on every call.
 */
public class TaskPrinterB extends BaseModelPrinter {

    public TaskPrinterB(int model) {
        this.model = model;
    }

    @Override
    public PrintTask getPrintTask() {
        if (model == 1) {
            return P1PrintTask2.getInstance();
        } else if (model == 2) {
            return ImagePrintTask.getInstance();
        }
        return P1PrintTask.getInstance();
    }

    @Override
    public PrinterInfoGetter getInfoGetter() {
        return new InfoGetterB(model);
    }

    @Override
    public PrinterInfoSetter getInfoSetter() {
        return new SettingsPrinterInfoSetter(model);
    }
}
