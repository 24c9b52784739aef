package com.melbebex.www.jcprintersdk;

public class PrintTaskSingleton extends ErrorHandler {

    public static PrintTaskSingleton instance3;

    /**
     * Creates the single instance on the first call. Later calls return the same object.
     */
    public static PrintTaskSingleton getInstance3() {
        if (instance3 == null) {
            synchronized (PrintTaskSingleton.class) {
                if (instance3 == null) {
                    instance3 = new PrintTaskSingleton();
                }
            }
        }
        return instance3;
    }


}
