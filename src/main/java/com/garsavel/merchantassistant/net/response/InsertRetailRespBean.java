/*
 * Holds the reply to uploading a cash register sale: flow number, member number, points figures, a
 * status code, a message and an upload flag. The two points getters substitute "0" for missing
 * values; every other accessor passes values through unchanged.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

/**
 * 上传收银单接口返回的解析封装类
 */
public class InsertRetailRespBean {
	/** 单据号 */
	private String FlowNo = "";
	/** 会员编号 */
	private String VipNo = "";

	/** 赠送的新积分 */
	private String NewJf = "";
	/** 新总积分 */
	private String TotalJf = "";
	/** 返回状态码 */
	private String Ret = "";
	/** 响应提示的信息 */
	private String Msg = "";
	/**是否上传成功的标记*/
	private String up_flag;
	
	
	/**
	 * up_flag has no initial value, unlike the other fields that start as empty strings, so it is
	 * null until set.
	 */
	public String getUp_flag() {
		return up_flag;
	}

	public void setUp_flag(String up_flag) {
		this.up_flag = up_flag;
	}

	/**
	 * Returns "" until set, but null if null was set, since only the two points getters substitute
	 * a default.
	 */
	public String getFlowNo() {
		return FlowNo;
	}

	public String getMsg() {
		return Msg;
	}

	public String getNewJf() {
		// TextUtils.isEmpty is true for both null and a zero-length string, so an unset or cleared
		// value reads as "0". For example, after setNewJf(null) this returns "0", and after
		// setNewJf("15") it returns "15".
		if (TextUtils.isEmpty(NewJf)) {
			return "0";
		} else {
			return NewJf;
		}
	}

	public String getRet() {
		return Ret;
	}

	public String getTotalJf() {
		// Same rule as getNewJf: a null or empty total reads as "0", and any other text is
		// returned unchanged.
		if (TextUtils.isEmpty(TotalJf)) {
			return "0";
		} else {
			return TotalJf;
		}
	}

	public String getVipNo() {
		return VipNo;
	}

	public void setFlowNo(String flowNo) {
		FlowNo = flowNo;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public void setNewJf(String newJf) {
		NewJf = newJf;
	}

	public void setRet(String ret) {
		Ret = ret;
	}

	public void setTotalJf(String totalJf) {
		TotalJf = totalJf;
	}

	public void setVipNo(String vipNo) {
		VipNo = vipNo;
	}

}
