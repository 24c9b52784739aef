/*
 * Models one order record together with code tables for order sources and order states. The static
 * String pairs link a source code to a display label, and the int/String pairs link a numeric
 * state to its label. Nothing in the class joins these constants to the instance fields, so any
 * matching against status or type is the caller's. Each instance also holds two lists: its items
 * as XddRetailEntry objects and its refunds as OrderRefund objects. Objects are built either empty
 * and filled by setters, or in one step by the long constructor, which leaves both lists null.
 */
package com.garsavel.merchantassistant.net.response;

import java.util.List;

public class XddRetail {
    /**
     * 饿了么
     */
    public static final String E_PAY = "E_PAY";
    /**
     * Code and label live in separate constants, and no method here maps a code to its label or
     * back. A new source therefore needs both constants declared side by side.
     */
    public static final String NAME_E_PAY = "饿了么";
    /**
     * 美团外卖订单
     */
    public static final String MEITUAN_PAY ="MEITUAN_PAY";
    public static final String NAME_MEITUAN_PAY ="美团外卖";
    /**
     * These two short labels have no code constant of their own. Each is a prefix of a longer
     * label in this class, so a contains or startsWith check with the short label also matches the
     * longer one.
     */
    public static final String NAME_BAIDU_PAY_1 ="百度";
    public static final String NAME_MEITUAN_PAY_1 ="美团";

    /**
     * 美团ERP订单
     */
    public static final String MEITUAN_ERP ="MEITUAN_ERP";
    public static final String NAME_MEITUAN_ERP ="新美大";
    /**
     * 百度外卖订单
     */
    public static final String BAIDU_PAY ="BAIDU_PAY";
    public static final String NAME_BAIDU_PAY ="百度外卖";

    /**
     * 百度ERP订单
     */
    public static final String BAIDU_ERP ="BAIDU_ERP";
    /**
     * 百度认证
     */
    public static final String BAIDU_AUTH  ="BAIDU_AUTH";
    /**
     * Like the two constants above it, E_AUTH_PAY has no label constant paired with it.
     */
    public static final String E_AUTH_PAY  ="E_AUTH_PAY";

    /**
     *商家状态
     */
    /**
     * 已接单
     */

    public static final String STRING_OUTORDER_TYPE4 ="已接单";
    public static final int OUTORDER_TYPE4=4;
    /**
     * 未接单
     */
    public static final String STRING_OUTORDER_TYPE3 ="未接单";
    public static final int OUTORDER_TYPE3=3;
    /**
     * 商家拒单
     */
    public static final String STRING_OUTORDER_TYPE9 ="已拒单";

    public static final int OUTORDER_TYPE9 =9;
    /**
     * 商家出单成功
     */
    public static final String STRING_OUTORDER_TYPE8 ="已完成";
    public static final int OUTORDER_TYPE8 =8;

    /**
     * Codes 12 and 13 carry the same label text. Turning a label back into a code cannot tell them
     * apart, so match on the int instead.
     */
    public static final String STRING_OUTORDER_TYPE12 ="退款中";
    public static final int OUTORDER_TYPE12 =12;
    /**
     *
     * 商家退款完成
     */
    public static final String STRING_OUTORDER_TYPE11 ="已退款";
    public static final int OUTORDER_TYPE11 =11;

    public static final String STRING_OUTORDER_TYPE13 ="退款中";
    public static final int OUTORDER_TYPE13 =13;
    /**
     *
     * 商家订单取消拒绝
     */
    public static final String STRING_OUTORDER_TYPE10 ="拒退款";
    public static final int OUTORDER_TYPE10 =10;

    /**
     * 配送中
     */
    public static final String STRING_OUTORDER_TYPE6 ="配送中";
    public static final int OUTORDER_TYPE6 =6;
    /**
     * 订单已删除
     */
    public static final String STRING_OUTORDER_TYPE1_ ="删除";
    /**
     * The only negative code here; its name ends in an underscore rather than a digit.
     */
    public static final int OUTORDER_TYPE1_ =-1;

    /**
     *主键id
     */
    private String id;//主键id

