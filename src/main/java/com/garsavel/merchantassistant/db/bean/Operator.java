/*
 * Holds one operator's account and price-control settings as strings. They are filled through the
 * 26-argument constructor, the setters or Gson deserialization, where four fields accept two JSON
 * names each. getFreshItemPriceToHigValByErp and getNormalItemPriceToHigValByErp return their
 * value scaled by 100 when ErpVersionType.isYunFan() is true, and the raw string otherwise. Every
 * other accessor returns or stores its field unchanged.
 */
package com.garsavel.merchantassistant.db.bean;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Operator extends BaseDBBean implements Serializable {

	/**
	 * Fixed so Java serialization stays compatible; changing it makes previously serialized
	 * Operator objects fail to deserialize.
	 */
	private static final long serialVersionUID = 6336202949120630140L;

	/**
	 * 底价保护利润值
	 */
	private String SalesPriceLowerRate;

	/**
	 * 是否底价保护
	 */
	private String SalesPriceLowerRateFlag;

	/**
	 * 操作员代码
	 */
	private String OperId;

	/**
	 * 操作员名称
	 */
	private String OperName;

	/**
	 * 操作员口令
	 */
	private String OperPw;

	/**
	 * 操作员状态
	 */
	private String OperStatus;

	/**
	 * 是否有权修改进价
	 */
	private String PurchasePriceFlag;

	/**
	 * 操作员权限
	 */
	private String OperGrant;

	/**
	 * 操作员角色
	 */
	private String OperRole;

	/**
	 * 是否启用价格波动设置
	 */
	private String PriceRange;

	/**
	 * 电话
	 */
	private String Tel;

	/**
	 * 所属分店
	 */
	private String GrantBranch;

	/**
	 * 所属供应商
	 */
	private String GrantSup;

	/**
	 * 所属Cls
	 */
	private String GrantCls;

	/**
	 * 所属部门
	 */
	private String GrantDept;

	private String LoginBranch;

	/**
	 * Gson reads this field from either "FreshItemPriceToHig" or "SxPurchasePriceRaiseRateFlag"
	 * but always writes it as "FreshItemPriceToHig"; if both names appear in the input, the later
	 * one wins.
	 */
	@SerializedName(value = "FreshItemPriceToHig", alternate = "SxPurchasePriceRaiseRateFlag")
	private String FreshItemPriceToHig;
	/**
	 * Same two-name mapping for the paired value: "SxPurchasePriceRaiseRate" is accepted on input,
	 * and "FreshItemPriceToHigVal" is the only output name.
	 */
	@SerializedName(value = "FreshItemPriceToHigVal", alternate = "SxPurchasePriceRaiseRate")
	private String FreshItemPriceToHigVal;
	/**
	 * 标准商品进价高于标准进价的比例
	 */
	@SerializedName(value = "NormalItemPriceToHig", alternate = "PurchasePriceRaiseRateFlag")
	private String NormalItemPriceToHig;
	/**
	 * 标准商品进价高于标准进价的比例值
	 */
	@SerializedName(value = "NormalItemPriceToHigVal", alternate = "PurchasePriceRaiseRate")
	private String NormalItemPriceToHigVal;

	/**
	 * 生鲜商品进价高于标准商品进价控制
	 */
	private String PurchasePriceToHig;

	/**
	 * 生鲜商品进价高于标准商品进价的比例值
	 */
	private String PurchasePriceToHigVal;

	/**
	 * 标准商品是否启用价格控制
	 */
	private String NormalItemPriceFlag;

	/**
	 * 生鲜商品售价高于标准商品售价控制
	 */
	private String FreshItemPriceFlag;

	private String OpenId;

	/**
	 * 操作员登录分店
	 */
	private String BranchNo;

	/**
	 * Parameters are ordered differently from the field declarations; for example
	 * salesPriceLowerRateFlag comes before salesPriceLowerRate here. All 26 are Strings, so a
	 * swapped argument compiles without error.
	 */
	public Operator(String operId, String operName, String operPw,
			String operStatus, String purchasePriceFlag,
			String salesPriceLowerRateFlag, String salesPriceLowerRate,
			String operGrant, String operRole, String priceRange, String tel,
			String grantBranch, String grantSup, String grantCls,
			String grantDept, String loginBranch, String freshItemPriceToHig,
			String freshItemPriceToHigVal, String normalItemPriceToHig,
			String normalItemPriceToHigVal, String purchasePriceToHig,
			String purchasePriceToHigVal, String normalItemPriceFlag,
			String freshItemPriceFlag, String openId, String branchNo) {
		super();
		OperId = operId;
		OperName = operName;
		OperPw = operPw;
		OperStatus = operStatus;
		PurchasePriceFlag = purchasePriceFlag;
		SalesPriceLowerRateFlag = salesPriceLowerRateFlag;
		SalesPriceLowerRate = salesPriceLowerRate;
		OperGrant = operGrant;
		OperRole = operRole;
		PriceRange = priceRange;
		Tel = tel;
		GrantBranch = grantBranch;
		GrantSup = grantSup;
		GrantCls = grantCls;
		GrantDept = grantDept;
		LoginBranch = loginBranch;
		FreshItemPriceToHig = freshItemPriceToHig;
		FreshItemPriceToHigVal = freshItemPriceToHigVal;
		NormalItemPriceToHig = normalItemPriceToHig;
		NormalItemPriceToHigVal = normalItemPriceToHigVal;
		PurchasePriceToHig = purchasePriceToHig;
		PurchasePriceToHigVal = purchasePriceToHigVal;
		NormalItemPriceFlag = normalItemPriceFlag;
		FreshItemPriceFlag = freshItemPriceFlag;
		OpenId = openId;
		BranchNo = branchNo;
	}

	/**
	 * Gson builds instances through a no-argument constructor when the class has one, then sets
	 * the fields directly.
	 */
	public Operator() {
	}

	public String getBranchNo() {
		return BranchNo;
	}

	public String getFreshItemPriceFlag() {
		return FreshItemPriceFlag;
	}

	public String getFreshItemPriceToHig() {
		return FreshItemPriceToHig;
	}

	public String getFreshItemPriceToHigVal() {
		return FreshItemPriceToHigVal;
	}

	/**
	 * Under isYunFan() the stored string is multiplied by "100" with CommonUtils.multiplyStrings
	 * and formatted back with doubleToString, so a stored 0.05 yields the string form of 5;
	 * otherwise the raw field is returned. This agrees with getFreshItemPriceToHigVal only when
	 * isYunFan() is false.
	 */
	public String getFreshItemPriceToHigValByErp() {
		return ErpVersionType.isYunFan() ? CommonUtils
				.doubleToString(CommonUtils.multiplyStrings(
						FreshItemPriceToHigVal, "100")) : FreshItemPriceToHigVal;
	}

	public String getGrantBranch() {
		return GrantBranch;
	}

	public String getGrantCls() {
		return GrantCls;
	}

	public String getGrantDept() {
		return GrantDept;
	}

	public String getGrantSup() {
		return GrantSup;
	}

	public String getLoginBranch() {
		return LoginBranch;
	}

	public String getNormalItemPriceFlag() {
		return NormalItemPriceFlag;
	}

	public String getNormalItemPriceToHig() {
		return NormalItemPriceToHig;
	}

	public String getNormalItemPriceToHigVal() {
		return NormalItemPriceToHigVal;
	}

	/**
	 * Same scaling applied to NormalItemPriceToHigVal: 0.2 times 100 gives 20 under isYunFan(),
	 * and the raw field otherwise. The check runs on every call, so the result follows what
	 * isYunFan() returns at call time.
	 */
	public String getNormalItemPriceToHigValByErp() {
		return ErpVersionType.isYunFan() ? CommonUtils
				.doubleToString(CommonUtils.multiplyStrings(
						NormalItemPriceToHigVal, "100")) : NormalItemPriceToHigVal;
	}

	public String getOpenId() {
		return OpenId;
	}

	public String getOperGrant() {
		return OperGrant;
	}

	public String getOperId() {
		return OperId;
	}

	public String getOperName() {
		return OperName;
	}

	public String getOperPw() {
		return OperPw;
	}

	public String getOperRole() {
		return OperRole;
	}

	public String getOperStatus() {
		return OperStatus;
	}

	public String getPriceRange() {
		return PriceRange;
	}

	public String getPurchasePriceFlag() {
		return PurchasePriceFlag;
	}

	public String getPurchasePriceToHig() {
		return PurchasePriceToHig;
	}

	public String getPurchasePriceToHigVal() {
		return PurchasePriceToHigVal;
	}

	public String getSalesPriceLowerRate() {
		return SalesPriceLowerRate;
	}

	public String getSalesPriceLowerRateFlag() {
		return SalesPriceLowerRateFlag;
	}

	public String getTel() {
		return Tel;
	}

	public void setBranchNo(String branchNo) {
		BranchNo = branchNo;
	}

	public void setFreshItemPriceFlag(String freshItemPriceFlag) {
		FreshItemPriceFlag = freshItemPriceFlag;
	}

	public void setFreshItemPriceToHig(String freshItemPriceToHig) {
		FreshItemPriceToHig = freshItemPriceToHig;
	}

	/**
	 * Stores the value as given; the ×100 scaling happens only on read in
	 * getFreshItemPriceToHigValByErp, so an already scaled value passed here would be scaled twice
	 * there.
	 */
	public void setFreshItemPriceToHigVal(String freshItemPriceToHigVal) {
		FreshItemPriceToHigVal = freshItemPriceToHigVal;
	}

	public void setGrantBranch(String grantBranch) {
		GrantBranch = grantBranch;
	}

	public void setGrantCls(String grantCls) {
		GrantCls = grantCls;
	}

	public void setGrantDept(String grantDept) {
		GrantDept = grantDept;
	}

	public void setGrantSup(String grantSup) {
		GrantSup = grantSup;
	}

	public void setLoginBranch(String loginBranch) {
		LoginBranch = loginBranch;
	}

	public void setNormalItemPriceFlag(String normalItemPriceFlag) {
		NormalItemPriceFlag = normalItemPriceFlag;
	}

	public void setNormalItemPriceToHig(String normalItemPriceToHig) {
		NormalItemPriceToHig = normalItemPriceToHig;
	}

	/**
	 * Stored unscaled, like the fresh-item value; getNormalItemPriceToHigValByErp does any scaling
	 * on read.
	 */
	public void setNormalItemPriceToHigVal(String normalItemPriceToHigVal) {
		NormalItemPriceToHigVal = normalItemPriceToHigVal;
	}

	public void setOpenId(String openId) {
		OpenId = openId;
	}

	public void setOperGrant(String operGrant) {
		OperGrant = operGrant;
	}

	public void setOperId(String operId) {
		OperId = operId;
	}

	public void setOperName(String operName) {
		OperName = operName;
	}

	public void setOperPw(String operPw) {
		OperPw = operPw;
	}

	public void setOperRole(String operRole) {
		OperRole = operRole;
	}

	public void setOperStatus(String operStatus) {
		OperStatus = operStatus;
	}

	public void setPriceRange(String priceRange) {
		PriceRange = priceRange;
	}

	public void setPurchasePriceFlag(String purchasePriceFlag) {
		PurchasePriceFlag = purchasePriceFlag;
	}

	public void setPurchasePriceToHig(String purchasePriceToHig) {
		PurchasePriceToHig = purchasePriceToHig;
	}

	public void setPurchasePriceToHigVal(String purchasePriceToHigVal) {
		PurchasePriceToHigVal = purchasePriceToHigVal;
	}

	public void setSalesPriceLowerRate(String salesPriceLowerRate) {
		SalesPriceLowerRate = salesPriceLowerRate;
	}

	public void setSalesPriceLowerRateFlag(String salesPriceLowerRateFlag) {
		SalesPriceLowerRateFlag = salesPriceLowerRateFlag;
	}

	/**
	 * Like every setter here, it assigns the argument as given, with no validation or conversion.
	 */
	public void setTel(String tel) {
		Tel = tel;
	}
}
