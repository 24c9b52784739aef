/*
 * Lazily created singleton of the PrintTaskV0 task, using double-checked locking on a volatile
 * field.
 */
package com.melbebex.www.jcprintersdk;

public class SingletonPrinterB extends PrintTaskV0 {

    public static volatile SingletonPrinterB instance;

    public static SingletonPrinterB getInstance() {
        if (instance == null) {
            synchronized (SingletonPrinterB.class) {
                if (instance == null) {
                    instance = new SingletonPrinterB();
                }
            }
        }
        return instance;
    }
}
