/*
 * Carries one branch record: ids, name, contact details, display and property codes, parent and
 * log branch ids, and delivery-pricing settings, plus RowVersion from BaseDBBean. Twelve of its
 * fields are the columns that BranchInfoDao writes and reads, in the order taken by the
 * twelve-argument constructor. The list field and the three name fields have no column, so they
 * come back null from any row that DAO reads. It implements Serializable, so whole objects can go
 * through Java serialization.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;
import java.util.List;

public class BranchInfo extends BaseDBBean implements Serializable {
    /**
     * An explicit serialVersionUID stops Java from deriving one from the class shape. Data
     * serialized with a different value fails to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8967941151770204080L;
    private String Address;
    /**
     * Package-private and not mapped by BranchInfoDao. Serializing a BranchInfo also requires the
     * list implementation held here to be Serializable.
     */
    List<String> BindDeliveryBranchIds;
    private String BranchId;
    private String BranchMan;
    private String BranchName;
    private String BranchTel;
    private String Dispatching;
    private String DisplayFlag;
    private String LogbranchId;
    private String Property;
    /**
     * PropertyName, RegionName and UpbranchName are likewise package-private and have no column in
     * BranchInfoDao.
     */
    String PropertyName;
    String RegionName;
    private String UpbranchId;
    String UpbranchName;
    /**
     * Because this is a primitive, it defaults to 0.0 and cannot be null, which matches the REAL
     * NOT NULL column in BranchInfoDao.
     */
    private double DeliveryPriceDiscount;
    /**
     * Starts as an empty string with the no-arg and two-arg constructors. The twelve-argument
     * constructor and BranchInfoDao.readEntity can set it to null when the column is NULL.
     */
    private String DeliveryPriceClass = "";
    /**
     * String codes for comparison with the Property field. No code in this class reads them.
     */
    public static final String PROPERTY_4 = "4";
    public static final String PROPERTY_5 = "5";
    public static final String PROPERTY_6 = "6";
    public static final String PROPERTY_8 = "8";
    public static final String PROPERTY_3 = "3";
    public static final String PROPERTY_2 = "2";
    public static final String PROPERTY_1 = "1";
    public static final String PROPERTY_0 = "0";

    public List<String> getBindDeliveryBranchIds() {
        return this.BindDeliveryBranchIds;
    }

    public void setBindDeliveryBranchIds(List<String> bindDeliveryBranchIds) {
        this.BindDeliveryBranchIds = bindDeliveryBranchIds;
    }

    public String getUpbranchId() {
        return this.UpbranchId;
    }

    public void setUpbranchId(String upbranchId) {
        this.UpbranchId = upbranchId;
    }

    public String getUpbranchName() {
        return this.UpbranchName;
    }

    public void setUpbranchName(String upbranchName) {
        this.UpbranchName = upbranchName;
    }

    public String getPropertyName() {
        return this.PropertyName;
    }

    public void setPropertyName(String propertyName) {
        this.PropertyName = propertyName;
    }

    public String getLogbranchId() {
        return this.LogbranchId;
    }

    public void setLogbranchId(String logbranchId) {
        this.LogbranchId = logbranchId;
    }

    public String getDeliveryPriceClass() {
        return this.DeliveryPriceClass;
    }

    public void setDeliveryPriceClass(String deliveryPriceClass) {
        this.DeliveryPriceClass = deliveryPriceClass;
    }

    public double getDeliveryPriceDiscount() {
        return this.DeliveryPriceDiscount;
    }

    public void setDeliveryPriceDiscount(double deliveryPriceDiscount) {
        this.DeliveryPriceDiscount = deliveryPriceDiscount;
    }

    public String getRegionName() {
        return this.RegionName;
    }

    public void setRegionName(String regionName) {
        this.RegionName = regionName;
    }

    public String getBranchId() {
        return this.BranchId;
    }

    public void setBranchId(String branchId) {
        this.BranchId = branchId;
    }

    public String getBranchName() {
        return this.BranchName;
    }

    public void setBranchName(String branchName) {
        this.BranchName = branchName;
    }

    public String getBranchMan() {
        return this.BranchMan;
    }

    public void setBranchMan(String branchMan) {
        this.BranchMan = branchMan;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getBranchTel() {
        return this.BranchTel;
    }

    public void setBranchTel(String branchTel) {
        this.BranchTel = branchTel;
    }

    public String getDisplayFlag() {
        return this.DisplayFlag;
    }

    public void setDisplayFlag(String displayFlag) {
        this.DisplayFlag = displayFlag;
    }

    public String getProperty() {
        return this.Property;
    }

    public void setProperty(String property) {
        this.Property = property;
    }

    public String getDispatching() {
        return this.Dispatching;
    }

    public void setDispatching(String dispatching) {
        this.Dispatching = dispatching;
    }

    /**
     * Sets only the id and the name. The other strings stay null, DeliveryPriceClass stays empty
     * and the discount stays 0.0.
     */
    public BranchInfo(String branchId, String branchName) {
        this.BranchId = branchId;
        this.BranchName = branchName;
    }

    /**
     * The argument order follows BranchInfoDao's column ordinals 0 to 11, not the field
     * declaration order, because readEntity passes cursor columns in that order.
     */
    public BranchInfo(String branchId, String branchName, String branchMan, String address, String branchTel, String displayFlag, String property, String dispatching, String upbranchId, String logbranchId, String deliveryPriceClass, double deliveryPriceDiscount) {
        this.BranchId = branchId;
        this.BranchName = branchName;
        this.BranchMan = branchMan;
        this.Address = address;
        this.BranchTel = branchTel;
        this.DisplayFlag = displayFlag;
        this.Property = property;
        this.Dispatching = dispatching;
        this.UpbranchId = upbranchId;
        this.LogbranchId = logbranchId;
        this.DeliveryPriceClass = deliveryPriceClass;
        this.DeliveryPriceDiscount = deliveryPriceDiscount;
    }

    public BranchInfo() {
    }
}
