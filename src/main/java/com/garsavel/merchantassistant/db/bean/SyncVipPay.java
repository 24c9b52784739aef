/*
 * Plain holder for one member-card payment record: order number, card, store, cashier, amount
 * paid, encrypted balance, consumption way and member balance. It has no persistence or validation
 * logic of its own; values go in through the full constructor or the setters and come out through
 * the getters.
 */
package com.garsavel.merchantassistant.db.bean;

public class SyncVipPay {
    /**
     * Boxed Long so an id can be absent (null), as it is after the no-argument constructor.
     */
    Long id;
    private String OrderNo;  //订单号
    private String CardNo;  //会员卡号
    private String BranchNo;  //门店号
    private String CashierNo;  //收银机号
    private double PayAmt;   //支付金额
    /**
     * Kept apart from vipBalance; nothing in this class derives one from the other.
     */
    private String EncryptBalance;				//加密后的余额
    private String SaleWay;//消费方式
    private String vipBalance;//会员余额

    /**
     * Parameters follow the field order, so swapping two String arguments compiles silently; check
     * the order at call sites.
     */
    public SyncVipPay(Long id, String orderNo, String cardNo, String branchNo, String cashierNo, double payAmt, String encryptBalance, String saleWay, String vipBalance) {
        this.id = id;
        OrderNo = orderNo;
        CardNo = cardNo;
        BranchNo = branchNo;
        CashierNo = cashierNo;
        PayAmt = payAmt;
        EncryptBalance = encryptBalance;
        SaleWay = saleWay;
        this.vipBalance = vipBalance;
    }
    public String getBranchNo() {
        return BranchNo;
    }

    public String getCardNo() {
        return CardNo;
    }

    public String getCashierNo() {
        return CashierNo;
    }

    public String getEncryptBalance() {
        return EncryptBalance;
    }

    public Long getId() {
        return id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public double getPayAmt() {
        return PayAmt;
    }

    public String getSaleWay() {
        return SaleWay;
    }

    public String getVipBalance() {
        return vipBalance;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public void setCashierNo(String cashierNo) {
        CashierNo = cashierNo;
    }

    public void setEncryptBalance(String encryptBalance) {
        EncryptBalance = encryptBalance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setPayAmt(double payAmt) {
        PayAmt = payAmt;
    }

    public void setSaleWay(String saleWay) {
        SaleWay = saleWay;
    }

    public void setVipBalance(String vipBalance) {
        this.vipBalance = vipBalance;
    }

    /**
     * Leaves id and every String null and PayAmt at 0.0 until the setters run.
     */
    public SyncVipPay() {
    }


}
