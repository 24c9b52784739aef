/*
 * Supplies the print task, info getter and info setter for one protocol version, and can push a
 * shared ConfigBean into all three. getPrintTask returns AddClickListener's instance when
 * protocolVersion is 4 and SingletonPrinterA's otherwise. The getter and setter are created on
 * first request and reused by this provider after that.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.ConfigBean;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterConfigProvider extends BaseModelPrinter {
    public GoodsListEventHandler setter;
    public GoodsListViewClickListener getter;

    public PrinterConfigProvider(int i) {
        this.protocolVersion = i;
    }

    @Override
    public PrintTask getPrintTask() {
        if (protocolVersion == 4) {
            return AddClickListener.getInstance();
        } else {
            return SingletonPrinterA.getInstance();
        }
    }

    @Override
    public PrinterInfoGetter getPrinterInfoGetter() {
        if (getter == null) {
            getter = new GoodsListViewClickListener();
        }
        return getter;
    }

    @Override
    public PrinterInfoSetter getPrinterInfoSetter() {
        if (setter == null) {
            setter = new GoodsListEventHandler();
        }
        return setter;
    }

    /**
     * Goes through the three accessors, so the getter and setter exist before their config is set.
     * Each result is cast to a concrete type before the same configBean is applied.
     */
    public void applyConfig(ConfigBean configBean) {
        ((ProtocolV4PrinterTask) getPrintTask()).setConfig(configBean);
        ((GoodsListViewClickListener) getPrinterInfoGetter()).setConfig(configBean);
        ((GoodsListEventHandler) getPrinterInfoSetter()).setConfig(configBean);
    }
}
