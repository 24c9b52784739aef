/*
 * Holds one lazily created, process-wide instance carrying an enabled flag that starts true;
 * volatile makes a change visible to other threads reading it.
 */
package com.melbebex.www.jcprintersdk;

public class PrintManager2 {
    public static PrintManager2 instance;

    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static PrintManager2 getInstance() {
        if (null == instance) {
            instance = new PrintManager2();
        }
        return instance;
    }
}
