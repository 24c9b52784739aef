/*
 * Carries one customer device's identifying data as plain strings: customer id, Flag, two product
 * codes, branch or branch-group number, device id and IMEI. Every accessor reads or writes one
 * field with no checks, so the caller decides what Flag and the codes mean.
 */
package com.garsavel.merchantassistant.net.response;

public class MachineCodeResp {

	private String CustId;// 客户
	/**
	 * Free text; this class defines no allowed values and never reads it itself.
	 */
	private String Flag;
	private String ProductCodeForMerchantAssistant;// 商户助手专用产品编号
	private String ProductCode;// 品牌

	private String BranchNo;// 机构组或者机构编号
	private String DeviceId;// 客户机器ID
	private String IMEI;// 客户终端IMEI

	public String getBranchNo() {
		return BranchNo;
	}

	public String getCustId() {
		return CustId;
	}

	public String getDeviceId() {
		return DeviceId;
	}

	public String getFlag() {
		return Flag;
	}

	public String getIMEI() {
		return IMEI;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public String getProductCodeForMerchantAssistant() {
		return ProductCodeForMerchantAssistant;
	}

	public void setBranchNo(String branchNo) {
		BranchNo = branchNo;
	}

	public void setCustId(String custId) {
		CustId = custId;
	}

	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}

	public void setFlag(String flag) {
		Flag = flag;
	}

	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public void setProductCodeForMerchantAssistant(
			String productCodeForMerchantAssistant) {
		ProductCodeForMerchantAssistant = productCodeForMerchantAssistant;
	}

}
