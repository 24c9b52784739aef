/*
 * Routes Kotlin function calls to three client editor handlers and returns each handler's result
 * to the caller.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.request.ClientBillCountResp;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ClientEditorFunction implements Function1 {
    // Selects which handler the value is forwarded to.
    public final int index;
    public final ClientEditorActivity activity;

    public ClientEditorFunction(ClientEditorActivity clientEditorActivity, int index) {
        this.index = index;
        this.activity = clientEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 and 2 both receive a List. Only the index tells them apart, so swapping the
        // two indices sends the same list to the wrong handler without any cast error.
        switch (this.index) {
            case 0:
                return ClientEditorActivity.getClient(this.activity, (List) obj);
            case 1:
                return ClientEditorActivity.getBill(this.activity, (ClientBillCountResp) obj);
            default:
                return ClientEditorActivity.onDataLoaded(this.activity, (List) obj);
        }
    }
}
