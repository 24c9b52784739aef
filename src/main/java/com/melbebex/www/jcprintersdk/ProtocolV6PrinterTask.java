/*
 * Lazily created singleton with no behaviour of its own beyond PrintTaskV0; getInstance8 returns
 * the same instance on every call.
 */
package com.melbebex.www.jcprintersdk;

public class ProtocolV6PrinterTask extends PrintTaskV0 {

    public static volatile ProtocolV6PrinterTask instance8;

    public static ProtocolV6PrinterTask getInstance8() {
        if (instance8 == null) {
            synchronized (ProtocolV6PrinterTask.class) {
                if (instance8 == null) {
                    instance8 = new ProtocolV6PrinterTask();
                }
            }
        }
        return instance8;
    }
}
