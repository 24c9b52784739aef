/*
 * RxJava mapping step that passes the incoming list to one of three LoginModel save methods,
 * chosen by caseIndex, and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import java.util.List;

import io.reactivex.functions.Function;

public final class LoginModelApplyFunction implements Function {
    public final int caseIndex;
    public final LoginModel model;

    public LoginModelApplyFunction(LoginModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object apply(Object settings) {
        switch (caseIndex) {
            case 0:
                return model.saveSystemSettings((List) settings);
            case 1:
                return model.saveOperators((List) settings);

            // Any index other than 0 or 1 saves operator grants.
            default:
                return model.saveOperGrants((List) settings);
        }
    }
}
