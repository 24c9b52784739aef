/*
 * Forwards two callbacks to static handlers of TransferRequestDetailAty. callBack casts its
 * argument to ActivityResult and passes it to onMemoResult. callback passes an integer straight to
 * scrollToErrorItem. The two method names differ only in letter case.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class TransferRequestDetailCallbacks implements Callback, CheckErrorMsgHelper.CheckErrorCallback {
    public final TransferRequestDetailAty activity;

    public TransferRequestDetailCallbacks(TransferRequestDetailAty transferRequestDetailAty) {
        this.activity = transferRequestDetailAty;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        TransferRequestDetailAty.onMemoResult(this.activity, (ActivityResult) obj);
    }

    @Override // com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper.CheckErrorCallback
    public final void callback(int i) {
        // The integer from the error check is handed on unchanged as the item to scroll to.
        TransferRequestDetailAty.scrollToErrorItem(this.activity, i);
    }
}
