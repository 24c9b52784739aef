/*
 * Connects the buttons of a collar-use detail screen to their static handlers in
 * CollarUsedDetailActivity, with one listener instance for each button.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class CollarUsedClickListener implements View.OnClickListener {
    public final int kind;
    public final CollarUsedDetailActivity activity;

    /**
     * Kinds 0 to 5 select save, audit, print, branch select, memo and goods search in that order.
     * Every other value opens the shopping cart.
     */
    public CollarUsedClickListener(CollarUsedDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View param) {
        switch (this.kind) {
            case 0:
                CollarUsedDetailActivity.onSaveClicked(this.activity, param);
                return;
            case 1:
                CollarUsedDetailActivity.onAuditClicked(this.activity, param);
                return;
            case 2:
                CollarUsedDetailActivity.onPrintClicked(this.activity, param);
                return;
            case 3:
                CollarUsedDetailActivity.onSelectBranchClicked(this.activity, param);
                return;
            case 4:
                CollarUsedDetailActivity.showMemoDialog(this.activity, param);
                return;
            case 5:
                CollarUsedDetailActivity.onSearchGoodsClicked(this.activity, param);
                return;
            default:
                CollarUsedDetailActivity.onShoppingCartClicked(this.activity, param);
        }
    }
}
