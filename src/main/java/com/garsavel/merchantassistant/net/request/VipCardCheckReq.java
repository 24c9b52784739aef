/*
 * Mutable request carrying branch, card type, pay type and VipNo strings, each read and written
 * through its own getter and setter. Fields inherited from RowBaseReq come along with them.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * describe 会员卡检测
 */

public class VipCardCheckReq extends RowBaseReq {

    /**
     * No constructor is declared, so a new instance has all four fields null until the setters
     * run.
     */
    private String BranchNo;
    private String CardType;
    private String PayType;
    private String VipNo;

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCardType() {
        return CardType;
    }

    public String getPayType() {
        return PayType;
    }

    public String getVipNo() {
        return VipNo;
    }

    public void setBranchNo(String BranchNo) {
        this.BranchNo = BranchNo;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public void setVipNo(String VipNo) {
        this.VipNo = VipNo;
    }
}
