/*
 * Holds one process-wide result callback: one screen registers it with setResultListener, another
 * fires it with result(), and moveResultListener clears it. A new registration replaces the
 * previous listener.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

@Deprecated
public class AtyResultListenerManager {

    private static AtyResultListenerManager manager;
    private ResultListener resultListener;

    private AtyResultListenerManager() {

    }

    public static AtyResultListenerManager getInstance() {
        if (manager == null) {
            manager = new AtyResultListenerManager();
        }
        return manager;
    }

    public void moveResultListener() {
        resultListener = null;
    }

    /**
     * Does nothing when no listener is set, so calling it before registration or after
     * moveResultListener has no effect.
     */
    public void result() {
        if (resultListener != null)
            resultListener.result();
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        void result();
    }
}
