/*
 * Runnable that lets StockQueryActivity schedule one of two actions. Kind 0 runs the window-focus
 * handler and any other kind requests search focus.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * {@link StockQueryActivity} {@link Runnable} forwarders.
 */
public final class StockQueryRunnable implements Runnable {

    public final int kind;
    public final StockQueryActivity activity;

    public StockQueryRunnable(StockQueryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StockQueryActivity.onWindowFocusGained(activity);
                break;
            default:
                StockQueryActivity.requestSearchFocus(activity);
                break;
        }
    }
}
