/*
 * Plain data holder for one row of the SpecPrice table, read and written by SpecPriceDao. For a
 * branch and item it records a special price and discount rate, start and end dates kept as text,
 * a sales limit and a sold quantity, a sequence number, and unit and supplier ids. The object does
 * no checking or calculation of its own: the dates are never parsed, and the sold quantity is
 * never compared with the limit.
 */
package com.garsavel.merchantassistant.db.bean;

/**
 * 商品特价
 */

public class SpecPrice {
	/**
	 * Null until inserted; SpecPriceDao writes the generated row id back through setId.
	 */
	private Long id;
	private String BranchId;				/* 连锁店*/
	private String ItemId; 					/* 商品内码*/
	private String Barcode;					/* 条形码*/
	private String SpecialType;				/* 特价类型*/
	/**
	 * The numeric fields are primitives, so an object built with the no-argument constructor is
	 * stored with 0 in each, which fits the NOT NULL columns SpecPriceDao declares.
	 */
	private double SpePrice;				/* 特价金额*/
	private double Discount;				/* 折扣率*/
	private String StartDate;				/* 特价开始日期*/
	private String EndDate;					/* 特价结束日期*/
	private double SaleQnty;				/* 限量销售数量*/
	private double SoldQnty;				/* 已销售数量*/
	private int Sn;							/* 序号*/
	private String UnitNo;					/* 单位内码*/
	private String SupId;					/* 供应商内码*/
	/**
	 * The argument order matches the column order SpecPriceDao.readEntity reads, with id first and
	 * SupId last.
	 */
	public SpecPrice(Long id, String branchId, String itemId, String barcode, String specialType,
			double spePrice, double discount, String startDate, String endDate, double saleQnty,
			double soldQnty, int sn, String unitNo, String supId) {
		super();
		this.id = id;
		BranchId = branchId;
		ItemId = itemId;
		Barcode = barcode;
		SpecialType = specialType;
		SpePrice = spePrice;
		Discount = discount;
		StartDate = startDate;
		EndDate = endDate;
		SaleQnty = saleQnty;
		SoldQnty = soldQnty;
		Sn = sn;
		UnitNo = unitNo;
		SupId = supId;
	}
	public SpecPrice() {
		super();
	}
	public String getBarcode() {
		return Barcode;
	}
	public String getBranchId() {
		return BranchId;
	}
	public double getDiscount() {
		return Discount;
	}
	public String getEndDate() {
		return EndDate;
	}
	public Long getId() {
		return id;
	}
	public String getItemId() {
		return ItemId;
	}
	public double getSaleQnty() {
		return SaleQnty;
	}
	public int getSn() {
		return Sn;
	}
	public double getSoldQnty() {
		return SoldQnty;
	}
	public double getSpePrice() {
		return SpePrice;
	}
	public String getSpecialType() {
		return SpecialType;
	}
	public String getStartDate() {
		return StartDate;
	}
	public String getSupId() {
		return SupId;
	}
	public String getUnitNo() {
		return UnitNo;
	}
	public void setBarcode(String barcode) {
		Barcode = barcode;
	}
	public void setBranchId(String branchId) {
		BranchId = branchId;
	}
	public void setDiscount(double discount) {
		Discount = discount;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setItemId(String itemId) {
		ItemId = itemId;
	}
	public void setSaleQnty(double saleQnty) {
		SaleQnty = saleQnty;
	}
	public void setSn(int sn) {
		Sn = sn;
	}
	public void setSoldQnty(double soldQnty) {
		SoldQnty = soldQnty;
	}
	public void setSpePrice(double spePrice) {
		SpePrice = spePrice;
	}
	public void setSpecialType(String specialType) {
		SpecialType = specialType;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public void setSupId(String supId) {
		SupId = supId;
	}
	public void setUnitNo(String unitNo) {
		UnitNo = unitNo;
	}
	
}
