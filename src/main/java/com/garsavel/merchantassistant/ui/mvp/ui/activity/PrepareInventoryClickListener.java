/*
 * Gives PrepareInventoryDetailActivity one click-listener class for its buttons. Each instance
 * carries a mode that picks which static handler on the activity receives the click.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class PrepareInventoryClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as the activity, so the handlers receive it without a cast.
     */
    public final PrepareInventoryDetailActivity host;

    public PrepareInventoryClickListener(PrepareInventoryDetailActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 5 map to one handler each. Mode 6 and any other value, including negative
        // ones, reach onGoodsLocationClick.
        switch (mode) {
            case 0:
                PrepareInventoryDetailActivity.onGoodsLocationInputClick(host, view);
                return;
            case 1:
                PrepareInventoryDetailActivity.onAddGoodsClick(host, view);
                return;
            case 2:
                PrepareInventoryDetailActivity.onShareClick(host, view);
                return;
            case 3:
                PrepareInventoryDetailActivity.onSaveClick(host, view);
                return;
            case 4:
                PrepareInventoryDetailActivity.onUpdateGoodsLocationClick(host, view);
                return;
            case 5:
                PrepareInventoryDetailActivity.onBranchClick(host, view);
                return;
            default:
                PrepareInventoryDetailActivity.onGoodsLocationClick(host, view);
        }
    }

}
