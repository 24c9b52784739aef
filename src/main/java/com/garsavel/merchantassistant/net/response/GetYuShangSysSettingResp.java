/*
 * Holds one system setting entry as a branch, a customer id, and a variable's id, name and value,
 * all strings.
 */
package com.garsavel.merchantassistant.net.response;

public class GetYuShangSysSettingResp {
	private String BranchNo;
	private String CustId;
	private String VarName;
	private String VarId;
	/**
	 * There are only getters, so these fields stay null unless something writes them directly.
	 */
	private String VarValue;

	public String getBranchNo() {
		return BranchNo;
	}

	public String getCustId() {
		return CustId;
	}

	public String getVarId() {
		return VarId;
	}

	public String getVarName() {
		return VarName;
	}

	public String getVarValue() {
		return VarValue;
	}
}
