/*
 * Holds one HttpResult for two callbacks. apply() either caches a user function id from a String
 * or records a save error from a Throwable. subscribe() completes and starts a login with the
 * passed h_2.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import app.defaults.h_2;
import app.defaults.i_2;
import io.reactivex.functions.Function;

public final class LoginResultMapper implements Function, i_2 {
    public final int caseIndex;
    public final HttpResult result;

    public LoginResultMapper(HttpResult result, int caseIndex) {
        this.caseIndex = caseIndex;
        this.result = result;
    }

    @Override
    public Object apply(Object authInfo) {
        switch (caseIndex) {
            case 0:
                return LoginModel.cacheUserFunctionId(result, (String) authInfo);

            // Every index except 0 treats the argument as a Throwable, so index 2 also lands here
            // if apply() is called.
            default:
                return LoginModel.logUserFunctionsSaveError(result, (Throwable) authInfo);
        }
    }

    @Override
    public void subscribe(h_2 emitter) {
        // Only index 2 uses YuYunLoginModel; 0, 1 and every other index go to YunFanLoginModel.
        switch (caseIndex) {
            case 2:
                YuYunLoginModel.completeAndStartLogin(result, emitter);
                break;

            default:
                YunFanLoginModel.completeAndStartLogin(result, emitter);
                break;
        }
    }
}
