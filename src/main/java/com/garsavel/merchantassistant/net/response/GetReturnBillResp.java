/*
 * Carries one summary row of a return bill as seven strings, each with a plain getter and setter
 * and no checks. Every field starts null and stays so until its setter runs. SaleMount is text, so
 * totals across rows need parsing first. Unlike the detail response, this class isn't
 * Serializable.
 */
package com.garsavel.merchantassistant.net.response;

public class GetReturnBillResp {
	private String FlowNo;
	private String AppSheetNo;
	private String CardNo;
	private String OperDate;
	private String SaleMount;
	private String VipName;
	private String Status;
	
	public String getFlowNo() {
		return FlowNo;
	}
	public String getAppSheetNo() {
		return AppSheetNo;
	}
	public String getCardNo() {
		return CardNo;
	}
	public String getOperDate() {
		return OperDate;
	}
	public String getSaleMount() {
		return SaleMount;
	}
	public String getVipName() {
		return VipName;
	}
	public String getStatus() {
		return Status;
	}
	public void setFlowNo(String flowNo) {
		FlowNo = flowNo;
	}
	public void setAppSheetNo(String appSheetNo) {
		AppSheetNo = appSheetNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public void setOperDate(String operDate) {
		OperDate = operDate;
	}
	public void setSaleMount(String saleMount) {
		SaleMount = saleMount;
	}
	public void setVipName(String vipName) {
		VipName = vipName;
	}
	public void setStatus(String status) {
		Status = status;
	}
	
	
}
