package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.InsertOperRoleRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.net.url.UrlConstant;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class RolePermissionsServiceKt {
    /**
     * If bit 0 of i is set, str becomes the common url; a non-null obj throws first. This class
     * has no create() helper.
     */
    public static io.reactivex.Observable getOperRoleInfoDefault(RolePermissionsService rolePermissionsService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOperRoleInfo");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return rolePermissionsService.getOperRoleInfo(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str is forwarded unchanged.
     */
    public static io.reactivex.Observable getOperRoleOperDefault(RolePermissionsService rolePermissionsService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOperRoleOper");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return rolePermissionsService.getOperRoleOper(str3, commonRequest);
    }

    /**
     * The default is UrlConstant.getDomainAssistant2() followed by "InsertOperRoles", which is a
     * different base from the common url used by the two lookups above.
     */
    public static io.reactivex.Observable insertOperRoleDefault(RolePermissionsService rolePermissionsService, String str, InsertOperRoleRequest insertOperRoleRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insertOperRole");
        }
        String str3 = (i & 1) != 0 ? ComposeUtils.concatStrings(UrlConstant.getDomainAssistant2(), "InsertOperRoles") : str2;
        return rolePermissionsService.insertOperRole(str3, insertOperRoleRequest);
    }
}
