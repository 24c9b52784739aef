package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.InsertOperRoleRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.net.url.UrlConstant;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class RolePermissionsServiceKt {
    /**
     * If bit 0 of mask is set, url becomes the common url; a non-null marker throws first. This class
     * has no create() helper.
     */
    public static io.reactivex.Observable getOperRoleInfoDefault(RolePermissionsService rolePermissionsService, String url, CommonRequest commonRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOperRoleInfo");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return rolePermissionsService.getOperRoleInfo(requestUrl, commonRequest);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded unchanged.
     */
    public static io.reactivex.Observable getOperRoleOperDefault(RolePermissionsService rolePermissionsService, String url, CommonRequest commonRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOperRoleOper");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return rolePermissionsService.getOperRoleOper(requestUrl, commonRequest);
    }

    /**
     * The default is UrlConstant.getDomainAssistant2() followed by "InsertOperRoles", which is a
     * different base from the common url used by the two lookups above.
     */
    public static io.reactivex.Observable insertOperRoleDefault(RolePermissionsService rolePermissionsService, String url, InsertOperRoleRequest insertOperRoleRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insertOperRole");
        }
        String requestUrl = (mask & 1) != 0 ? ComposeUtils.concatStrings(UrlConstant.getDomainAssistant2(), "InsertOperRoles") : url;
        return rolePermissionsService.insertOperRole(requestUrl, insertOperRoleRequest);
    }
}
