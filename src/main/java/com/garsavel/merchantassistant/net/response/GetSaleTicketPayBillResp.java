/*
 * Holds one sale ticket payment record: the sheet number, customer and operator, and a set of
 * amounts split by payment kind, all as strings. Getters and setters copy values in and out with
 * no conversion or checks. Every amount is null until set and must be parsed before use in
 * arithmetic. The class is not Serializable, unlike the return bill detail response.
 */
package com.garsavel.merchantassistant.net.response;

public class GetSaleTicketPayBillResp {
	private String SheetNo;
	/**
	 * TotalAmt, PayAmount and the per-kind amounts below are independent fields; nothing here
	 * checks that the parts add up to the total.
	 */
	private String TotalAmt;
	private String CustName;
	private String OperDate;
	private String OperName;
	private String PayAmount;
	private String BankAmt;
	private String CardAmt;
	private String OtherAmt;
	private String PayName;
	private String XddAmt;
	private String RmbAmt;
	/**
	 * OrderType is free text; no set of allowed values is enforced here.
	 */
	private String OrderType;

	public String getBankAmt() {
		return BankAmt;
	}

	public String getCardAmt() {
		return CardAmt;
	}

	public String getCustName() {
		return CustName;
	}

	public String getOperDate() {
		return OperDate;
	}

	public String getOperName() {
		return OperName;
	}

	public String getOrderType() {
		return OrderType;
	}

	public String getOtherAmt() {
		return OtherAmt;
	}

	public String getPayAmount() {
		return PayAmount;
	}

	public String getPayName() {
		return PayName;
	}

	public String getRmbAmt() {
		return RmbAmt;
	}

	public String getSheetNo() {
		return SheetNo;
	}

	public String getTotalAmt() {
		return TotalAmt;
	}

	public String getXddAmt() {
		return XddAmt;
	}

	public void setBankAmt(String bankAmt) {
		this.BankAmt = bankAmt;
	}

	public void setCardAmt(String cardAmt) {
		this.CardAmt = cardAmt;
	}

	public void setCustName(String custName) {
		this.CustName = custName;
	}

	public void setOperDate(String operDate) {
		this.OperDate = operDate;
	}

	public void setOperName(String operName) {
		this.OperName = operName;
	}

	public void setOrderType(String orderType) {
		this.OrderType = orderType;
	}

	public void setOtherAmt(String otherAmt) {
		this.OtherAmt = otherAmt;
	}

	public void setPayAmount(String payAmount) {
		this.PayAmount = payAmount;
	}

	public void setPayName(String payName) {
		PayName = payName;
	}

	public void setRmbAmt(String rmbAmt) {
		this.RmbAmt = rmbAmt;
	}

	public void setSheetNo(String sheetNo) {
		this.SheetNo = sheetNo;
	}

	public void setTotalAmt(String totalAmt) {
		this.TotalAmt = totalAmt;
	}

	public void setXddAmt(String xddAmt) {
		XddAmt = xddAmt;
	}

}
