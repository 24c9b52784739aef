/*
 * Fills in any omitted version arguments from the yunFanSP preferences, then passes them to
 * LoginService.login and returns its Observable.
 */
package com.garsavel.merchantassistant.net.yunfan.service;

import com.garsavel.merchantassistant.net.yunfan.bean.LoginRequest;

import com.blankj.utilcode.util.SPUtils;
import io.reactivex.Observable;

public abstract class YunFanServiceFactory {
    public static Observable login(
            LoginService loginService,
            LoginRequest loginRequest,
            String businessVersion,
            String archivesVersion,
            int mask,
            Object marker
    ) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
        // Bit 2 marks businessVersion as omitted and bit 4 marks archivesVersion. For example,
        // mask 6 replaces both with their stored values, or "1" when nothing is stored, while mask
        // 0 passes the caller's values unchanged.
        if ((mask & 2) != 0) {
            businessVersion = SPUtils.getInstance("yunFanSP").getString("businessVersion", "1");
        }
        if ((mask & 4) != 0) {
            archivesVersion = SPUtils.getInstance("yunFanSP").getString("archivesVersion", "1");
        }
        return loginService.login(loginRequest, businessVersion, archivesVersion);
    }
}
