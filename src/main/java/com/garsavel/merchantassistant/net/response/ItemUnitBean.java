/*
 * Describes one unit of an item: ItemSubno and ItemNo, unit number and unit factor, and six price
 * levels. OldItemSubno and OldUnitNo sit alongside and hold the earlier values for the same
 * record. It extends RowBaseReq and adds only plain accessors, none of which validate or derive
 * anything.
 */
package com.garsavel.merchantassistant.net.response;

import com.garsavel.merchantassistant.net.request.RowBaseReq;

import java.io.Serializable;

public class ItemUnitBean extends RowBaseReq implements Serializable {
	private static final long serialVersionUID = 28L;

	private String ItemSubno;
	private String OldItemSubno;
	private String ItemName;
	private String OldUnitNo;// 标识-老数据里的单位编号
	private String UnitNo;
	/**
	 * Text defaulting to "1" rather than null, so code that parses it gets 1 when no factor was
	 * ever set.
	 */
	private String UnitFactor = "1";
	/**
	 * All six prices are primitive doubles, so an unset price reads as 0.0 and cannot be told
	 * apart from a genuine zero.
	 */
	private double InPrice;// 进价
	private double SalePrice;// 售价
	private double VipPrice;// VIP价
	private double VipPrice2;
	private double VipPrice3;
	private double PfPrice;// 批发价
	/**
	 * Only changed through setVersion; nothing in this class increments or compares it.
	 */
	private long version;
	private String ItemNo;

	public double getInPrice() {
		return InPrice;
	}

	public String getItemName() {
		return ItemName;
	}

	public String getItemNo() {
		return ItemNo;
	}
	
	public String getItemSubno() {
		return ItemSubno;
	}

	public String getOldItemSubno() {
		return OldItemSubno;
	}

	public String getOldUnitNo() {
		return OldUnitNo;
	}

	public double getPfPrice() {
		return PfPrice;
	}

	/**
	 * The accessor pair is spelled SalesPrice while the field is SalePrice, so bean-style tools
	 * see a property named salesPrice.
	 */
	public double getSalesPrice() {
		return SalePrice;
	}

	public String getUnitFactor() {
		return UnitFactor;
	}

	public String getUnitNo() {
		return UnitNo;
	}

	public long getVersion() {
		return version;
	}

	public double getVipPrice() {
		return VipPrice;
	}

	public double getVipPrice2() {
		return VipPrice2;
	}

	public double getVipPrice3() {
		return VipPrice3;
	}

	public void setInPrice(double inPrice) {
		InPrice = inPrice;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public void setItemNo(String itemNo) {
		ItemNo = itemNo;
	}
	
	public void setItemSubno(String itemSubno) {
		ItemSubno = itemSubno;
	}

	public void setOldItemSubno(String oldItemSubno) {
		OldItemSubno = oldItemSubno;
	}

	public void setOldUnitNo(String oldUnitNo) {
		OldUnitNo = oldUnitNo;
	}

	public void setPfPrice(double pfPrice) {
		PfPrice = pfPrice;
	}

	public void setSalesPrice(double salesPrice) {
		SalePrice = salesPrice;
	}

	public void setUnitFactor(String unitFactor) {
		UnitFactor = unitFactor;
	}

	public void setUnitNo(String unitNo) {
		UnitNo = unitNo;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public void setVipPrice(double vipPrice) {
		VipPrice = vipPrice;
	}

	public void setVipPrice2(double vipPrice2) {
		VipPrice2 = vipPrice2;
	}

	public void setVipPrice3(double vipPrice3) {
		VipPrice3 = vipPrice3;
	}
}
