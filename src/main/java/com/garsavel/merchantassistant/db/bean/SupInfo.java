/*
 * Holds one supplier record: id, name, pinyin codes, contact details, status, deduction amount,
 * last purchase date, region and order clerk. SupInfoDao stores only SupId, SupName, py_str and
 * OrderMan, using the four-argument constructor and the matching getters and setters. Every
 * constructor also fills AccessToken and OperId from the current auth and session state.
 */
package com.garsavel.merchantassistant.db.bean;

import io.reactivex.exceptions.UserSession;

import java.io.Serializable;

import app.config.AuthInfo;

public class SupInfo extends BaseDBBean implements Serializable{
    /**
     * Fixed serial id; changing it makes previously serialized SupInfo objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = 18L;

    private String SupId; //供应商编号
    private String SupName;//供应商名称
    /**
     * PyStr and py_str are separate fields; SupInfoDao reads and writes only py_str, so PyStr
     * never reaches the SupInfo table.
     */
    private String PyStr; //供应商名称拼音码
    private String SaleWay; //出货方式
    private String Address; //供应商联系地址
    private String Linkman; //供应商地址联系人
    private String Tel; //供应商联系电话
    private String Status;
    private String Memo;
    private double DeductAmt; //质保金
    private String LastPurchaseDate; //最近一次进货日期
    private String RegionNo;
    private String py_str; //拼音码
    private String OrderMan; //订货员
    /**
     * Field initializers run before every constructor body, including the DAO's four-argument one,
     * so each instance captures the token and operator id current when it was created; neither is
     * a table column.
     */
    public String AccessToken = AuthInfo.getAccessToken();
    public String OperId = UserSession.getOperId();

    /**
     * Leaves py_str and OrderMan null, which SupInfoDao stores as SQL NULL.
     */
    public SupInfo(String supId, String supName) {
        SupId = supId;
        SupName = supName;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAddress() {
        return Address;
    }

    public double getDeductAmt() {
        return DeductAmt;
    }

    public String getLastPurchaseDate() {
        return LastPurchaseDate;
    }

    public String getLinkman() {
        return Linkman;
    }

    public String getMemo() {
        return Memo;
    }

    public String getOrderMan() {
        return OrderMan;
    }

    public String getPyStr() {
        return PyStr;
    }

    public String getPy_str() {
        return py_str;
    }

    public String getRegionNo() {
        return RegionNo;
    }

    public String getSaleWay() {
        return SaleWay;
    }

    public String getStatus() {
        return Status;
    }

    public String getSupId() {
        return SupId;
    }

    public String getSupName() {
        return SupName;
    }

    public String getTel() {
        return Tel;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDeductAmt(double deductAmt) {
        DeductAmt = deductAmt;
    }

    public void setLastPurchaseDate(String lastPurchaseDate) {
        LastPurchaseDate = lastPurchaseDate;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setOrderMan(String orderMan) {
        OrderMan = orderMan;
    }

    public void setPyStr(String pyStr) {
        PyStr = pyStr;
    }

    public void setPy_str(String py_str) {
        this.py_str = py_str;
    }

    public void setRegionNo(String regionNo) {
        RegionNo = regionNo;
    }

    public void setSaleWay(String saleWay) {
        SaleWay = saleWay;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSupId(String supId) {
        SupId = supId;
    }

    public void setSupName(String supName) {
        SupName = supName;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    /**
     * Argument order matches the table's column order, and SupInfoDao.readEntity builds rows
     * through it.
     */
    public SupInfo(String supId, String supName, String py_str, String orderMan) {
        SupId = supId;
        SupName = supName;
        this.py_str = py_str;
        OrderMan = orderMan;
    }

    /**
     * Leaves SupId and SupName null; set both before inserting, because SupInfoDao binds them
     * unconditionally into NOT NULL columns.
     */
    public SupInfo() {
    }

}
