/*
 * Lazily created singleton of BasePrinter2; creation locks on BasePrinter2.class, not
 * SimplePrinter.class.
 */
package com.melbebex.www.jcprintersdk;

public class SimplePrinter extends BasePrinter2 {

    public static volatile SimplePrinter instance;

    public static BasePrinter2 getInstance() {
        if (instance == null) {
            synchronized (BasePrinter2.class) {
                if (instance == null) {
                    instance = new SimplePrinter();
                }
            }
        }
        return instance;
    }
}
