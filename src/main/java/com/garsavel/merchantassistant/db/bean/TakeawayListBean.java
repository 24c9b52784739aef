/*
 * Holds one takeaway order as a serializable value object, built through the nested Builder and
 * then read or changed through plain getters and setters. Callers fill a Builder with chained or
 * void setters. build() then passes the builder to the public constructor, which copies every
 * builder field into the bean through the Builder's static accessors. Amounts are mixed: the order
 * amount and delivery fee are kept as strings, while shop receipt, packing, platform service and
 * shop-borne fees are doubles. compareTo orders beans by parsed creation time, newest first, and
 * getOrderAmount derives a signed display amount from the status.
 */
package com.garsavel.merchantassistant.db.bean;

import com.garsavel.merchantassistant.net.response.OrderRefund;
import com.garsavel.merchantassistant.util.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Natural ordering comes from compareTo and looks only at CreateDate, so two different orders
 * created in the same second compare as 0; a TreeSet or TreeMap keyed by this ordering keeps only
 * one of them.
 */
public class TakeawayListBean implements Serializable, Comparable<TakeawayListBean> {

    /**
     * Copied from the builder like the other fields; in this class it is read only by its getter
     * and toString.
     */
    private String serialNumber;
    /**
     * Held as a double, unlike Amount and DeliveryFee, so no string formatting or sign handling
     * applies to it here.
     */
    private double shopReceiptAmount;//商家实收金额
    private String specifiedDeliveryTime;//当自提订单上有 指定的取货时间（文案：到店时间）
    private String thirdOrderNo;//第三方订单号
    private String CustId;
    private String SheetNo; //订单号
    private String refundSheetNo; //退款订单号
    private String BranchNo; //店铺编号
    /**
     * Kept as text: getOrderAmount prefixes it with a minus sign rather than negating a number, so
     * whatever format the string has is shown unchanged after the sign.
     */
    private String Amount; //订单金额
    /**
     * Text like Amount, but getOrderAmount never applies a sign to it.
     */
    private String DeliveryFee; //配送费
    private String BranchName; //店铺名称
    private String DeliveryMode;//配送方式
    private String Linkman;//提货人/配送用户
    private String ContactTel;//提货人电话
    /**
     * Must match the pattern yyyy-MM-dd HH:mm:ss for compareTo to place this bean; if parsing it
     * yields null, the bean compares equal to every other bean.
     */
    private String CreateDate; //创建时间
    /**
     * Compared as exact strings in getOrderAmount, where the values 12 and 13 make the displayed
     * amount negative.
     */
    private String Status; //订单状态
    /**
     * Stored beside Status with no link between them in this class; setting one never changes the
     * other.
     */
    private String originStatus;
    private String Address; //配送地址
    private String DeliveryDate; //配送时间
    private String Memo; //备注
    /**
     * Copied from the builder's XQOrder value; in this class it is read only by its getter and
     * toString.
     */
    private boolean isXQOrder;
    private String WmName;
    /**
     * The list object handed to the builder is stored as is, so the bean and the builder share it;
     * mutating that list after build() changes the bean too.
     */
    private List<DetailList> DetailList;//商品清单详情对象
    private List<TakeawayPayBean> PayList;//支付方式
    private String CurrentRefundId;
    private double packFee; //打包费
    private double platformServiceFee; //平台服务费
    /**
     * Shared by reference with the builder, like the other two lists.
     */
    private List<OrderRefund> orderRefundVoLists;
    private double actShopFee; //所有商品的商家承担的费用，包括商家优惠/商家折扣/满减等
    /**
     * The false initializer is always overwritten by the constructor, which copies the builder's
     * flag, itself false unless setCancelOrder(true) was called.
     */
    private boolean  isCancelOrder=false;

