/*
 * Holds one cashier's record: id, name, password, a special flag, and three discount or amount
 * limits, all kept as strings. It extends BaseDBBean and is Serializable. PosCashierDao fills it
 * through the seven-argument constructor when reading rows, and through the setters when
 * refreshing. Only getCashierName alters the stored value on the way out; every other getter
 * returns its field as it is.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

/**
 * 收银员数据
 */
public class PosCashier extends BaseDBBean implements Serializable{
    /**
     * A fixed value keeps serialized instances readable after class edits that leave this number
     * unchanged.
     */
    private static final long serialVersionUID = 8892723128053609547L;
    /**
     * 收银员ID，主键，唯一 【必填】
     */
    private String CashierId;
    /**
     * 收银员姓名
     */
    private String CashierName;
    /**
     * 收银员密码【可空】
     */
    private String CashierPw;
    /**
     * 特别标识 【可空】
     */
    private String SpecFlag;
    /**
     * 收银员允许给予的折扣限制 单次打折不低于 【可空】
     */
    private String DctLimitedGrant;
    /**
     * 收银员允许给予的金额限制 单次优惠额不超过 【可空】
     */
    private String AmtLimitedGrant;
    /**
     * 收银员允许给予的折扣限制 允许单品打折不低于 【可空】
     */
    private String ProdDctLimitedGrant;
    /**
     * Parameter order matches the column ordinals 0 to 6 that PosCashierDao.readEntity supplies.
     */
    public PosCashier(String cashierId, String cashierName, String cashierPw, String specFlag, String dctLimitedGrant, String amtLimitedGrant, String prodDctLimitedGrant) {
        CashierId = cashierId;
        CashierName = cashierName;
        CashierPw = cashierPw;
        SpecFlag = specFlag;
        DctLimitedGrant = dctLimitedGrant;
        AmtLimitedGrant = amtLimitedGrant;
        ProdDctLimitedGrant = prodDctLimitedGrant;
    }
    public PosCashier() {
    }
    public String getAmtLimitedGrant() {
        return AmtLimitedGrant;
    }
    public String getCashierId() {
        return CashierId;
    }
    public String getCashierName() {
        // Null or empty gives "", anything else is trimmed, so " A1 " becomes "A1". PosCashierDao
        // binds this getter's result, so a saved name is written back trimmed and a null name is
        // stored as "" instead of NULL.
        return CashierName == null || CashierName.length() == 0 ? "" : CashierName.trim();
    }
    public String getCashierPw() {
        return CashierPw;
    }
    public String getDctLimitedGrant() {
        return DctLimitedGrant;
    }
    public String getProdDctLimitedGrant() {
        return ProdDctLimitedGrant;
    }

    public String getSpecFlag() {
        return SpecFlag;
    }

    public void setAmtLimitedGrant(String amtLimitedGrant) {
        AmtLimitedGrant = amtLimitedGrant;
    }

    public void setCashierId(String cashierId) {
        CashierId = cashierId;
    }

    /**
     * Stores the raw value; trimming happens only when the name is read.
     */
    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public void setCashierPw(String cashierPw) {
        CashierPw = cashierPw;
    }

    public void setDctLimitedGrant(String dctLimitedGrant) {
        DctLimitedGrant = dctLimitedGrant;
    }

    public void setProdDctLimitedGrant(String prodDctLimitedGrant) {
        ProdDctLimitedGrant = prodDctLimitedGrant;
    }

    public void setSpecFlag(String specFlag) {
        SpecFlag = specFlag;
    }
}
