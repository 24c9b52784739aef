/*
 * Plain data holder for one row of the PosVipTypdDisc table, where a branch, VIP type, item class
 * and item flag together select one discount value. PosVipTypdDiscDao fills it through the
 * six-argument constructor when reading rows and through the setters when refreshing an existing
 * object.
 */
package com.garsavel.merchantassistant.db.bean;

/**
 * 会员商品分类扣点
 */

public class PosVipTypdDisc {
	/**
	 * Null until the row is inserted; the DAO's updateKeyAfterInsert then writes the generated row
	 * id back here.
	 */
	private Long id;
	private String BranchId;/*连锁店*/
	private String VipType;/*会员类别*/
	private String ItemClsNo;/*商品类别*/
	private String ItemFlag;/*商品标识*/
	private String Discount;/*扣率*/
	public PosVipTypdDisc(Long id, String branchId, String vipType, String itemClsNo, String itemFlag, String discount) {
		this.id = id;
		BranchId = branchId;
		VipType = vipType;
		ItemClsNo = itemClsNo;
		ItemFlag = itemFlag;
		Discount = discount;
	}
	public PosVipTypdDisc() {
	}
	public String getBranchId() {
		return BranchId;
	}
	public String getDiscount() {
		return Discount;
	}
	public Long getId() {
		return id;
	}
	public String getItemClsNo() {
		return ItemClsNo;
	}
	public String getItemFlag() {
		return ItemFlag;
	}
	public String getVipType() {
		return VipType;
	}
	public void setBranchId(String branchId) {
		BranchId = branchId;
	}
	public void setDiscount(String discount) {
		Discount = discount;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setItemClsNo(String itemClsNo) {
		ItemClsNo = itemClsNo;
	}
	public void setItemFlag(String itemFlag) {
		ItemFlag = itemFlag;
	}
	public void setVipType(String vipType) {
		VipType = vipType;
	}
	
}
