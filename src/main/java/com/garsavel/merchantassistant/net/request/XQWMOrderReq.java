/*
 * Holds an order request as plain String values: header fields such as Oper_id, Batch_no, cash_no,
 * Pay_way, Type and Branch_no, one MasterObj with order-wide values and fee amounts, a list of
 * OrderDetailObj line items and a list of OrderRefund entries. Each of the three classes is filled
 * through its own nested Builder. Chained calls store values on the builder, build() passes the
 * builder to the class's only constructor, and that constructor copies each value out through the
 * builder's static read helpers into the public setters. MasterObj and the OrderDetailObj items
 * reach the outer builder as already-built instances. Fields left unset stay null, and since every
 * setter stays public, built objects can still be changed afterwards.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.OrderRefund;

import java.io.Serializable;
import java.util.List;

/**
 * The Builder path sets only the nine fields declared in this class. Any RowBaseReq state is left
 * as its no-argument constructor, run implicitly before the builder values are copied, leaves it.
 */
public class XQWMOrderReq extends RowBaseReq implements Serializable{

    /**
     * Header values are kept exactly as supplied. Nothing here parses, trims or validates them, so
     * an empty string and null are both stored unchanged.
     */
    private String Oper_id;
    private String Batch_no;
    private String cash_no;
    private String Pay_way;
    private String Type;
    /**
     * Single order-wide record. It stays null when the builder's Master(...) was never called.
     */
    private MasterObj Master;

    /**
     * Declared after Master but copied in the constructor after Detail. The copy order has no
     * effect because each setter touches only its own field.
     */
    private String Branch_no;

    public String getBatch_no() {
        return Batch_no;
    }

    public String getBranch_no() {
        return Branch_no;
    }

    public String getCash_no() {
        return cash_no;
    }

    /**
     * Returns the same list reference that was given to the builder or setter, so changes made
     * through it are seen by every holder of that list.
     */
    public List<OrderDetailObj> getDetail() {
        return Detail;
    }

    public MasterObj getMaster() {
        return Master;
    }

    public String getOper_id() {
        return Oper_id;
    }

    public String getPay_way() {
        return Pay_way;
    }

    public String getType() {
        return Type;
    }

    public void setBatch_no(String Batch_no) {
        this.Batch_no = Batch_no;
    }

    public void setBranch_no(String Branch_no) {
        this.Branch_no = Branch_no;
    }

    public void setCash_no(String cash_no) {
        this.cash_no = cash_no;
    }

    /**
     * Stores the reference as given; a null list stays null rather than becoming empty.
     */
    public void setDetail(List<OrderDetailObj> Detail) {
        this.Detail = Detail;
    }

    public void setMaster(MasterObj Master) {
        this.Master = Master;
    }

    public void setOper_id(String Oper_id) {
        this.Oper_id = Oper_id;
    }

