package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import com.garsavel.merchantassistant.base.BaseActivity;

// Groups several no-argument lambdas; id picks the body that runs.
public final class RestockActionProvider implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Object target;

    public RestockActionProvider(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 cast target to BaseActivity; any other id casts it to kotlin.jvm.functions.Function0, so the
        // target's type must match the id.
        switch (this.id) {
            case 0:
                return RestockDetailScreenKt.onDetailBack((BaseActivity) this.target);
            case 1:
                return RestockScreenKt.onRestockBack((BaseActivity) this.target);
            default:
                return RestockDetailScreenKt.invokeDetailAction((kotlin.jvm.functions.Function0) this.target);
        }
    }
}
