/*
 * Handles three click targets on the return screen. With kind 0 a click goes to the member-number
 * handler, with kind 1 to the member icon, and with any other kind to return-by-goods.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ReturnClickListener implements View.OnClickListener {
    public final int kind;
    public final ReturnActivity activity;

    public ReturnClickListener(ReturnActivity returnActivity, int i) {
        this.kind = i;
        this.activity = returnActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReturnActivity.onVipNoClick(activity, view);
                break;
            case 1:
                ReturnActivity.onVipIconClick(activity, view);
                break;
            default:
                ReturnActivity.onReturnByGoodsClick(activity, view);
                break;
        }
    }
}
