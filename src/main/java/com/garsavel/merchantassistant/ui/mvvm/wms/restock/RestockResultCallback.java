package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

// Groups several callbacks on the restock view model; id picks the body that runs.
public final class RestockResultCallback implements Callback {
    public final int id;
    public final RestockViewModel viewModel;

    public RestockResultCallback(RestockViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void callBack(Object obj) {
        // The argument type depends on id: 0 expects androidx.activity.result.ActivityResult and any other id a DetailBean. A
        // mismatched object throws ClassCastException here.
        switch (this.id) {
            case 0:
                RestockScreenKt.onRestockResult(this.viewModel, (androidx.activity.result.ActivityResult) obj);
                return;
            default:
                RestockScreenKt.onDetailSelected(this.viewModel, (DetailBean) obj);
                return;
        }
    }
}
