/*
 * Lazily created singleton of the ProtocolV6PrinterTask2 task, using double-checked locking on a
 * volatile field.
 */
package com.melbebex.www.jcprintersdk;

public class SingletonPrinterA extends ProtocolV6PrinterTask2 {

    public static volatile SingletonPrinterA instance;

    public static SingletonPrinterA getInstance() {
        if (instance == null) {
            synchronized (SingletonPrinterA.class) {
                if (instance == null) {
                    instance = new SingletonPrinterA();
                }
            }
        }
        return instance;
    }
}
