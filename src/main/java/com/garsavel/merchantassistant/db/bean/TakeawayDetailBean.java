/*
 * Holds one takeaway order as a serializable bundle of plain fields: amounts and fees as doubles,
 * and identifiers, contact details, dates and status as strings. Four lists hold order lines,
 * payments, refund records and refund parameters. Each starts as an empty ArrayList, so its getter
 * returns a non-null list until a setter stores null. The one computed member, getOperateNo, uses
 * the isXQOrder flag to pick which order number to use. Java serialization of an instance succeeds
 * only if the list element types and their contents are serializable too.
 */
package com.garsavel.merchantassistant.db.bean;

import com.garsavel.merchantassistant.net.response.OrderRefund;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TakeawayDetailBean implements Serializable {

    private String code;
    /**
     * Amount, TotalAmount and the fee fields are stored independently; nothing in this class
     * derives one from another.
     */
    private double Amount;
    private String SheetNo;
    private String DeliveryMode;
    private String ContactTel;
    private String Linkman;
    private String Memo;
    private String Status;
    private String CreateDate;
    private String DeliveryDate;
    private double TotalAmount;
    private String SerialNumber;
    private String Payments;
    private String Address;
    private double DeliveryFee;
    /**
     * setDetailList stores the caller's list itself, so later changes made through that reference
     * show up here.
     */
    private List<DetailList> DetailList = new ArrayList<>();
    private String extInfo;// 说明
    private double platformServiceFee;// 平台服务费
    private double actShopFee;
    private List<TakeawayPayBean> PayList = new ArrayList<>();
    /**
     * False until setCancelOrder changes it; the getter isCancelOrder appears to bean tools as a
     * property named cancelOrder.
     */
    private boolean isCancelOrder = false;
    private String thirdOrderId; // 三方订单ID
    private String WMName;                      //外卖平台
    // 指定配送时间
    private String specifiedDeliveryTime;
    private List<OrderRefund> orderRefundVoLists = new ArrayList<>();
    // 退款参数
    private List<TakeawayRefundOrder> RefundOrders = new ArrayList<>();
    private String RefundSheetNo;// 退单编号
    // 餐盒费
    private double packFee;
    /**
     * Defaults to false, so getOperateNo returns SheetNo until setXQOrder(true) is called.
     */
    private boolean isXQOrder;


    public double getActShopFee() {
        return actShopFee;
    }

    public String getAddress() {
        return Address;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCode() {
        return code;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public String getDeliveryMode() {
        return DeliveryMode;
    }

    /**
     * Returns the live list, not a copy, so adding lines through it changes this order.
     */
    public List<com.garsavel.merchantassistant.db.bean.DetailList> getDetailList() {
        return DetailList;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getLinkman() {
        return Linkman;
    }

    public String getMemo() {
        return Memo;
    }

    public String getOperateNo() {

        // With isXQOrder true, SheetNo "S1" and thirdOrderId "T9", the result is "T9"; with the
        // flag false it is "S1". Neither branch falls back to the other field when the chosen one
        // is null.
        if (isXQOrder()) {
            return getThirdOrderId();
        } else {
            return getSheetNo();
        }
    }

    public List<OrderRefund> getOrderRefundVoLists() {
        return orderRefundVoLists;
    }

    public double getPackFee() {
        return packFee;
    }

    public List<TakeawayPayBean> getPayList() {
        return PayList;
    }

    public String getPayments() {
        return Payments;
    }

    public double getPlatformServiceFee() {
        return platformServiceFee;
    }

    public List<TakeawayRefundOrder> getRefundOrders() {
        return RefundOrders;
    }

    public String getRefundSheetNo() {
        return RefundSheetNo;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSpecifiedDeliveryTime() {
        return specifiedDeliveryTime;
    }

    public String getStatus() {
        return Status;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public String getWMName() {
        return WMName;
    }

    public boolean isCancelOrder() {
        return isCancelOrder;
    }

    public boolean isXQOrder() {
        return isXQOrder;
    }

    public void setActShopFee(double actShopFee) {
        this.actShopFee = actShopFee;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCancelOrder(boolean cancelOrder) {
        isCancelOrder = cancelOrder;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public void setDeliveryFee(double deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public void setDeliveryMode(String deliveryMode) {
        DeliveryMode = deliveryMode;
    }

    /**
     * Null is stored as given, after which getDetailList returns null instead of an empty list.
     */
    public void setDetailList(List<com.garsavel.merchantassistant.db.bean.DetailList> detailList) {
        DetailList = detailList;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * Replaces the list reference outright; passing null makes getOrderRefundVoLists return null.
     */
    public void setOrderRefundVoLists(List<OrderRefund> orderRefundVoLists) {
        this.orderRefundVoLists = orderRefundVoLists;
    }

    public void setPackFee(double packFee) {
        this.packFee = packFee;
    }

    /**
     * Stores the caller's list itself; null is accepted and then returned by getPayList.
     */
    public void setPayList(List<TakeawayPayBean> payList) {
        PayList = payList;
    }

    public void setPayments(String payments) {
        Payments = payments;
    }

    public void setPlatformServiceFee(double platformServiceFee) {
        this.platformServiceFee = platformServiceFee;
    }

    /**
     * Same reference rule as the other list setters: the given list, or null, is kept as is.
     */
    public void setRefundOrders(List<TakeawayRefundOrder> refundOrders) {
        RefundOrders = refundOrders;
    }

    public void setRefundSheetNo(String refundSheetNo) {
        RefundSheetNo = refundSheetNo;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setSpecifiedDeliveryTime(String specifiedDeliveryTime) {
        this.specifiedDeliveryTime = specifiedDeliveryTime;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setWMName(String WMName) {
        this.WMName = WMName;
    }

    /**
     * Changing this flag switches which field getOperateNo returns; java.beans naming exposes it
     * as the property XQOrder.
     */
    public void setXQOrder(boolean XQOrder) {
        isXQOrder = XQOrder;
    }

}
