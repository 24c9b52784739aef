/*
 * Lets one object answer three callbacks for PromotionSearchActivity: a date-range pick, a goods
 * pick and an activity result for the promotion type. Each method casts its payload where needed
 * and forwards it, with the activity first, to the matching static handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

public final class FreshButtonClickListener implements Callback, DateDialog.CallBack, ActivityResultCallback {
    public final PromotionSearchActivity activity;

    public FreshButtonClickListener(PromotionSearchActivity promotionSearchActivity) {
        this.activity = promotionSearchActivity;
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.DateDialog.CallBack
    public void back(String str, String str2) {
        PromotionSearchActivity.onDateSelected(this.activity, str, str2);
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        // The payload is cast to DetailBean, so any other type throws ClassCastException.
        PromotionSearchActivity.onGoodsSelected(this.activity, (DetailBean) obj);
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result is cast to ActivityResult, so the launcher must be registered with a contract
        // that yields that type.
        PromotionSearchActivity.onPromotionTypeResult(this.activity, (ActivityResult) obj);
    }
}
