/*
 * Binds a model id to its printer components. Every print task returned is the shared
 * PrintTaskSingleton instance, while each call builds a new PrinterInfoGetterV2 or
 * ExtendedPrinterInfoSetter for the stored model id.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class MapFragmentDelegate extends BaseModelPrinter {

    public MapFragmentDelegate(int model) {
        this.modelId = model;
    }

    @Override
    public PrintTask createPrintTask() {
        return PrintTaskSingleton.getInstance();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new PrinterInfoGetterV2(modelId);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new ExtendedPrinterInfoSetter(modelId);
    }
}
