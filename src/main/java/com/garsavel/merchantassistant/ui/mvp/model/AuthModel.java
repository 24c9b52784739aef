/*
 * Builds and sends the access-token request used to sign in. getAccessToken first validates the
 * customer id and then picks an endpoint URL by ERP version. It fills an AccessTokenReq from app
 * and device settings plus the given credentials and passes the absolute URL together with the
 * request to Api.getAccessToken.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.os.Build;

import app.config.AuthInfo;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AccessTokenReq;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity;

public class AuthModel extends BaseModel {

    private final Api mApi;

    public AuthModel(Api mApi) {
        this.mApi = mApi;
    }

    public io.reactivex.Observable<HttpResult<String>> getAccessToken(String userName, String passWord) {
        // This check runs before the request is built, and AppHelper.getCustId() is read a second
        // time below to fill the request itself.
        AuthInfo.checkCustId(AppHelper.getCustId());
        String url = "https://shopservice.cloud.merchant-vendor.example/api/MerchantAssistantApi/";
        // When ErpVersionType.erpIsXiaoWa() is true, the alternate host replaces the default one;
        // otherwise the default URL stands.
        if (ErpVersionType.erpIsXiaoWa()) {
            url = "http://xw.tyun.merchant-vendor.example:7999/DWTAPI/api/";
        }

        AccessTokenReq req = new AccessTokenReq();
        req.setUserNo(userName);
        req.setCustId(AppHelper.getCustId());
        req.setBranchNo(AppHelper.getShopCode());
        req.setImei(SettingsHolder.settings.getEquipmentId());

        // inventory mode reports its own product type
        if (InventoryEntryDetailActivity.getInventoryModel()) {
            req.setProductType("15");
        } else {
            req.setProductType("14");
        }
        // The password argument is carried in the grantType field, and brandName takes the device
        // manufacturer string from Build.
        req.setGrantType(passWord);
        req.setBrandName(Build.MANUFACTURER);
        return mApi.getAccessToken(url, req);
    }
}