    /**
     * Copies all 30 builder fields through the Builder's static accessors, each via this class's
     * own setter; the order of the calls does not matter because no setter reads another field.
     * Being public, it can be called directly with a builder as well as through build(), and the
     * three list fields keep the builder's own list objects.
     */
    public TakeawayListBean(Builder builder) {
        setCustId(Builder.getCustId2(builder));
        setCreateDate(Builder.getCreateDate2(builder));
        setSheetNo(Builder.getSheetNo2(builder));
        setBranchNo(Builder.getBranchNo2(builder));
        setAmount(Builder.getAmount2(builder));
        setDeliveryMode(Builder.getDeliveryMode2(builder));
        setBranchName(Builder.getBranchName2(builder));
        setDeliveryFee(Builder.getDeliveryFee2(builder));
        setLinkman(Builder.getLinkman2(builder));
        setContactTel(Builder.getContactTel2(builder));
        setStatus(Builder.getStatus2(builder));
        setAddress(Builder.getAddress2(builder));
        setDeliveryDate(Builder.getDeliveryDate2(builder));
        setMemo(Builder.getMemo2(builder));
        setXQOrder(Builder.isXQOrder2(builder));
        setWmName(Builder.getWmName2(builder));
        setDetailList(Builder.getDetailList2(builder));
        setPackFee(Builder.getPackFee2(builder));
        setPlatformServiceFee(Builder.getPlatformServiceFee2(builder));
        setShopReceiptAmount(Builder.getShopReceiptAmount2(builder));
        setPayList(Builder.getPayList2(builder));
        setThirdOrderNo(Builder.getThirdOrderNo2(builder));
        setOriginStatus(Builder.getOriginStatus2(builder));
        setOrderRefundVoLists(Builder.getOrderRefundVoLists2(builder));
        setRefundSheetNo(Builder.getRefundSheetNo2(builder));
        setCurrentRefundId(Builder.getCurrentRefundId2(builder));
        setActShopFee(Builder.getActShopFee2(builder));
        setSerialNumber(Builder.getSerialNumber2(builder));
        setCancelOrder(Builder.isCancelOrder2(builder));
        setSpecifiedDeliveryTime(Builder.getSpecifiedDeliveryTime2(builder));
    }

    /**
     * Exposes the fixed stream version constant; calling it has no effect on serialization itself.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Java serialization compares this value when reading a stream, so changing it makes
     * previously serialized beans fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4517060502811880709L;

    public double getActShopFee() {
        return actShopFee;
    }

    public String getAddress() {
        return Address;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCurrentRefundId() {
        return CurrentRefundId;
    }

    public String getCustId() {
        return CustId;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public String getDeliveryMode() {
        return DeliveryMode;
    }

    public List<DetailList> getDetailList() {
        return DetailList;
    }

    public String getLinkman() {
        return Linkman;
    }

    public String getMemo() {
        return Memo;
    }

    /**
     * Derives the signed amount for display from Status: for status 12 or 13 the text gets a
     * leading minus, otherwise Amount is returned unchanged. For example Amount 25.50 with Status
     * 13 gives -25.50, and with Status 5 gives 25.50. A null Status falls through to the plain
     * amount because equals is called on the literal.
     */
    public String getOrderAmount() {
        return "12".equals(getStatus()) || "13".equals(getStatus()) ? "-" + getAmount() : getAmount();
    }

    public List<OrderRefund> getOrderRefundVoLists() {
        return orderRefundVoLists;
    }

    public String getOriginStatus() {
        return originStatus;
    }

    public double getPackFee() {
        return packFee;
    }

    public List<TakeawayPayBean> getPayList() {
        return PayList;
    }

    public double getPlatformServiceFee() {
        return platformServiceFee;
    }

