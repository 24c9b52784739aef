/*
 * Holds one sales master record as a plain mutable object, with one private field per column and a
 * getter and setter for most of them. No method validates, converts or derives one field from
 * another. An object is built either through the no-argument constructor followed by setters, or
 * in one call through the long positional constructor. The only side effect in the class is the
 * log write in setItem_sprice.
 */
package com.garsavel.merchantassistant.db.bean;

import logging.AppLog;

import app.net.CommonUtils;

/*
 * 将本地pos机上的交易数据 保存到该数据表内
 */
public class PosSalessMasterBean {

	/**
	 * Boxed Long and package-private, unlike the other fields. It stays null after the no-argument
	 * constructor until setId is called, and the full constructor stores whatever it is passed,
	 * including null.
	 */
	Long id;

	public String getAppSheetNo() {
		return AppSheetNo;
	}

	public String getBranchNo() {
		return BranchNo;
	}

	public String getCashNo() {
		return CashNo;
	}

	public String getCashierNo() {
		return CashierNo;
	}

	public String getCounterNo() {
		return CounterNo;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getCustId() {
		return CustId;
	}

	public String getDeductJf() {
		return DeductJf;
	}

	public Long getId() {
		return id;
	}

	public String getItem_sprice() {
		return item_sprice;
	}

	public String getMemo() {
		return Memo;
	}

	/**
	 * Points are held as double here and in totalJf, while the deducted points in DeductJf are
	 * held as a String. A caller mixing them must convert explicitly.
	 */
	public double getNewJf() {
		return newJf;
	}

	public String getOpen_id() {
		return open_id;
	}

	public String getOperDate() {
		return OperDate;
	}

	public String getOper_num() {
		return oper_num;
	}

	public int getPayment() {
		return payment;
	}

	public double getSaleAmt() {
		return SaleAmt;
	}

	public String getSaleWay() {
		return SaleWay;
	}

	public String getSheetNo() {
		return SheetNo;
	}

	/**
	 * Primitive long, so a record that never had a card set reads back 0 rather than null.
	 */
	public long getShopCardId() {
		return ShopCardId;
	}

	public String getSourceSheetNo() {
		return SourceSheetNo;
	}

	public String getStatus() {
		return status;
	}

	public double getTotalJf() {
		return totalJf;
	}

	public String getUpFlag() {
		return UpFlag;
	}

	public String getUpLoadEroMsg() {
		return upLoadEroMsg;
	}

	/**
	 * Starts at 0 from the field initializer when the no-argument constructor is used. The full
	 * constructor overwrites it with its argument.
	 */
	public int getUpLoadEroNum() {
		return upLoadEroNum;
	}

	public String getUserId() {
		return userId;
	}

	public String getVipBalcace() {
		return vipBalcace;
	}

	public String getVipName() {
		return vipName;
	}

	public String getVipNo() {
		return VipNo;
	}

	public String getZTPwd_D1S() {
		return ZTPwd_D1S;
	}

	public void setAppSheetNo(String appSheetNo) {
		AppSheetNo = appSheetNo;
	}

	public void setBranchNo(String branchNo) {
		BranchNo = branchNo;
	}

	public void setCashNo(String cashNo) {
		CashNo = cashNo;
	}

	public void setCashierNo(String cashierNo) {
		CashierNo = cashierNo;
	}

	public void setCounterNo(String counterNo) {
		CounterNo = counterNo;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setCustId(String custId) {
		CustId = custId;
	}

	public void setDeductJf(String deductJf) {
		DeductJf = deductJf;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setItem_sprice(String item_sprice) {
		// Each call writes the incoming value to AppLog, prefixed with a fixed label, before it is
		// stored. This happens even when the value is null or unchanged.
		AppLog.log(CommonUtils.concat2("加密：", item_sprice));
		this.item_sprice = item_sprice;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public void setNewJf(double newJf) {
		this.newJf = newJf;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public void setOperDate(String operDate) {
		OperDate = operDate;
	}

	public void setOper_num(String oper_num) {
		this.oper_num = oper_num;
	}

	public void setPayment(int payment) {
		this.payment = payment;
	}

	public void setSaleAmt(double saleAmt) {
		SaleAmt = saleAmt;
	}

	public void setSaleWay(String saleWay) {
		SaleWay = saleWay;
	}

	public void setSheetNo(String sheetNo) {
		SheetNo = sheetNo;
	}

	public void setShopCardId(long shopCardId) {
		ShopCardId = shopCardId;
	}

	public void setSourceSheetNo(String sourceSheetNo) {
		SourceSheetNo = sourceSheetNo;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTotalJf(double totalJf) {
		this.totalJf = totalJf;
	}

	public void setUpFlag(String upFlag) {
		UpFlag = upFlag;
	}

	public void setUpLoadEroMsg(String upLoadEroMsg) {
		this.upLoadEroMsg = upLoadEroMsg;
	}

	public void setUpLoadEroNum(int upLoadEroNum) {
		this.upLoadEroNum = upLoadEroNum;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVipBalcace(String vipBalcace) {
		this.vipBalcace = vipBalcace;
	}

	public void setVipName(String vipName) {
		this.vipName = vipName;
	}

	public void setVipNo(String vipNo) {
		VipNo = vipNo;
	}

	public void setZTPwd(String zTPwd) {
		ZTPwd = zTPwd;
	}

	public void setZTPwd_D1S(String zTPwd_D1S) {
		ZTPwd_D1S = zTPwd_D1S;
	}

	/**
	 * Field names keep the mixed casing and spellings used by their getters and setters, such as
	 * vipBalcace and upLoadEroMsg. Renaming a field means changing its accessor pair and the full
	 * constructor together.
	 */
	private String SheetNo;
	private String BranchNo;
	private String VipNo;
	private double SaleAmt;
	private String CashierNo;
	private String OperDate;
	private String CashNo;
	private String UpFlag;
	private String Memo;
	private double newJf;
	private double totalJf;
	private String upLoadEroMsg;
	/**
	 * The explicit 0 matches the default for an int. It only matters on the no-argument path,
	 * because the full constructor always assigns this field.
	 */
	private int upLoadEroNum = 0;
	/**
	 * Stored as an int code; the class attaches no meaning or range to the value.
	 */
	private int payment; // 支付方式
	private String SaleWay;
	private String SourceSheetNo;
	private String CustId;
	private String DeductJf; // 积分抵扣
	private String status;
	private String vipBalcace;
	private String userId;
	private String ZTPwd;

	private String ZTPwd_D1S;

	private String AppSheetNo;
	private String oper_num;
	private String item_sprice;
	private String create_time;

	private String vipName;
	/**
	 * Declared after the String fields although it is a number. The full constructor takes it as
	 * the second-to-last argument.
	 */
	private long ShopCardId;
	private String CounterNo;
	private String open_id;

	/**
	 * Arguments are positional and mostly adjacent Strings, and their order does not follow the
	 * field declarations: zTPwd_D1S through create_time come before open_id, vipName, shopCardId
	 * and counterNo. A swapped pair of String arguments compiles without error and silently stores
	 * values in the wrong fields. ZTPwd is not among the parameters, so it stays null on this
	 * path.
	 */
	public PosSalessMasterBean(Long id, String sheetNo, String branchNo,
			String vipNo, double saleAmt, String cashierNo, String operDate,
			String cashNo, String upFlag, String memo, double newJf,
			double totalJf, String upLoadEroMsg, int upLoadEroNum,
			int payment, String saleWay, String sourceSheetNo, String custId,
			String deductJf, String status, String vipBalcace,
			String userId, String zTPwd_D1S, String appSheetNo,
			String oper_num, String item_sprice, String create_time,
			String open_id, String vipName, long shopCardId, String counterNo) {
		super();
		this.id = id;
		SheetNo = sheetNo;
		BranchNo = branchNo;
		VipNo = vipNo;
		SaleAmt = saleAmt;
		CashierNo = cashierNo;
		OperDate = operDate;
		CashNo = cashNo;
		UpFlag = upFlag;
		Memo = memo;
		this.newJf = newJf;
		this.totalJf = totalJf;
		this.upLoadEroMsg = upLoadEroMsg;
		this.upLoadEroNum = upLoadEroNum;
		this.payment = payment;
		SaleWay = saleWay;
		SourceSheetNo = sourceSheetNo;
		CustId = custId;
		DeductJf = deductJf;
		this.status = status;
		this.vipBalcace = vipBalcace;
		this.userId = userId;
		ZTPwd_D1S = zTPwd_D1S;
		AppSheetNo = appSheetNo;
		this.oper_num = oper_num;
		this.item_sprice = item_sprice;
		this.create_time = create_time;
		this.open_id = open_id;
		this.vipName = vipName;
		ShopCardId = shopCardId;
		CounterNo = counterNo;
	}

	/**
	 * Leaves every reference field null, the numeric fields 0 and upLoadEroNum at 0. Callers fill
	 * the object through the setters afterwards.
	 */
	public PosSalessMasterBean() {
	}

}
