/*
 * Holds one customer or store record: salesperson, contact details, wholesale price class and
 * discount, status and upload flags, template, settlement terms and dates. Nearly all of these are
 * kept as strings. Gson reads and writes the phone number under the JSON key Tel and also accepts
 * Telephone when reading, and the class implements Serializable. Values come in through the long
 * constructor or the setters. The access token is the one exception: it is taken from AuthInfo
 * once, when the object is created, and can only be read afterwards.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

import app.config.AuthInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 门店/客户信息
 */

public class ClientInfo extends BaseDBBean implements Serializable {
    /**
     * An explicit value, so Java serialization does not compute one from the class shape;
     * getSerialVersionUID returns this same 19.
     */
    private static final long serialVersionUID = 19;
    /**
     * Status is held as a String, so these codes must be compared with equals rather than ==.
     */
    public static final String STATUS_0="0";

    public static final String STATUS_1="1";
    /**
     * 客户信息主键
     */
    private String CustId;
    /**
     * 客户名称
     */
    private String CustName;
    /**
     * 业务员Id
     */
    private String OrderMan;
    /**
     * 业务员名称
     */
    private String OrderManName;
    /**
     * 联系地址
     */
    private String Address;
    /**
     * 电话
     */
    @SerializedName(value = "Tel", alternate = {"Telephone"})
    private String Telephone;
    /**
     * 邮编
     */
    private String Zip;
    /**
     * 传真
     */
    private String Fax;
    /**
     * 联系人
     */
    private String LinkMan;
    /**
     * 拼音缩写
     */
    private String PyStr;
    /**
     * 批发价Id
     */
    private String PifaPriceClass;
    /**
     * 批发价名称
     */
    private String PifaPriceClassName;
    /**
     * 统一折率
     */
    private double PifaPriceDiscount;
    /**
     * 默认区域
     */
    private String RegionNo;
    /**
     * 备注说明
     */
    private String Memo;
    /**
     * 资料停用标志
     */
    private String Status;
    /**
     * 是否上传
     */
    private String UpFlag;
    /**
     * 门店编码
     */
    private String NumberCode;
    /**
     * 修改时间
     */
    private String OperDate;
    /**
     * 最后交易日期
     */
    private String LastSalesDate;
    /**
     * Filled by the long constructor, as are the fields above except PifaPriceClassName. The
     * template, add-type and settlement fields below are set only through setters and stay null
     * until then.
     */
    private String PriceType;
    /**
     * 信用金额
     */
    private String CreditAmt;

    /**
     * 模板字段
     */
    private String TemplateNo;
    private String TemplateName;

    private String AddType;

    /**
     * 结算方式和结算天数
     */
    private String SettleType;
    /**
     * SettleDay is a String, so a day count must be parsed before any arithmetic.
     */
    private String SettleDay;

    /**
     * Takes 21 values in field order, with PifaPriceDiscount as a primitive double that has to be
     * passed. PifaPriceClassName is skipped even though it sits between pifaPriceClass and
     * pifaPriceDiscount in field order.
     */
    public ClientInfo(String custId, String custName, String orderMan, String orderManName, String address, String telephone, String zip, String fax, String linkMan, String pyStr, String pifaPriceClass, double pifaPriceDiscount, String regionNo, String memo, String status, String upFlag, String numberCode, String operDate, String lastSalesDate,String priceType,String creditAmt) {
        CustId = custId;
        CustName = custName;
        OrderMan = orderMan;
        OrderManName = orderManName;
        Address = address;
        Telephone = telephone;
        Zip = zip;
        Fax = fax;
        LinkMan = linkMan;
        PyStr = pyStr;
        PifaPriceClass = pifaPriceClass;
        PifaPriceDiscount = pifaPriceDiscount;
        RegionNo = regionNo;
        Memo = memo;
        Status = status;
        UpFlag = upFlag;
        NumberCode = numberCode;
        OperDate = operDate;
        LastSalesDate = lastSalesDate;
        PriceType = priceType;
        CreditAmt=creditAmt;
    }

    /**
     * Leaves every string field null and PifaPriceDiscount at 0.0; AccessToken is still filled,
     * because its initializer runs for every constructor.
     */
    public ClientInfo() {
    }

    /**
     * Static, so it returns 19 without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getOrderMan() {
        return OrderMan;
    }

    public void setOrderMan(String orderMan) {
        OrderMan = orderMan;
    }

    public String getOrderManName() {
        return OrderManName;
    }

    public void setOrderManName(String orderManName) {
        OrderManName = orderManName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getPyStr() {
        return PyStr;
    }

    public void setPyStr(String pyStr) {
        PyStr = pyStr;
    }

    public String getPifaPriceClass() {
        return PifaPriceClass;
    }

    public void setPifaPriceClass(String pifaPriceClass) {
        PifaPriceClass = pifaPriceClass;
    }

    public String getPifaPriceClassName() {
        return PifaPriceClassName;
    }

    public void setPifaPriceClassName(String pifaPriceClassName) {
        PifaPriceClassName = pifaPriceClassName;
    }

    public double getPifaPriceDiscount() {
        return PifaPriceDiscount;
    }

    public void setPifaPriceDiscount(double pifaPriceDiscount) {
        PifaPriceDiscount = pifaPriceDiscount;
    }

    public String getRegionNo() {
        return RegionNo;
    }

    public void setRegionNo(String regionNo) {
        RegionNo = regionNo;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUpFlag() {
        return UpFlag;
    }

    public void setUpFlag(String upFlag) {
        UpFlag = upFlag;
    }

    public String getNumberCode() {
        return NumberCode;
    }

    public void setNumberCode(String numberCode) {
        NumberCode = numberCode;
    }

    public String getOperDate() {
        return OperDate;
    }

    public void setOperDate(String operDate) {
        OperDate = operDate;
    }

    public String getLastSalesDate() {
        return LastSalesDate;
    }

    public void setLastSalesDate(String lastSalesDate) {
        LastSalesDate = lastSalesDate;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public String getCreditAmt() {
        return CreditAmt;
    }

    public void setCreditAmt(String creditAmt) {
        CreditAmt = creditAmt;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateNo(String templateNo) {
        TemplateNo = templateNo;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getAddType() {
        return AddType;
    }

    public void setAddType(String addType) {
        AddType = addType;
    }


    /**
     * Returns the token captured when this object was built; a later change of the token in
     * AuthInfo is not seen here, and there is no setter.
     */
    public String getAccessToken() {
        return AccessToken;
    }


    public String getSettleDay() {
        return SettleDay;
    }

    public void setSettleDay(String settleDay) {
        SettleDay = settleDay;
    }

    public String getSettleType() {
        return SettleType;
    }

    public void setSettleType(String settleType) {
        SettleType = settleType;
    }

    /**
     * Runs before either constructor body, calling AuthInfo.getToken() once per new object. Java
     * deserialization does not run it; a deserialized object gets the value stored in the stream.
     */
    private final String AccessToken = AuthInfo.getToken();
}
