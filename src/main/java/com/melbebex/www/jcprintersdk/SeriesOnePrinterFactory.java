/*
 * Supplies the components for a model id. Every print task returned is the shared
 * RequestGoodItemHost instance, while each call creates a new BasicPrinterInfoGetter or
 * ExtendedPrinterInfoSetter bound to the stored model id.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class SeriesOnePrinterFactory extends BaseModelPrinter {

    public SeriesOnePrinterFactory(int modelId) {
        this.modelId = modelId;
    }

    @Override
    public PrintTask createPrintTask() {
        return RequestGoodItemHost.getInstance();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new BasicPrinterInfoGetter(modelId);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new ExtendedPrinterInfoSetter(modelId);
    }
}
