/*
 * Holds one stock-count line as plain mutable state: item identity and size, count sheet, date and
 * recheck flag, unit and factor, counted quantity and prices. Every accessor reads or writes
 * exactly one field with no validation or conversion, and the field names keep their capitalised
 * spelling while the accessors follow normal bean casing.
 */
package com.garsavel.merchantassistant.net.response;

public class InventoryBean {
	
	/**
	 * A boxed Long, so an id that was never set stays null instead of reading as 0.
	 */
	private Long id;

    private String FlowId;
	
	private String ItemId;
	private String ItemName;
	private String ItemSubno;
	private String ItemSize;//规格
	
	private String CheckDate;
	
	private String RecheckFlag;//重盘
	
	private String SheetNo;
	
	/**
	 * A primitive double, so it reads as 0.0 until set, whereas the String fields here read as
	 * null.
	 */
	private double UnitFactor;
	private String UnitNo;
	
	/**
	 * Quantity and both prices are stored as text, so anything doing arithmetic must parse them
	 * and handle null or non-numeric values itself.
	 */
	private String ActuralQty;//数量
	private String ActuralPrice;
	private String SalePrice;//零售价

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFlowId() {
		return FlowId;
	}

	public void setFlowId(String flowId) {
		FlowId = flowId;
	}

	public String getItemId() {
		return ItemId;
	}

	public void setItemId(String itemId) {
		ItemId = itemId;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public String getItemSubno() {
		return ItemSubno;
	}

	public void setItemSubno(String itemSubno) {
		ItemSubno = itemSubno;
	}

	public String getItemSize() {
		return ItemSize;
	}

	public void setItemSize(String itemSize) {
		ItemSize = itemSize;
	}

	public String getCheckDate() {
		return CheckDate;
	}

	public void setCheckDate(String checkDate) {
		CheckDate = checkDate;
	}

	public String getRecheckFlag() {
		return RecheckFlag;
	}

	public void setRecheckFlag(String recheckFlag) {
		RecheckFlag = recheckFlag;
	}

	public String getSheetNo() {
		return SheetNo;
	}

	public void setSheetNo(String sheetNo) {
		SheetNo = sheetNo;
	}

	public double getUnitFactor() {
		return UnitFactor;
	}

	public void setUnitFactor(double unitFactor) {
		UnitFactor = unitFactor;
	}

	public String getUnitNo() {
		return UnitNo;
	}

	public void setUnitNo(String unitNo) {
		UnitNo = unitNo;
	}

	public String getActuralQty() {
		return ActuralQty;
	}

	public void setActuralQty(String acturalQty) {
		ActuralQty = acturalQty;
	}

	public String getActuralPrice() {
		return ActuralPrice;
	}

	public void setActuralPrice(String acturalPrice) {
		ActuralPrice = acturalPrice;
	}

	public String getSalePrice() {
		return SalePrice;
	}

	public void setSalePrice(String salePrice) {
		SalePrice = salePrice;
	}
	
}
