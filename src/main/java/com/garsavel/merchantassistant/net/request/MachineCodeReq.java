/*
 * Device description request with a signature, a device id, a branch, the phone model, system and
 * app versions, and screen size, all strings with setters. It does not extend RowBaseReq, unlike
 * the other requests here.
 */
package com.garsavel.merchantassistant.net.request;

public class MachineCodeReq {
    /**
     * sig and BranchNO start as empty strings, so their getters return non-null until set
     * otherwise. The other fields start null.
     */
    private String sig = "";
    private String Imei;
    /**
     * The name is spelled BranchNO with a capital O, and its getter and setter follow that
     * spelling.
     */
    private String BranchNO = "";
    private String PhoneModel;
    private String SystemVersion;
    private String AppVersion;
    private String ScreenSize;

    public String getAppVersion() {
        return AppVersion;
    }

    public String getBranchNO() {
        return BranchNO;
    }

    public String getImei() {
        return Imei;
    }

    public String getPhoneModel() {
        return PhoneModel;
    }

    public String getScreenSize() {
        return ScreenSize;
    }

    public String getSig() {
        return sig;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setBranchNO(String branchNO) {
        BranchNO = branchNO;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public void setPhoneModel(String phoneModel) {
        PhoneModel = phoneModel;
    }

    public void setScreenSize(String screenSize) {
        ScreenSize = screenSize;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }
}