    /**
     * The fee and total fields of this class are all doubles, so adding them carries binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004. Round before display or comparison.
     */
    private double actPlatformFee;

    private double actShopFee;
    /**
     * 下单备注
     */

    private String caution;
    /**
     * 订单创建日期
     */

    private String createDate;

    /**
     * 用户ID
     */
    private int creatorId;

    /**
     * Kept as raw text, as is extrasJson below. Nothing in this class parses either one, so any
     * structure inside must be read by the caller.
     */
    private String detail;
    /**
     * 距离
     */
    private String distance;

    private String extrasJson;
    /**
     * 发票状态
     */
    private int hasInvoiced;

    /**
     * 发票抬头
     */
    private String invoiceTitle;
    /**
     * 是否第三方配送
     */
    private int isThirdShipping;

    /**
     * Latitude, longitude and distance are Strings, so they must be parsed before any arithmetic.
     * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    private String latitude;

    private String longitude;
    private int modifierId;
    /**
     * Dates are stored as text exactly as given, with no format check. Sorting them as Strings
     * orders them correctly only if every value shares one zero-padded layout.
     */
    private String modifyDate;
    /**
     * 订单应付金额
     */
    private double originalPrice;
    /**
     * 包装费
     */

    private double packingFee;
    /**
     * 餐盒数量
     */

    private int packingNum;
    /**
     * 支付方式
     */

    private String payType;
    /**
     * 平台服务费
     */

    private double platformServiceFee;
    /**
     * 收货人地址
     */
    private String recipientAddress;
    /**
     * 收货人姓名
     */
    private String recipientName;
    /**
     * 收货人联系方式
     */

    private String recipientPhone;

    private int serialNumber;
    /**
     * 配送人联系方式
     */

    private String shipperPhone;
    /**
     * 配送费
     */

    private double shippingFee;

    private int shopAdminId;

    /**
     * 商家id
     */
    private int shopId;
    /**
     * 商家实收总额
     */
    private double shopReceiptAmount;
    /**
     * 指定配送时间
     */

    private String specifiedDeliveryTime;
    /**
     * 订单状态
     */

    private int status;

    /**
     * Free text held beside the int status; nothing here keeps the two consistent.
     */
    private String statusRemark;

    private int storeId;
    /**
     * 发票抬头税号
     */

    private String taxerId;
    /**
     * 订单类型
     */

    private int terminalType;

    /**
     * A String, while serialNumber is an int; comparing or sorting them together needs a
     * conversion first.
     */
    private String thirdDaySeq;
    /**
     * 第三方订单id
     */
    private String thirdOrderId;
    /**
     * 第三方订单取餐号
     */

    private String thirdOrderIdView;
    /**
     * 订单总额
     */

    private double total;

    private String wmCode;
    /**
     * 平台类型
     */

    private int wmTypeId;
    /**
     * Null on a no-arg object until setUploadErrorMsg or the long constructor supplies it.
     */
    private String uploadErrorMsg;
    /**
     * TransFlag and Sheet_status start at 0 both here and in the no-arg constructor. Unlike the
     * other fields they begin with a capital letter, which matters in the long constructor.
     */
    private int TransFlag=0;
    private int Sheet_status=0;

    private String wmName;
    private  String type;
    /**
     * Starts false and is not among the long constructor's parameters, so only setReturnOGG
     * changes it.
     */
    private boolean returnOGG  =false;
    /**
     * A single String rather than a list. The long constructor takes it as its last argument,
     * apart from orderRefundVoLists.
     */
    private String refundIds; //退货单id



    /**
     * Neither constructor assigns this list or orderItems, so both stay null until their setters
     * run, and loops over them need a null check.
     */
    private List<OrderRefund> orderRefundVoLists;

    private List<XddRetailEntry> orderItems;

    public double getActPlatformFee() {
        return actPlatformFee;
    }

    public double getActShopFee() {
        return actShopFee;
    }

