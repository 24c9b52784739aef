/*
 * Builds the parts of one printer model. The print task is the shared TaskFactory singleton, while
 * each call builds a new info getter and setter for the model.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class TaskPrinter extends PrinterComponentFactory3 {

    public TaskPrinter(int model) {
        super(model);
    }

    @Override
    public PrintTask getPrintTask() {
        return TaskFactory.getInstance();
    }

    @Override
    public PrinterInfoGetter getInfoGetter() {
        return new InfoGetterA(model);
    }

    @Override
    public PrinterInfoSetter getInfoSetter() {
        return new InfoSetterA(model);
    }
}
