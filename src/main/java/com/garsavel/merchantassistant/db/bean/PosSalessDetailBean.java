/*
 * Holds one item line of a sale sheet: item identifiers, prices, quantity, amounts, discount
 * values and source references. Prices, quantities, rates and amounts are all Strings, and the
 * class does no arithmetic or parsing on them. Values arrive through setters after the no-argument
 * constructor, or through the all-fields constructor, which sets everything except unitNo. The
 * fresh flag is reachable under two getter names and two setter names on one field.
 */
package com.garsavel.merchantassistant.db.bean;

/**
 * 收银消费单明细
 */

public class PosSalessDetailBean {

	// 单据编号.
	private String SheetNo;
	/**
	 * Starts as "", so a bean built with the no-argument constructor returns an empty string
	 * rather than null. The full constructor overwrites it with whatever resItem is passed,
	 * including null.
	 */
	private String ResItem = "";

	// 单位编号
	private String unitNo;

	// 主键
	Long id;
	// 流水号
	private String flowId;
	// 条码
	private String ItemNo;
	// 商品名称
	private String itemName;

	// 子货号
	private String ItemSubno;

	// 售价
	private String SourcePrice;

	// 成交价
	private String SalePrice;

	// 数量
	private String SaleQty;

	// 金额
	private String SaleAmt;

	// 实扣折扣(折扣率)
	private String DeductRate;

	// 是否个性化商品
	private String SpecFlag;
	// 实扣折扣金额
	private String DeductAmt;
	// 个性化商品编号
	private String SpecFlowId;
	// 分类
	private String ItemClsNo;

	// 称重单品
	private boolean isFresh;

	// 营业员编号
	private String ClerNo;
	// 线上券产生的抵扣数据
	private String couponDeductionMoneyDouble;

	// 行号
	private String lineNumber;

	// 来源编号
	private String SourceNo;
	// 来源商品流水号
	private String SourceDetailId;

	/**
	 * Leaves the Strings and id null except ResItem, which stays "", and leaves isFresh false.
	 */
	public PosSalessDetailBean() {
		super();
	}

	public String getClerNo() {
		return ClerNo;
	}

	public String getCouponDeductionMoneyDouble() {
		return couponDeductionMoneyDouble;
	}

	public String getDeductAmt() {
		return DeductAmt;
	}

	public String getDeductRate() {
		return DeductRate;
	}

	public String getFlowId() {
		return flowId;
	}

	/**
	 * The id field has no access modifier, so code in the same package can assign it directly.
	 * Being a boxed Long, it is null until set.
	 */
	public Long getId() {
		return id;
	}

	public boolean getIsFresh() {
		return isFresh;
	}

	public String getItemClsNo() {
		return ItemClsNo;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemNo() {
		return ItemNo;
	}

	public String getItemSubno() {
		return ItemSubno;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public String getResItem() {
		return ResItem;
	}

	/**
	 * Returns the text as stored. Nothing here checks that SaleAmt equals SalePrice times SaleQty;
	 * e.g. "3.50" and "2" go with "7.00" only if the caller made them so.
	 */
	public String getSaleAmt() {
		return SaleAmt;
	}

	public String getSalePrice() {
		return SalePrice;
	}

	public String getSaleQty() {
		return SaleQty;
	}

	public String getSheetNo() {
		return SheetNo;
	}

	public String getSourceDetailId() {
		return SourceDetailId;
	}

	public String getSourceNo() {
		return SourceNo;
	}

	public String getSourcePrice() {
		return SourcePrice;
	}

	public String getSpecFlag() {
		return SpecFlag;
	}

	public String getSpecFlowId() {
		return SpecFlowId;
	}

	/**
	 * unitNo is not a parameter of the full constructor, so it stays null after either constructor
	 * until setUnitNo is called.
	 */
	public String getUnitNo() {
		return unitNo;
	}

	/**
	 * Reads the same field as getIsFresh.
	 */
	public boolean isFresh() {
		return isFresh;
	}

	public void setClerNo(String clerNo) {
		ClerNo = clerNo;
	}

	public void setCouponDeductionMoneyDouble(String couponDeductionMoneyDouble) {
		this.couponDeductionMoneyDouble = couponDeductionMoneyDouble;
	}

	public void setDeductAmt(String deductAmt) {
		DeductAmt = deductAmt;
	}

	public void setDeductRate(String deductRate) {
		DeductRate = deductRate;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	/**
	 * Writes the same field as setIsFresh, so the later call through either name wins.
	 */
	public void setFresh(boolean isFresh) {
		this.isFresh = isFresh;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Writes the same field as setFresh.
	 */
	public void setIsFresh(boolean isFresh) {
		this.isFresh = isFresh;
	}

	public void setItemClsNo(String itemClsNo) {
		ItemClsNo = itemClsNo;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemNo(String itemNo) {
		ItemNo = itemNo;
	}

	public void setItemSubno(String itemSubno) {
		ItemSubno = itemSubno;
	}

	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setResItem(String resItem) {
		ResItem = resItem;
	}

	public void setSaleAmt(String saleAmt) {
		SaleAmt = saleAmt;
	}

	public void setSalePrice(String salePrice) {
		SalePrice = salePrice;
	}

	public void setSaleQty(String saleQty) {
		SaleQty = saleQty;
	}

	public void setSheetNo(String sheetNo) {
		SheetNo = sheetNo;
	}

	public void setSourceDetailId(String sourceDetailId) {
		SourceDetailId = sourceDetailId;
	}

	public void setSourceNo(String sourceNo) {
		SourceNo = sourceNo;
	}

	public void setSourcePrice(String sourcePrice) {
		SourcePrice = sourcePrice;
	}

	public void setSpecFlag(String specFlag) {
		SpecFlag = specFlag;
	}

	public void setSpecFlowId(String specFlowId) {
		SpecFlowId = specFlowId;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	/**
	 * Copies each argument as given. deductAmt comes last even though the field is declared
	 * earlier, resItem replaces the "" default even when null, and unitNo is not set here.
	 * Adjacent String parameters can be swapped without any compile error, so argument positions
	 * must match exactly.
	 */
	public PosSalessDetailBean(Long id, String sheetNo, String flowId,
			String itemNo, String itemName, String itemSubno,
			String sourcePrice, String salePrice, String saleQty,
			String saleAmt, String deductRate, String specFlag,
			String specFlowId, String itemClsNo, String resItem,
			boolean isFresh, String clerNo, String couponDeductionMoneyDouble,
			String lineNumber, String sourceNo, String sourceDetailId,
			String deductAmt) {
		// Only invokes Object's constructor, which would happen implicitly anyway.
		super();
		this.id = id;
		SheetNo = sheetNo;
		this.flowId = flowId;
		ItemNo = itemNo;
		this.itemName = itemName;
		ItemSubno = itemSubno;
		SourcePrice = sourcePrice;
		SalePrice = salePrice;
		SaleQty = saleQty;
		SaleAmt = saleAmt;
		DeductRate = deductRate;
		SpecFlag = specFlag;
		SpecFlowId = specFlowId;
		ItemClsNo = itemClsNo;
		ResItem = resItem;
		this.isFresh = isFresh;
		ClerNo = clerNo;
		this.couponDeductionMoneyDouble = couponDeductionMoneyDouble;
		this.lineNumber = lineNumber;
		SourceNo = sourceNo;
		SourceDetailId = sourceDetailId;
		DeductAmt = deductAmt;
	}

}