    public String getRefundSheetNo() {
        return refundSheetNo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public double getShopReceiptAmount() {
        return shopReceiptAmount;
    }

    public String getSpecifiedDeliveryTime() {
        return specifiedDeliveryTime;
    }

    public String getStatus() {
        return Status;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public String getWmName() {
        return WmName;
    }

    /**
     * Reads the flag copied from the builder at construction or changed later through
     * setCancelOrder; nothing in this class derives it from Status.
     */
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

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCancelOrder(boolean cancelOrder) {
        isCancelOrder = cancelOrder;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCurrentRefundId(String currentRefundId) {
        CurrentRefundId = currentRefundId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public void setDeliveryFee(String deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public void setDeliveryMode(String deliveryMode) {
        DeliveryMode = deliveryMode;
    }

    /**
     * Stores the caller's list itself, not a copy, like the other list setters.
     */
    public void setDetailList(List<DetailList> detailList) {
        DetailList = detailList;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setOrderRefundVoLists(List<OrderRefund> orderRefundVoLists) {
        this.orderRefundVoLists = orderRefundVoLists;
    }

    public void setOriginStatus(String originStatus) {
        this.originStatus = originStatus;
    }

    public void setPackFee(double packFee) {
        this.packFee = packFee;
    }

    public void setPayList(List<TakeawayPayBean> payList) {
        PayList = payList;
    }

    public void setPlatformServiceFee(double platformServiceFee) {
        this.platformServiceFee = platformServiceFee;
    }

    public void setRefundSheetNo(String refundSheetNo) {
        this.refundSheetNo = refundSheetNo;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setShopReceiptAmount(double shopReceiptAmount) {
        this.shopReceiptAmount = shopReceiptAmount;
    }

    public void setSpecifiedDeliveryTime(String specifiedDeliveryTime) {
        this.specifiedDeliveryTime = specifiedDeliveryTime;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public void setWmName(String wmName) {
        WmName = wmName;
    }

    public void setXQOrder(boolean XQOrder) {
        isXQOrder = XQOrder;
    }

    /**
     * Lists every one of the 30 fields, including the contact name, phone number and address, so
     * logging this string writes customer contact details; lists render through their elements'
     * own toString.
     */
    @Override
    public String toString() {
        return "TakeawayListBean{" +
                "CustId='" + CustId + '\'' +
                ", SheetNo='" + SheetNo + '\'' +
                ", refundSheetNo='" + refundSheetNo + '\'' +
                ", BranchNo='" + BranchNo + '\'' +
                ", Amount='" + Amount + '\'' +
                ", DeliveryFee='" + DeliveryFee + '\'' +
                ", BranchName='" + BranchName + '\'' +
                ", DeliveryMode='" + DeliveryMode + '\'' +
                ", Linkman='" + Linkman + '\'' +
                ", ContactTel='" + ContactTel + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", Status='" + Status + '\'' +
                ", Address='" + Address + '\'' +
                ", DeliveryDate='" + DeliveryDate + '\'' +
                ", Memo='" + Memo + '\'' +
                ", isXQOrder=" + isXQOrder +
                ", WmName='" + WmName + '\'' +
                ", DetailList=" + DetailList +
                ", PayList=" + PayList +
                ", orderRefundVoLists=" + orderRefundVoLists +
                ", CurrentRefundId='" + CurrentRefundId + '\'' +
                ", packFee=" + packFee +
                ", platformServiceFee=" + platformServiceFee +
                ", shopReceiptAmount=" + shopReceiptAmount +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", originStatus='" + originStatus + '\'' +
                ", actShopFee=" + actShopFee +
                ", serialNumber='" + serialNumber + '\'' +
                ", isCancelOrder=" + isCancelOrder +
                ", specifiedDeliveryTime='" + specifiedDeliveryTime + '\'' +
                '}';
    }

    /**
     * Orders beans newest first by parsing both CreateDate strings with the pattern yyyy-MM-dd
     * HH:mm:ss. If this bean was created at 12:00:00 and o at 10:00:00 on the same day, me is
     * after another and the result is -1, so this bean sorts ahead of o; swapping them gives 1,
     * and equal instants give 0.
     */
    @Override
    public int compareTo(TakeawayListBean o) {
        // Each comparison parses two strings, so a sort repeats this parsing for every pair it
        // compares.
        Date another = DateUtil.str2Date(o.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        Date me = DateUtil.str2Date(getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        // When either parse result is null the pair compares as equal instead of failing, so a
        // bean with a missing or unparseable creation time ends up wherever the sort happens to
        // leave it.
        if (another != null && me != null) {
            if (me.after(another)) {
                return -1;
            } else if (another.after(me)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Collects order values before construction. Fields can be set with the capitalized chained
     * methods, which return the builder, or with the plain setters, which return nothing;
     * setCancelOrder is the one setter that returns the builder and the only way to set the cancel
     * flag. build() may be called repeatedly, each time producing a new bean from the current
     * values.
     */
    public static class Builder {
        private String serialNumber;
        private String address;
        private double shopReceiptAmount;//商家实收金额
        private double packFee;//打包费
        private double platformServiceFee;//平台服务费
        private double actShopFee; //所有商品的商家承担的费用，包括商家优惠/商家折扣/满减等
        private String specifiedDeliveryTime;//当自提订单上有 指定的取货时间（文案：到店时间）
        private String thirdOrderNo;//第三方订单号
        private String custId;
        private String sheetNo;// 订单号
        private String refundSheetNo;// 退款订单号
        private String branchNo;// 店铺编号
        private String amount;// 订单金额
        private String deliveryFee;// 配送费
        private String branchName;// 店铺名称
        private String deliveryMode;// 配送方式
        private String linkman;// 提货人/配送用户
        private String contactTel;// 提货人电话
        private String createDate;// 创建时间
        private String status;// 订单状态
        private String originStatus;
        private String deliveryDate;// 配送时间
        private String memo;// 备注
        private boolean isXQOrder;
        private String WmName;
        private List<DetailList> detailList;
        private List<TakeawayPayBean> payList;
        private String currentRefundId;
        private List<OrderRefund> orderRefundVoLists;

        /**
         * Defaults to false, so a bean is marked only when setCancelOrder(true) is called before
         * build().
         */
        private boolean isCancelOrder = false;//特殊处理 用于展示为取消订单


        /**
         * Static accessors that take a builder and return one of its fields; the bean's
         * constructor reads the builder only through these, so a field added to the builder also
         * needs an accessor and a constructor call to reach the bean.
         */
        public static String getSerialNumber2(Builder builder) {
            return builder.serialNumber;
        }

        public static double getShopReceiptAmount2(Builder builder) {
            return builder.shopReceiptAmount;
        }

        public static String getSpecifiedDeliveryTime2(Builder builder) {
            return builder.specifiedDeliveryTime;
        }

        public static String getThirdOrderNo2(Builder builder) {
            return builder.thirdOrderNo;
        }

        public static String getAddress2(Builder builder) {
            return builder.address;
        }

        public static String getAmount2(Builder builder) {
            return builder.amount;
        }

        public static String getBranchName2(Builder builder) {
            return builder.branchName;
        }

        public static String getBranchNo2(Builder builder) {
            return builder.branchNo;
        }

        public static String getContactTel2(Builder builder) {
            return builder.contactTel;
        }

        public static String getCreateDate2(Builder builder) {
            return builder.createDate;
        }

        public static String getCurrentRefundId2(Builder builder) {
            return builder.currentRefundId;
        }

        public static String getCustId2(Builder builder) {
            return builder.custId;
        }

        public static String getDeliveryDate2(Builder builder) {
            return builder.deliveryDate;
        }

        public static String getDeliveryFee2(Builder builder) {
            return builder.deliveryFee;
        }

        public static String getDeliveryMode2(Builder builder) {
            return builder.deliveryMode;
        }

        /**
         * Returns the raw List type, so its assignment in the constructor to the typed DetailList
         * field is unchecked and element types are not verified at that point.
         */
        public static List getDetailList2(Builder builder) {
            return builder.detailList;
        }

        public static String getLinkman2(Builder builder) {
            return builder.linkman;
        }

        public static String getMemo2(Builder builder) {
            return builder.memo;
        }

        public static List getPayList2(Builder builder) {
            return builder.payList;
        }

        public static String getSheetNo2(Builder builder) {
            return builder.sheetNo;
        }

        public static String getStatus2(Builder builder) {
            return builder.status;
        }

        public static String getWmName2(Builder builder) {
            return builder.WmName;
        }

        public static double getActShopFee2(Builder builder) {
            return builder.actShopFee;
        }

        public static boolean isCancelOrder2(Builder builder) {
            return builder.isCancelOrder;
        }

        public static boolean isXQOrder2(Builder builder) {
            return builder.isXQOrder;
        }

        public static List getOrderRefundVoLists2(Builder builder) {
            return builder.orderRefundVoLists;
        }

        public static String getOriginStatus2(Builder builder) {
            return builder.originStatus;
        }

        public static double getPackFee2(Builder builder) {
            return builder.packFee;
        }

        public static double getPlatformServiceFee2(Builder builder) {
            return builder.platformServiceFee;
        }

        public static String getRefundSheetNo2(Builder builder) {
            return builder.refundSheetNo;
        }

        /**
         * Chained setters: each stores the value and returns this same builder, so calls can be
         * strung together before build(); a later call for the same field replaces the earlier
         * value.
         */
        public Builder ActShopFee(double val) {
            actShopFee = val;
            return this;
        }

        public Builder Address(String val) {
            address = val;
            return this;
        }

        public Builder Amount(String val) {
            amount = val;
            return this;
        }

        public Builder BranchName(String val) {
            branchName = val;
            return this;
        }

        public Builder BranchNo(String val) {
            branchNo = val;
            return this;
        }

        public Builder ContactTel(String val) {
            contactTel = val;
            return this;
        }

        public Builder CreateDate(String val) {
            createDate = val;
            return this;
        }

        public Builder CurrentRefundId(String val) {
            currentRefundId = val;
            return this;
        }

        public Builder CustId(String val) {
            custId = val;
            return this;
        }

        public Builder DeliveryDate(String val) {
            deliveryDate = val;
            return this;
        }

        public Builder DeliveryFee(String val) {
            deliveryFee = val;
            return this;
        }

        public Builder DeliveryMode(String val) {
            deliveryMode = val;
            return this;
        }

        public Builder DetailList(List<DetailList> val) {
            detailList = val;
            return this;
        }

        public Builder Linkman(String val) {
            linkman = val;
            return this;
        }

        public Builder Memo(String val) {
            memo = val;
            return this;
        }

        public Builder OrderRefundVoLists(List<OrderRefund> val) {
            orderRefundVoLists = val;
            return this;
        }

        public Builder OriginStatus(String val) {
            originStatus = val;
            return this;
        }

        public Builder PackFee(double val) {
            packFee = val;
            return this;
        }

        public Builder PayList(List<TakeawayPayBean> val) {
            payList = val;
            return this;
        }

        public Builder PlatformServiceFee(double val) {
            platformServiceFee = val;
            return this;
        }

        public Builder RefundSheetNo(String val) {
            refundSheetNo = val;
            return this;
        }

        public Builder SerialNumber(String val) {
            serialNumber = val;
            return this;
        }

        public Builder SheetNo(String val) {
            sheetNo = val;
            return this;
        }

        public Builder ShopReceiptAmount(double val) {
            shopReceiptAmount = val;
            return this;
        }

        public Builder SpecifiedDeliveryTime(String val) {
            specifiedDeliveryTime = val;
            return this;
        }

        public Builder Status(String val) {
            status = val;
            return this;
        }

        public Builder ThirdOrderNo(String val) {
            thirdOrderNo = val;
            return this;
        }

        public Builder WmName(String val) {
            WmName = val;
            return this;
        }

        public Builder XQOrder(boolean val) {
            isXQOrder = val;
            return this;
        }

        /**
         * Passes this builder to the public constructor; the new bean shares this builder's list
         * objects, so mutating a list held here also changes beans already built from it.
         */
        public TakeawayListBean build() {
            return new TakeawayListBean(this);
        }

        /**
         * Instance getters return the currently stored value and match the static accessors field
         * for field.
         */
        public double getActShopFee() {
            return actShopFee;
        }

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchNo() {
            return branchNo;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCurrentRefundId() {
            return currentRefundId;
        }

        public String getCustId() {
            return custId;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public List<DetailList> getDetailList() {
            return detailList;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getMemo() {
            return memo;
        }

        public List<OrderRefund> getOrderRefundVoLists() {
            return orderRefundVoLists;
        }

        public String getOriginStatus() {
            return originStatus;
        }

        public double getPackFee() {
            return packFee;
        }

        public List<TakeawayPayBean> getPayList() {
            return payList;
        }

        public double getPlatformServiceFee() {
            return platformServiceFee;
        }

        public String getRefundSheetNo() {
            return refundSheetNo;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSheetNo() {
            return sheetNo;
        }

        public double getShopReceiptAmount() {
            return shopReceiptAmount;
        }

        public String getSpecifiedDeliveryTime() {
            return specifiedDeliveryTime;
        }

        public String getStatus() {
            return status;
        }

        public String getThirdOrderNo() {
            return thirdOrderNo;
        }

        public String getWmName() {
            return WmName;
        }

        public boolean isCancelOrder() {
            return isCancelOrder;
        }

        public boolean isXQOrder() {
            return isXQOrder;
        }

        /**
         * Void setters store the value like the chained methods but cannot be chained.
         */
        public void setActShopFee(double actShopFee) {
            this.actShopFee = actShopFee;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setBranchNo(String branchNo) {
            this.branchNo = branchNo;
        }

        /**
         * Unlike the neighbouring setters it returns the builder, so it can sit inside a chain
         * such as new Builder().SheetNo(no).setCancelOrder(true).build().
         */
        public Builder setCancelOrder(boolean cancelOrder) {
            this.isCancelOrder = cancelOrder;
            return this;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCurrentRefundId(String currentRefundId) {
            this.currentRefundId = currentRefundId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public void setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public void setDetailList(List<DetailList> detailList) {
            this.detailList = detailList;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOrderRefundVoLists(List<OrderRefund> orderRefundVoLists) {
            this.orderRefundVoLists = orderRefundVoLists;
        }

        public void setOriginStatus(String originStatus) {
            this.originStatus = originStatus;
        }

        public void setPackFee(double packFee) {
            this.packFee = packFee;
        }

        public void setPayList(List<TakeawayPayBean> payList) {
            this.payList = payList;
        }

        public void setPlatformServiceFee(double platformServiceFee) {
            this.platformServiceFee = platformServiceFee;
        }

        public void setRefundSheetNo(String refundSheetNo) {
            this.refundSheetNo = refundSheetNo;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSheetNo(String sheetNo) {
            this.sheetNo = sheetNo;
        }

        public void setShopReceiptAmount(double shopReceiptAmount) {
            this.shopReceiptAmount = shopReceiptAmount;
        }

        public void setSpecifiedDeliveryTime(String specifiedDeliveryTime) {
            this.specifiedDeliveryTime = specifiedDeliveryTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
        }

        public void setWmName(String wmName) {
            WmName = wmName;
        }

        public void setXQOrder(boolean XQOrder) {
            isXQOrder = XQOrder;
        }
    }
}
