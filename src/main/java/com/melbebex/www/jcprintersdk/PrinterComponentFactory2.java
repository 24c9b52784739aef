/*
 * Factory for one printer type, kept in the inherited printerType. The info reader and writer are
 * built fresh for each call, with that type. The print task comes from
 * PrintTaskFactory.getInstance and is not given the type.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

//框架中的构造者模式，需要最终产品的生产工厂
public class PrinterComponentFactory2 extends BasePrinter {
    public PrinterComponentFactory2(int printerType) {
        super.printerType = printerType;
    }

    //构造printTask  打印任务类
    @Override
    public PrintTask createPrintTask() {
        return PrintTaskFactory.getInstance();
    }

    //构造infoGetter 打印机信息读取类
    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new PrinterInfoReader(printerType);
    }

    //构造infoSetter  打印机参数写入类
    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new PrinterInfoWriter(printerType);
    }

}
