/*
 * Lazily builds one shared instance with double-checked locking; the volatile field lets other
 * threads see the object only once it is fully constructed.
 */
package com.melbebex.www.jcprintersdk;

public class SingletonPrinterCommands extends ProtocolV4PrinterTask {
    public static volatile SingletonPrinterCommands instance;
    public static SingletonPrinterCommands getInstance() {
        if (instance == null) {
            synchronized (SingletonPrinterCommands.class) {
                if (instance == null) {
                    instance = new SingletonPrinterCommands();
                }
            }
        }
        return instance;
    }
}
