/*
 * Creates YunShangApiService instances, exposes six URL strings held by its companion as static
 * methods, and supplies the url default for four calls. Each default helper throws on a non-null
 * marker. When mask bit 1 is set, it replaces url with the matching companion URL, the same value
 * the corresponding accessor returns. getSysSettingList and insertOrUpdateSysSetting return an
 * io.reactivex.Observable, while getCustExtInfo and updateCustExtInfo take a Continuation and
 * return Object.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest;
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest;
import com.garsavel.merchantassistant.net.response.CustInfoSetting;

/** Factory, URL accessors and default-argument helpers for {@link YunShangApiService}. */
public abstract class YunShangApiServiceKt {

    static {
        YunShangApiService.Companion companion = YunShangApiService.Companion;
    }

    /**
     * Returns the service built by the companion's create().
     */
    public static YunShangApiService createYunShangApiService() {
        return YunShangApiService.Companion.create();
    }

    /**
     * These accessors have names ending in Url, while the companion getters they call begin with
     * getGet; for example, getCustExtInfoUrl() returns getGetCustExtInfo().
     */
    public static String getCustExtInfoUrl() {
        return YunShangApiService.Companion.getGetCustExtInfo();
    }

    public static String getSysSettingListUrl() {
        return YunShangApiService.Companion.getGetSysSettingList();
    }

    /**
     * Returns the companion's insertDistributionOperationLog URL string unchanged.
     */
    public static String insertDistributionOperationLogUrl() {
        return YunShangApiService.Companion.getInsertDistributionOperationLog();
    }

    public static String insertOrUpdateSysSettingUrl() {
        return YunShangApiService.Companion.getInsertOrUpdateSysSetting();
    }

    /**
     * Returns the companion's searchDistributionOperationLog URL string unchanged.
     */
    public static String searchDistributionOperationLogUrl() {
        return YunShangApiService.Companion.getSearchDistributionOperationLog();
    }

    public static String updateCustExtInfoUrl() {
        return YunShangApiService.Companion.getUpdateCustExtInfo();
    }

    /**
     * Bit 1 of mask replaces url with the value getSysSettingListUrl() returns. Other bits are
     * ignored and the request passes through as given. A non-null marker always throws.
     */
    public static io.reactivex.Observable getSysSettingList$default(YunShangApiService yunShangApiService, String url, GetYunShangSettingRequest requestBody, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSysSettingList");
        }
        if ((mask & 1) != 0) {
            url = YunShangApiService.Companion.getGetSysSettingList();
        }
        return yunShangApiService.getSysSettingList(url, requestBody);
    }

    /**
     * With mask 1, url becomes the companion's getCustExtInfo value, the same one
     * getCustExtInfoUrl() returns. The request and Continuation pass through to the service.
     */
    public static Object getCustExtInfo$default(YunShangApiService yunShangApiService, String url, GetYunShangSettingRequest requestBody, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustExtInfo");
        }
        if ((mask & 1) != 0) {
            url = YunShangApiService.Companion.getGetCustExtInfo();
        }
        return yunShangApiService.getCustExtInfo(url, requestBody, continuation);
    }

    /**
     * An omitted URL becomes the value of insertOrUpdateSysSettingUrl(). No continuation is taken;
     * the io.reactivex.Observable result is returned directly.
     */
    public static io.reactivex.Observable insertOrUpdateSysSetting$default(YunShangApiService yunShangApiService, String url, InsertOrUpdateSysSettingRequest requestBody, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insertOrUpdateSysSetting");
        }
        if ((mask & 1) != 0) {
            url = YunShangApiService.Companion.getInsertOrUpdateSysSetting();
        }
        return yunShangApiService.insertOrUpdateSysSetting(url, requestBody);
    }

    /**
     * Applies the same default rule using the updateCustExtInfo URL. The request here is a
     * CustInfoSetting rather than a GetYunShangSettingRequest.
     */
    public static Object updateCustExtInfo$default(YunShangApiService yunShangApiService, String url, CustInfoSetting request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateCustExtInfo");
        }
        if ((mask & 1) != 0) {
            url = YunShangApiService.Companion.getUpdateCustExtInfo();
        }
        return yunShangApiService.updateCustExtInfo(url, request, continuation);
    }
}
