/*
 * Runnable that calls runPosted0 on TransferInDetailActivity for index 0, or runPosted1 for any
 * other index, keeping no other state.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class TransferInDetailRunnable implements Runnable {
    public final TransferInDetailActivity activity; public final int index;
    public TransferInDetailRunnable(TransferInDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public final void run() { switch (index) { case 0: TransferInDetailActivity.runPosted0(activity); break; default: TransferInDetailActivity.runPosted1(activity); break; } }
}
