/*
 * Creates the single instance lazily with double-checked locking. Because the field is volatile,
 * other threads see the fully built object once the synchronized block assigns it.
 */
package com.melbebex.www.jcprintersdk;

public class PrinterSingleton extends ClearInstructionPrinter {
    public static PrinterSingleton getInstance() {
        if (null == instance) {
            synchronized (PrinterSingleton.class) {
                if (null == instance) {
                    instance = new PrinterSingleton();
                }
            }
        }
        return instance;
    }

    public static volatile PrinterSingleton instance = null;
}
