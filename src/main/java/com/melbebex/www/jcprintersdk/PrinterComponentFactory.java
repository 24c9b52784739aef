/*
 * Builds the components for one printer model: the info getter and setter are each new objects
 * given printerModel. The print task comes from SimplePrinter.getInstance(), which does not use
 * the model.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * 创建生产工厂类
 */
public class PrinterComponentFactory extends BasePrinter {

    public PrinterComponentFactory(int printerModel) {
        super();
        this.printerModel = printerModel;
    }

    @Override
    public PrintTask createPrintTask() {
        return SimplePrinter.getInstance();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new InfoGetterImpl(this.printerModel);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new InfoSetterImpl(this.printerModel);
    }

}