    public String getCaution() {
        return caution;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistance() {
        return distance;
    }

    public String getExtrasJson() {
        return extrasJson;
    }

    public int getHasInvoiced() {
        return hasInvoiced;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getIsThirdShipping() {
        return isThirdShipping;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getModifierId() {
        return modifierId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPackingFee() {
        return packingFee;
    }

    public int getPackingNum() {
        return packingNum;
    }

    public String getPayType() {
        return payType;
    }

    public double getPlatformServiceFee() {
        return platformServiceFee;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public int getShopAdminId() {
        return shopAdminId;
    }

    public int getShopId() {
        return shopId;
    }

    public double getShopReceiptAmount() {
        return shopReceiptAmount;
    }

    public String getSpecifiedDeliveryTime() {
        return specifiedDeliveryTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTaxerId() {
        return taxerId;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public String getThirdDaySeq() {
        return thirdDaySeq;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public String getThirdOrderIdView() {
        return thirdOrderIdView;
    }

    public double getTotal() {
        return total;
    }

    public String getWmCode() {
        return wmCode;
    }

    public int getWmTypeId() {
        return wmTypeId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * order's items.
     */
    public List<XddRetailEntry> getOrderItems() {
        return orderItems;
    }

    public void setActPlatformFee(double actPlatformFee) {
        this.actPlatformFee = actPlatformFee;
    }

    public void setActShopFee(double actShopFee) {
        this.actShopFee = actShopFee;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExtrasJson(String extrasJson) {
        this.extrasJson = extrasJson;
    }

    public void setHasInvoiced(int hasInvoiced) {
        this.hasInvoiced = hasInvoiced;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setIsThirdShipping(int isThirdShipping) {
        this.isThirdShipping = isThirdShipping;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModifierId(int modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackingFee(double packingFee) {
        this.packingFee = packingFee;
    }

    public void setPackingNum(int packingNum) {
        this.packingNum = packingNum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlatformServiceFee(double platformServiceFee) {
        this.platformServiceFee = platformServiceFee;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setShopAdminId(int shopAdminId) {
        this.shopAdminId = shopAdminId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopReceiptAmount(double shopReceiptAmount) {
        this.shopReceiptAmount = shopReceiptAmount;
    }

    public void setSpecifiedDeliveryTime(String specifiedDeliveryTime) {
        this.specifiedDeliveryTime = specifiedDeliveryTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTaxerId(String taxerId) {
        this.taxerId = taxerId;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public void setThirdDaySeq(String thirdDaySeq) {
        this.thirdDaySeq = thirdDaySeq;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setThirdOrderIdView(String thirdOrderIdView) {
        this.thirdOrderIdView = thirdOrderIdView;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setWmCode(String wmCode) {
        this.wmCode = wmCode;
    }

    public void setWmTypeId(int wmTypeId) {
        this.wmTypeId = wmTypeId;
    }

    public void setOrderItems(List<XddRetailEntry> orderItems) {
        this.orderItems = orderItems;
    }

    public String getUploadErrorMsg() {
        return uploadErrorMsg;
    }

    public void setUploadErrorMsg(String uploadErrorMsg) {
        this.uploadErrorMsg = uploadErrorMsg;
    }

    public int getTransFlag() {
        return TransFlag;
    }

    /**
     * The parameter is lower-case transFlag, so the bare name TransFlag already means the field
     * and no this. is needed. setSheet_status relies on the same difference in case.
     */
    public void setTransFlag(int transFlag) {
        TransFlag = transFlag;
    }

    public int getSheet_status() {
        return Sheet_status;
    }

    public void setSheet_status(int sheet_status) {
        Sheet_status = sheet_status;
    }

    /**
     * Takes 48 arguments by position, mostly in field declaration order, except that
     * uploadErrorMsg comes after TransFlag and Sheet_status. Neighbouring arguments of one type,
     * such as latitude and longitude or the fee doubles, still compile if swapped, so check each
     * call against this list. It takes no orderItems, orderRefundVoLists or returnOGG.
     */
    public XddRetail(String id, double actPlatformFee, double actShopFee, String caution, String createDate, int creatorId, String detail, String distance, String extrasJson, int hasInvoiced, String invoiceTitle, int isThirdShipping, String latitude, String longitude, int modifierId, String modifyDate, double originalPrice, double packingFee, int packingNum, String payType, double platformServiceFee, String recipientAddress, String recipientName, String recipientPhone, int serialNumber, String shipperPhone, double shippingFee, int shopAdminId, int shopId, double shopReceiptAmount, String specifiedDeliveryTime, int status, String statusRemark, int storeId, String taxerId, int terminalType, String thirdDaySeq, String thirdOrderId, String thirdOrderIdView, double total, String wmCode, int wmTypeId,int TransFlag,int Sheet_status,
                     String uploadErrorMsg, String wmName,String type ,String refundIds) {
        // returnOGG has no parameter, so it is set to false here. orderItems and
        // orderRefundVoLists are left null.
        this.returnOGG=false;
        this.id = id;
        this.actPlatformFee = actPlatformFee;
        this.actShopFee = actShopFee;
        this.caution = caution;
        this.createDate = createDate;
        this.creatorId = creatorId;
        this.detail = detail;
        this.distance = distance;
        this.extrasJson = extrasJson;
        this.hasInvoiced = hasInvoiced;
        this.invoiceTitle = invoiceTitle;
        this.isThirdShipping = isThirdShipping;
        this.latitude = latitude;
        this.longitude = longitude;
        this.modifierId = modifierId;
        this.modifyDate = modifyDate;
        this.originalPrice = originalPrice;
        this.packingFee = packingFee;
        this.packingNum = packingNum;
        this.payType = payType;
        this.platformServiceFee = platformServiceFee;
        this.recipientAddress = recipientAddress;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
        this.serialNumber = serialNumber;
        this.shipperPhone = shipperPhone;
        this.shippingFee = shippingFee;
        this.shopAdminId = shopAdminId;
        this.shopId = shopId;
        this.shopReceiptAmount = shopReceiptAmount;
        this.specifiedDeliveryTime = specifiedDeliveryTime;
        this.status = status;
        this.statusRemark = statusRemark;
        this.storeId = storeId;
        this.taxerId = taxerId;
        this.terminalType = terminalType;
        this.thirdDaySeq = thirdDaySeq;
        this.thirdOrderId = thirdOrderId;
        this.thirdOrderIdView = thirdOrderIdView;
        this.total = total;
        this.wmCode = wmCode;
        this.wmTypeId = wmTypeId;
        // The parameters TransFlag and Sheet_status match the field names exactly, so this. is
        // required. Without it, each parameter would be assigned to itself and the field would
        // stay 0.
        this.TransFlag = TransFlag;
        this.Sheet_status = Sheet_status;
        this.uploadErrorMsg = uploadErrorMsg;
        this.wmName = wmName;
        this.type = type;
        this.refundIds = refundIds;
    }
    /**
     * Sets the same values the field initializers already give. A no-arg object therefore starts
     * with every String and list null, numbers at 0 and returnOGG false, ready to be filled by
     * setters.
     */
    public XddRetail(){
        TransFlag=0;
        Sheet_status=0;
        this.returnOGG=false;
    }

    public String getWmName() {
        return wmName;
    }

    public void setWmName(String wmName) {
        this.wmName = wmName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * getReturnOGG and isReturnOGG both read the same field, so a change made through setReturnOGG
     * shows in both.
     */
    public boolean getReturnOGG() {
        return returnOGG;
    }

    public boolean isReturnOGG() {
        return returnOGG;
    }

    public void setReturnOGG(boolean returnOGG) {
        this.returnOGG = returnOGG;
    }

    public String getRefundIds() {
        return refundIds;
    }

    public void setRefundIds(String refundIds) {
        this.refundIds = refundIds;
    }

    /**
     * Returns the stored list itself, which is null unless setOrderRefundVoLists was called.
     */
    public List<OrderRefund> getOrderRefundVoLists() {
        return orderRefundVoLists;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setOrderRefundVoLists(List<OrderRefund> orderRefundVoLists) {
        this.orderRefundVoLists = orderRefundVoLists;
    }
}
