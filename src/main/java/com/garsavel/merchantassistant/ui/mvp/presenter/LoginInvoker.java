/*
 * Exposes six LoginPresenter step methods as Function1 values bound to one presenter and selected
 * by kind. invoke casts its argument to the type the chosen step expects and returns that step's
 * result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoginInvoker implements Function1 {
    public final int kind;
    public final LoginPresenter presenter;

    public LoginInvoker(LoginPresenter loginPresenter, int i) {
        this.kind = i;
        this.presenter = loginPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 are explicit, and 5 or any other value reaches downloadOperGrantStep. Kinds
        // 1, 4 and the default all take a List, so picking the wrong one of them still passes the
        // cast but runs a different step.
        switch (this.kind) {
            case 0:
                return LoginPresenter.checkSqlForXiaoWaStep(this.presenter, (String) obj);
            case 1:
                return LoginPresenter.completeDataSync(this.presenter, (List) obj);
            case 2:
                return LoginPresenter.getUserFunctionsStep(this.presenter, (Serializable) obj);
            case 3:
                return LoginPresenter.downloadOperatorStep(this.presenter, (HttpResult) obj);
            case 4:
                return LoginPresenter.downloadSystemConfigStep(this.presenter, (List) obj);
            default:
                return LoginPresenter.downloadOperGrantStep(this.presenter, (List) obj);
        }
    }
}
