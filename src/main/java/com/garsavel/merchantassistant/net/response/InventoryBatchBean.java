/*
 * Holds one stock-count batch header: the counting branch, category, date and type, the
 * department, the count range and its location, and sheet identifiers and dates, all as strings.
 * Getters and setters pass values through unchanged, and the class is Serializable.
 * OperRangeCheckCls and OperRangeName have getters but no setters, so they stay null unless the
 * fields are written directly.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class InventoryBatchBean implements Serializable {
	/**
	 * Changing this number stops Java serialization from reading instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 2l;
	private String BranchName;
	private String CheckBranchId;//盘点单位
	private String CheckCls;
	/**
	 * Dates are kept as text in whatever form they arrive. Comparing or sorting by them needs
	 * parsing, because string order matches date order only for fixed-width formats.
	 */
	private String CheckDate;//盘点日期
	private String CheckType;
	private String DeptNo;
	private String OperDate;
	private String OperRange;//盘点范围
	private String OperRangeCheckCls;//仓位Id
	private String OperRangeName;//仓位名称
	private String SheetId;
	private String SheetNo;
	private String TradeDate;
	/**
	 * UseFlag is a string with no set of allowed values checked here.
	 */
	private String UseFlag;
	public String getBranchName() {
		return BranchName;
	}
	public String getCheckBranchId() {
		return CheckBranchId;
	}
	public String getCheckCls() {
		return CheckCls;
	}
	public String getCheckDate() {
		return CheckDate;
	}
	public String getCheckType() {
		return CheckType;
	}
	public String getDeptNo() {
		return DeptNo;
	}
	public String getOperDate() {
		return OperDate;
	}
	public String getOperRange() {
		return OperRange;
	}
	public String getOperRangeCheckCls() {
		return OperRangeCheckCls;
	}
	public String getOperRangeName() {
		return OperRangeName;
	}
	public String getSheetId() {
		return SheetId;
	}
	public String getSheetNo() {
		return SheetNo;
	}
	public String getTradeDate() {
		return TradeDate;
	}
	public String getUseFlag() {
		return UseFlag;
	}
	public void setBranchName(String branchName) {
		BranchName = branchName;
	}
	public void setCheckBranchId(String checkBranchId) {
		CheckBranchId = checkBranchId;
	}
	public void setCheckCls(String checkCls) {
		CheckCls = checkCls;
	}
	public void setCheckDate(String checkDate) {
		CheckDate = checkDate;
	}
	public void setCheckType(String checkType) {
		CheckType = checkType;
	}
	public void setDeptNo(String deptNo) {
		DeptNo = deptNo;
	}
	public void setOperDate(String operDate) {
		OperDate = operDate;
	}
	/**
	 * Setting OperRange does not update the range location fields, which are stored separately.
	 */
	public void setOperRange(String operRange) {
		OperRange = operRange;
	}
	public void setSheetId(String sheetId) {
		SheetId = sheetId;
	}
	public void setSheetNo(String sheetNo) {
		SheetNo = sheetNo;
	}
	public void setTradeDate(String tradeDate) {
		TradeDate = tradeDate;
	}
	public void setUseFlag(String useFlag) {
		UseFlag = useFlag;
	}
	
}
