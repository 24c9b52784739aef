package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Runs one of two goods editor actions when posted or executed as a Runnable, with the action
 * chosen by index.
 */
public final class GoodsEditorRunnable implements Runnable {
    // Selects which handler is run.
    public final int index;
    public final GoodsEditorActivity activity;

    public GoodsEditorRunnable(GoodsEditorActivity goodsEditorActivity, int index) {
        this.index = index;
        this.activity = goodsEditorActivity;
    }

    @Override
    public final void run() {
        // Every index other than 0 ends up in the finish handler.
        switch (this.index) {
            case 0:
                GoodsEditorActivity.onPriceOrSupplyChanged(this.activity);
                return;
            default:
                GoodsEditorActivity.finish(this.activity);
                return;
        }
    }
}
