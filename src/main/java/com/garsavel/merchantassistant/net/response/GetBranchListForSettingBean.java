/*
 * Serializable branch entry for settings lists. It holds the branch id and name plus a duplex
 * branch id and a product code, each a plain string with a getter and setter.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding or
 * renaming a field changes that id and makes earlier serialized copies unreadable.
 */
public class GetBranchListForSettingBean implements Serializable {

    private String BranchId;
    private String BranchName;
    private String BranchIdForDuplex;
    private String ProductCodeForMerchantAssistant;

    public String getBranchId() {
        return BranchId;
    }

    public String getBranchIdForDuplex() {
        return BranchIdForDuplex;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getProductCodeForMerchantAssistant() {
        return ProductCodeForMerchantAssistant;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBranchIdForDuplex(String branchIdForDuplex) {
        BranchIdForDuplex = branchIdForDuplex;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setProductCodeForMerchantAssistant(
            String productCodeForMerchantAssistant) {
        ProductCodeForMerchantAssistant = productCodeForMerchantAssistant;
    }
}