    public void setPay_way(String Pay_way) {
        this.Pay_way = Pay_way;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * Declared after the accessors that use it. With no field initializers in this class,
     * declaration order does not change what the constructor assigns.
     */
    private List<OrderDetailObj> Detail;

    /**
     * Refund entries are carried in the same request as the order. Only the builder's
     * OrderRefundVoLists method and this class's setter fill it.
     */
    private List<OrderRefund> orderRefundVoLists;

    public List<OrderRefund> getOrderRefundVoLists() {
        return orderRefundVoLists;
    }

    public void setOrderRefundVoLists(List<OrderRefund> orderRefundVoLists) {
        this.orderRefundVoLists = orderRefundVoLists;
    }
    /**
     * Only constructor, so every instance comes from a Builder. Passing null throws
     * NullPointerException at readOperId, before any field is set. Each value goes through its
     * static read helper and then the matching public setter, so a subclass overriding a setter
     * would see these calls during construction.
     */
    public XQWMOrderReq(Builder builder) {
        setOper_id(Builder.readOperId(builder));
        setBatch_no(Builder.readBatchNo(builder));
        setCash_no(Builder.readCashNo(builder));
        setPay_way(Builder.readPayWay(builder));
        setType(Builder.readType(builder));
        // Master and the two lists are copied by reference, not cloned. Building twice from one
        // Builder yields two requests that share the same MasterObj and the same lists.
        setMaster(Builder.readMaster(builder));
        // readDetail returns a raw List, which setDetail accepts through unchecked conversion, so
        // the element type is not checked at this point.
        setDetail(Builder.readDetail(builder));
        setBranch_no(Builder.readBranchNo(builder));
        // Refund list is copied last; a builder that never received OrderRefundVoLists leaves it
        // null.
        setOrderRefundVoLists(Builder.readOrderRefundVoLists(builder));
    }

    /**
     * Collects values through chained calls that each return this, so calls can come in any order
     * and a repeated call overwrites the earlier value. The builder does no validation and keeps
     * its state after build(), so it can be changed and built again.
     */
    public static class Builder {

        /**
         * Mirrors the outer fields one for one. The outer constructor reads them only through the
         * static helpers below, not directly.
         */
        private String Oper_id;
        private String Batch_no;
        private String cash_no;
        private String Pay_way;
        private String Type;
        private MasterObj Master;
        private List<OrderDetailObj> Detail;
        private String Branch_no;
        private List<OrderRefund> orderRefundVoLists;

        /**
         * Method names start with a capital and repeat the field name, so a chain reads as new
         * Builder().Oper_id(...).Type(...).build().
         */
        public Builder OrderRefundVoLists(List<OrderRefund> orderRefundVoLists) {
            this.orderRefundVoLists = orderRefundVoLists;
            return this;
        }

        public Builder Oper_id(String Oper_id) {
            this.Oper_id = Oper_id;
            return this;
        }

        public Builder Batch_no(String Batch_no) {
            this.Batch_no = Batch_no;
            return this;
        }

        /**
         * Capitalized method name writes the lowercase cash_no field, which readCashNo then
         * returns.
         */
        public Builder Cash_no(String Cash_no) {
            this.cash_no = Cash_no;
            return this;
        }

        public Builder Pay_way(String Pay_way) {
            this.Pay_way = Pay_way;
            return this;
        }

        public Builder Type(String Type) {
            this.Type = Type;
            return this;
        }

        public Builder Master(MasterObj Master) {
            this.Master = Master;
            return this;
        }

        public Builder Detail(List<OrderDetailObj> Detail) {
            this.Detail = Detail;
            return this;
        }

        public Builder Branch_no(String Branch_no) {
            this.Branch_no = Branch_no;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values. Later builder changes
         * do not reach requests already built, except through the shared MasterObj and list
         * references.
         */
        public XQWMOrderReq build() {
            return new XQWMOrderReq(this);
        }

        /**
         * Static readers take the builder as an argument and return one field each. They are
         * public, so any code holding a Builder can inspect its pending values.
         */
        public static String readOperId(Builder builder) {
            return builder.Oper_id;
        }

        public static String readBatchNo(Builder builder) {
            return builder.Batch_no;
        }

        public static String readCashNo(Builder builder) {
            return builder.cash_no;
        }

        public static String readPayWay(Builder builder) {
            return builder.Pay_way;
        }

        public static String readType(Builder builder) {
            return builder.Type;
        }

        public static MasterObj readMaster(Builder builder) {
            return builder.Master;
        }

        /**
         * Return type is raw List, so callers get an unchecked conversion when assigning the
         * result to a typed list.
         */
        public static List readDetail(Builder builder) {
            return builder.Detail;
        }

        public static String readBranchNo(Builder builder) {
            return builder.Branch_no;
        }

        /**
         * Same raw List return as readDetail; the constructor hands the result to
         * setOrderRefundVoLists.
         */
        public static List readOrderRefundVoLists(Builder builder) {
            return builder.orderRefundVoLists;
        }
    }

    /**
     * One order-wide record with thirty String values covering ids, status, recipient, invoice and
     * fee amounts. Like the outer class, it is created only through its nested Builder. It
     * implements Serializable so it can be serialized as a field of the outer request.
     */
    public static class MasterObj implements Serializable {

        /**
         * Fees and prices are Strings, so no arithmetic, rounding or currency formatting happens
         * in this class; whatever text was supplied is stored as is.
         */
        private String actPlatformFee;
        private String actShopFee;
        private String caution;
        private String createDate;
        private String distance;
        private String hasInvoiced;
        private String id;
        private String invoiceTitle;
        private String isThirdShipping;
        private String item_sprice;
        private String originalPrice;
        private String packingFee;
        private String packingNum;
        private String payType;
        private String platformServiceFee;
        private String recipientAddress;
        private String recipientName;
        private String recipientPhone;
        private String serialNumber;
        private String shippingFee;
        private String shopReceiptAmount;
        private String specifiedDeliveryTime;
        private String status;
        private String taxerId;
        /**
         * Capitalized Total, unlike its neighbors. setTotal assigns it without this. because its
         * parameter differs in case.
         */
        private String Total;
        private String wmCode;
        private String wmName;

        /**
         * Separate from status; each is copied from its own builder field, so setting one leaves
         * the other null.
         */
        private String Sheet_status;

        public String getSheet_status() {
            return Sheet_status;
        }

        /**
         * Assigns without this. because the lowercase parameter does not shadow the capitalized
         * field.
         */
        public void setSheet_status(String sheet_status) {
            Sheet_status = sheet_status;
        }

        /**
         * Copies all thirty builder fields through read-helper and setter pairs. A null builder
         * throws NullPointerException at readActPlatformFee before anything is set. Any value the
         * builder never received stays null.
         */
        public MasterObj(Builder builder) {
            setActPlatformFee(Builder.readActPlatformFee(builder));
            setActShopFee(Builder.readActShopFee(builder));
            setCaution(Builder.readCaution(builder));
            setDistance(Builder.readDistance(builder));
            setId(Builder.readId(builder));
            setIsThirdShipping(Builder.readIsThirdShipping(builder));
            setOriginalPrice(Builder.readOriginalPrice(builder));
            setPackingFee(Builder.readPackingFee(builder));
            setPackingNum(Builder.readPackingNum(builder));
            setPayType(Builder.readPayType(builder));
            setPlatformServiceFee(Builder.readPlatformServiceFee(builder));
            setRecipientName(Builder.readRecipientName(builder));
            setRecipientAddress(Builder.readRecipientAddress(builder));
            setRecipientPhone(Builder.readRecipientPhone(builder));
            setSerialNumber(Builder.readSerialNumber(builder));
            setShippingFee(Builder.readShippingFee(builder));
            setShopReceiptAmount(Builder.readShopReceiptAmount(builder));
            setSpecifiedDeliveryTime(Builder.readSpecifiedDeliveryTime(builder));
            setStatus(Builder.readStatus(builder));
            // thirdDaySeq and thirdOrderId are set here although their fields are declared further
            // down. Declaration order does not matter for assignment inside a constructor.
            setThirdDaySeq(Builder.readThirdDaySeq(builder));
            setThirdOrderId(Builder.readThirdOrderId(builder));
            setTotal(Builder.readTotal(builder));
            setWmCode(Builder.readWmCode(builder));
            setSheet_status(Builder.readSheetStatus(builder));

            // Second group covers invoice values, item_sprice, createDate and wmName. Together
            // with the lines above, it gives every MasterObj field exactly one setter call.
            setHasInvoiced(Builder.readHasInvoiced(builder));
            setTaxerId(Builder.readTaxerId(builder));
            setInvoiceTitle(Builder.readInvoiceTitle(builder));
            setItem_sprice(Builder.readItemSprice(builder));
            setCreateDate(Builder.readCreateDate(builder));
            setWmName(Builder.readWmName(builder));
        }

        public String getActPlatformFee() {
            return actPlatformFee;
        }

        public void setActPlatformFee(String actPlatformFee) {
            this.actPlatformFee = actPlatformFee;
        }

        public String getActShopFee() {
            return actShopFee;
        }

        public void setActShopFee(String actShopFee) {
            this.actShopFee = actShopFee;
        }

        public String getCaution() {
            return caution;
        }

        public void setCaution(String caution) {
            this.caution = caution;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHasInvoiced() {
            return hasInvoiced;
        }

        public void setHasInvoiced(String hasInvoiced) {
            this.hasInvoiced = hasInvoiced;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getIsThirdShipping() {
            return isThirdShipping;
        }

        public void setIsThirdShipping(String isThirdShipping) {
            this.isThirdShipping = isThirdShipping;
        }

        public String getItem_sprice() {
            return item_sprice;
        }

        /**
         * Parameter is named item_price but writes item_sprice, which is the value getItem_sprice
         * returns.
         */
        public void setItem_sprice(String item_price) {
            this.item_sprice = item_price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPackingFee() {
            return packingFee;
        }

        public void setPackingFee(String packingFee) {
            this.packingFee = packingFee;
        }

        public String getPackingNum() {
            return packingNum;
        }

        public void setPackingNum(String packingNum) {
            this.packingNum = packingNum;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPlatformServiceFee() {
            return platformServiceFee;
        }

        public void setPlatformServiceFee(String platformServiceFee) {
            this.platformServiceFee = platformServiceFee;
        }

        public String getRecipientAddress() {
            return recipientAddress;
        }

        public void setRecipientAddress(String recipientAddress) {
            this.recipientAddress = recipientAddress;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public String getShopReceiptAmount() {
            return shopReceiptAmount;
        }

        public void setShopReceiptAmount(String shopReceiptAmount) {
            this.shopReceiptAmount = shopReceiptAmount;
        }

        public String getSpecifiedDeliveryTime() {
            return specifiedDeliveryTime;
        }

        public void setSpecifiedDeliveryTime(String specifiedDeliveryTime) {
            this.specifiedDeliveryTime = specifiedDeliveryTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTaxerId() {
            return taxerId;
        }

        public void setTaxerId(String taxerId) {
            this.taxerId = taxerId;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getWmCode() {
            return wmCode;
        }

        public void setWmCode(String wmCode) {
            this.wmCode = wmCode;
        }

        public String getWmName() {
            return wmName;
        }

        public void setWmName(String wmName) {
            this.wmName = wmName;
        }

        public String getThirdOrderId() {
            return thirdOrderId;
        }

        public void setThirdOrderId(String thirdOrderId) {
            this.thirdOrderId = thirdOrderId;
        }

        /**
         * Declared after their accessors. Like the other fields, they start null and are filled
         * only by the constructor or these setters.
         */
        private String thirdOrderId;
        private String thirdDaySeq;

        public String getThirdDaySeq() {
            return thirdDaySeq;
        }

        public void setThirdDaySeq(String thirdDaySeq) {
            this.thirdDaySeq = thirdDaySeq;
        }
        /**
         * Holds pending values in its own thirty fields, listed in a different order from
         * MasterObj. Order is irrelevant because the constructor picks each value by its read
         * helper. Chained methods return this, and build() can be repeated, each time producing a
         * separate MasterObj.
         */
        public static class Builder {

            /**
             * Sheet_status is also kept apart from status here; only the Sheet_status(...) method
             * fills it.
             */
            private String Sheet_status;
            private String id;
            private String isThirdShipping;
            private String createDate;
            private String taxerId;
            private String invoiceTitle;
            private String status;
            private String shopReceiptAmount;
            private String hasInvoiced;
            private String payType;
            private String shippingFee;
            private String thirdOrderId;
            private String thirdDaySeq;
            private String actShopFee;
            private String recipientAddress;
            private String recipientName;
            private String platformServiceFee;
            private String actPlatformFee;
            private String packingFee;
            private String Total;
            private String item_sprice;
            private String recipientPhone;
            private String wmCode;
            private String wmName;
            private String serialNumber;
            private String originalPrice;
            private String packingNum;
            private String specifiedDeliveryTime;
            private String distance;
            private String caution;

            public Builder Sheet_status(String sheet_status) {
                this.Sheet_status = sheet_status;
                return this;
            }

            public Builder Id(String id) {
                this.id = id;
                return this;
            }

            public Builder IsThirdShipping(String isThirdShipping) {
                this.isThirdShipping = isThirdShipping;
                return this;
            }

            public Builder CreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            public Builder TaxerId(String taxerId) {
                this.taxerId = taxerId;
                return this;
            }

            public Builder InvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
                return this;
            }

            public Builder Status(String status) {
                this.status = status;
                return this;
            }

            public Builder ShopReceiptAmount(String shopReceiptAmount) {
                this.shopReceiptAmount = shopReceiptAmount;
                return this;
            }

            public Builder HasInvoiced(String hasInvoiced) {
                this.hasInvoiced = hasInvoiced;
                return this;
            }

            public Builder PayType(String payType) {
                this.payType = payType;
                return this;
            }

            public Builder ShippingFee(String shippingFee) {
                this.shippingFee = shippingFee;
                return this;
            }

            public Builder ThirdOrderId(String thirdOrderId) {
                this.thirdOrderId = thirdOrderId;
                return this;
            }

            public Builder ThirdDaySeq(String thirdDaySeq) {
                this.thirdDaySeq = thirdDaySeq;
                return this;
            }

            public Builder ActShopFee(String actShopFee) {
                this.actShopFee = actShopFee;
                return this;
            }

            public Builder RecipientAddress(String recipientAddress) {
                this.recipientAddress = recipientAddress;
                return this;
            }

            public Builder RecipientName(String recipientName) {
                this.recipientName = recipientName;
                return this;
            }

            public Builder PlatformServiceFee(String platformServiceFee) {
                this.platformServiceFee = platformServiceFee;
                return this;
            }

            public Builder ActPlatformFee(String actPlatformFee) {
                this.actPlatformFee = actPlatformFee;
                return this;
            }

            public Builder PackingFee(String packingFee) {
                this.packingFee = packingFee;
                return this;
            }

            public Builder Total(String Total) {
                this.Total = Total;
                return this;
            }

            /**
             * Parameter item_price writes item_sprice, the field that readItemSprice returns.
             */
            public Builder Item_sprice(String item_price) {
                this.item_sprice = item_price;
                return this;
            }

            public Builder RecipientPhone(String recipientPhone) {
                this.recipientPhone = recipientPhone;
                return this;
            }

            public Builder WmCode(String wmCode) {
                this.wmCode = wmCode;
                return this;
            }

            public Builder WmName(String wmName) {
                this.wmName = wmName;
                return this;
            }

            public Builder SerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
                return this;
            }

            public Builder OriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
                return this;
            }

            public Builder PackingNum(String packingNum) {
                this.packingNum = packingNum;
                return this;
            }

            public Builder SpecifiedDeliveryTime(String specifiedDeliveryTime) {
                this.specifiedDeliveryTime = specifiedDeliveryTime;
                return this;
            }

            public Builder Distance(String distance) {
                this.distance = distance;
                return this;
            }

            public Builder Caution(String caution) {
                this.caution = caution;
                return this;
            }

            /**
             * Creates a new MasterObj on each call. The builder keeps its values, so later calls
             * produce objects holding the same strings.
             */
            public MasterObj build() {
                return new MasterObj(this);
            }

            /**
             * These static readers are the only path the MasterObj constructor uses to take values
             * out of the builder. Adding a value means adding a builder field, a chained method, a
             * reader and a constructor line.
             */
            public static String readSheetStatus(Builder builder) {
                return builder.Sheet_status;
            }

            public static String readId(Builder builder) {
                return builder.id;
            }

            public static String readIsThirdShipping(Builder builder) {
                return builder.isThirdShipping;
            }

            public static String readCreateDate(Builder builder) {
                return builder.createDate;
            }

            public static String readTaxerId(Builder builder) {
                return builder.taxerId;
            }

            public static String readInvoiceTitle(Builder builder) {
                return builder.invoiceTitle;
            }

            public static String readStatus(Builder builder) {
                return builder.status;
            }

            public static String readShopReceiptAmount(Builder builder) {
                return builder.shopReceiptAmount;
            }

            public static String readHasInvoiced(Builder builder) {
                return builder.hasInvoiced;
            }

            public static String readPayType(Builder builder) {
                return builder.payType;
            }

            public static String readShippingFee(Builder builder) {
                return builder.shippingFee;
            }

            public static String readThirdOrderId(Builder builder) {
                return builder.thirdOrderId;
            }

            public static String readThirdDaySeq(Builder builder) {
                return builder.thirdDaySeq;
            }

            public static String readActShopFee(Builder builder) {
                return builder.actShopFee;
            }

            public static String readRecipientAddress(Builder builder) {
                return builder.recipientAddress;
            }

            public static String readRecipientName(Builder builder) {
                return builder.recipientName;
            }

            public static String readPlatformServiceFee(Builder builder) {
                return builder.platformServiceFee;
            }

            public static String readActPlatformFee(Builder builder) {
                return builder.actPlatformFee;
            }

            public static String readPackingFee(Builder builder) {
                return builder.packingFee;
            }

            public static String readTotal(Builder builder) {
                return builder.Total;
            }

            /**
             * Named ItemSprice but reads item_sprice; the constructor pairs it with
             * setItem_sprice.
             */
            public static String readItemSprice(Builder builder) {
                return builder.item_sprice;
            }

            public static String readRecipientPhone(Builder builder) {
                return builder.recipientPhone;
            }

            public static String readWmCode(Builder builder) {
                return builder.wmCode;
            }

            public static String readWmName(Builder builder) {
                return builder.wmName;
            }

            public static String readSerialNumber(Builder builder) {
                return builder.serialNumber;
            }

            public static String readOriginalPrice(Builder builder) {
                return builder.originalPrice;
            }

            public static String readPackingNum(Builder builder) {
                return builder.packingNum;
            }

            public static String readSpecifiedDeliveryTime(Builder builder) {
                return builder.specifiedDeliveryTime;
            }

            public static String readDistance(Builder builder) {
                return builder.distance;
            }

            public static String readCaution(Builder builder) {
                return builder.caution;
            }
        }
    }

    /**
     * One line item of the order with twelve String values, among them food name and code, price,
     * Quantity, Spec, unit and box values. It is created through its own nested Builder and held
     * in the outer request's Detail list.
     */
    public static class OrderDetailObj implements Serializable {

        /**
         * price and Quantity are both text. Any line total has to be worked out by parsing them,
         * which nothing in this class does.
         */
        private String appFoodCode;
        private String Id;
        private String boxNum;
        private String boxPrice;
        private String cartId;
        private String foodName;
        private String foodProperty;
        private String price;
        /**
         * Quantity, Spec and Id are capitalized while the rest are lowercase. Their setters use
         * this. with a lowercase parameter.
         */
        private String Quantity;
        private String Spec;
        private String unit;
        private String appSkusId;

        public String getAppFoodCode() {
            return appFoodCode;
        }

        public void setAppFoodCode(String appFoodCode) {
            this.appFoodCode = appFoodCode;
        }

        public String getId() {
            return Id;
        }

        /**
         * Writes the capitalized Id field; getId and the builder's readId use the same field.
         */
        public void setId(String id) {
            this.Id = id;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getFoodProperty() {
            return foodProperty;
        }

        public void setFoodProperty(String foodProperty) {
            this.foodProperty = foodProperty;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return Quantity;
        }

        public void setQuantity(String quantity) {
            this.Quantity = quantity;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            this.Spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getAppSkusId() {
            return appSkusId;
        }

        public void setAppSkusId(String appSkusId) {
            this.appSkusId = appSkusId;
        }

        /**
         * Only constructor. It copies all twelve builder fields through read-helper and setter
         * pairs in declaration order, and a null builder throws NullPointerException at
         * readAppFoodCode.
         */
        public OrderDetailObj(Builder builder)
        {
            setAppFoodCode(Builder.readAppFoodCode(builder));
            setId(Builder.readId(builder));
            setBoxNum(Builder.readBoxNum(builder));
            setBoxPrice(Builder.readBoxPrice(builder));
            setCartId(Builder.readCartId(builder));
            setFoodName(Builder.readFoodName(builder));
            setFoodProperty(Builder.readFoodProperty(builder));
            setPrice(Builder.readPrice(builder));
            setQuantity(Builder.readQuantity(builder));
            setSpec(Builder.readSpec(builder));
            setUnit(Builder.readUnit(builder));
            setAppSkusId(Builder.readAppSkusId(builder));
        }


        /**
         * Chained methods return this, so a line item reads as new
         * Builder().FoodName(...).Price(...).Quantity(...).build(). Unset values stay null, and a
         * repeated call keeps the last value.
         */
        public static class Builder {
            private String appFoodCode;
            private String Id;
            private String boxNum;
            private String boxPrice;
            private String cartId;
            private String foodName;
            private String foodProperty;
            private String price;
            private String Quantity;
            private String Spec;
            private String unit;
            private String appSkusId;

            public Builder AppFoodCode(String appFoodCode) {
                this.appFoodCode = appFoodCode;
                return this;
            }

            public Builder Id(String id) {
                this.Id = id;
                return this;
            }

            public Builder BoxNum(String boxNum) {
                this.boxNum = boxNum;
                return this;
            }

            public Builder BoxPrice(String boxPrice) {
                this.boxPrice = boxPrice;
                return this;
            }

            public Builder CartId(String cartId) {
                this.cartId = cartId;
                return this;
            }

            public Builder FoodName(String foodName) {
                this.foodName = foodName;
                return this;
            }

            public Builder FoodProperty(String foodProperty) {
                this.foodProperty = foodProperty;
                return this;
            }

            public Builder Price(String price) {
                this.price = price;
                return this;
            }

            /**
             * Stores the quantity text unchanged; nothing here checks that it is numeric or
             * positive.
             */
            public Builder Quantity(String quantity) {
                this.Quantity = quantity;
                return this;
            }

            public Builder Spec(String spec) {
                this.Spec = spec;
                return this;
            }

            public Builder Unit(String unit) {
                this.unit = unit;
                return this;
            }

            public Builder AppSkusId(String appSkusId) {
                this.appSkusId = appSkusId;
                return this;
            }

            /**
             * Each call yields a separate OrderDetailObj, so one builder can be adjusted and built
             * again for several items of the same Detail list.
             */
            public OrderDetailObj build() {
                return new OrderDetailObj(this);
            }

            /**
             * Public static readers let the OrderDetailObj constructor pull out each pending
             * value. They return null for anything never set.
             */
            public static String readAppFoodCode(Builder builder) {
                return builder.appFoodCode;
            }

            public static String readId(Builder builder) {
                return builder.Id;
            }

            public static String readBoxNum(Builder builder) {
                return builder.boxNum;
            }

            public static String readBoxPrice(Builder builder) {
                return builder.boxPrice;
            }

            public static String readCartId(Builder builder) {
                return builder.cartId;
            }

            public static String readFoodName(Builder builder) {
                return builder.foodName;
            }

            public static String readFoodProperty(Builder builder) {
                return builder.foodProperty;
            }

            public static String readPrice(Builder builder) {
                return builder.price;
            }

            public static String readQuantity(Builder builder) {
                return builder.Quantity;
            }

            public static String readSpec(Builder builder) {
                return builder.Spec;
            }

            public static String readUnit(Builder builder) {
                return builder.unit;
            }

            /**
             * Last reader; it pairs with setAppSkusId, the final call in the constructor.
             */
            public static String readAppSkusId(Builder builder) {
                return builder.appSkusId;
            }
        }
    }
}
