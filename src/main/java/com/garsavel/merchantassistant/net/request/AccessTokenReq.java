/*
 * Gathers the values for an access-token request. Branch, customer, user and device values come in
 * through setters. Device model, product id, the fresh-scale flag and the phone-capability flag
 * are fixed when the object is built. Field initializers run in declaration order before the empty
 * constructor, so isPhone and the static lookups run on every construction.
 */
package com.garsavel.merchantassistant.net.request;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;

import com.blankj.utilcode.util.Utils;

public class AccessTokenReq {
    private String BranchName; //门店名称
    private String BranchNo;  //门店编码
    private String BrandName;
    private String CustId;
    private final String BrandModel = Build.MODEL;
    private String GrantType = "1";
    private String Imei;
    private String ProductType;
    /**
     * Fixed at construction, so a later change to the fresh-weigh setting does not update a
     * request that already exists.
     */
    private final String ProductModel = FreshWeighConfig.isFreshWeight() ? "0" : null; // 生鲜秤版传0，否则为null
    private String UserNo;
    /**
     * isPhone runs during field initialization, so Utils.getApp() must already be
     * usable whenever this class is instantiated.
     */
    private final int phoneIntelligentFlag = isPhone(); // 1：有电话功能，2：无电话功能
    private final String ProductId = ErpVersionType.getVersionType();

    /**
     * Returns 1 when getPhoneType reports any type other than PHONE_TYPE_NONE, such as a GSM
     * device, and 2 for a device with no telephony radio type.
     */
    private int isPhone() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE ? 1 : 2;
    }

    public AccessTokenReq() {
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCustId() {
        return CustId;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    /**
     * Overrides the default "1"; passing null leaves the field null.
     */
    public void setGrantType(String grantType) {
        GrantType = grantType;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setUserNo(String userNo) {
        UserNo = userNo;
    }
}
