/*
 * Pairs each account field, from BranchNo to XddStoreCode, with an HQ-prefixed twin of the same
 * type. With Gson, each field maps to the JSON key of its declared name, so renaming a field
 * changes which key it reads. Only XddPaySecret also accepts a second key.
 */
package com.garsavel.merchantassistant.net.response;

import com.google.gson.annotations.SerializedName;

public class GetPayAccountResp {

  private String BranchNo;
  /**
   * CustId and HQCustId are ints, so a missing value reads as 0 rather than null, unlike the
   * string fields.
   */
  private int CustId;
  private String HQRefundPwd;
  private String HQMchCode;
  private String RefundPwd;
  private String HQXddStoreCode;
  private String HQBranchNo;
  private String HQMchId;
  private int HQCustId;
  private String HQPayId;
  private String PayId;
  private String MchId;
  private String MchCode;
  // Also read from the older "MchKey" key
  @SerializedName(value = "XddPaySecret", alternate = "MchKey")
  private String XddPaySecret;
  private String XddStoreCode;
  /**
   * Unlike XddPaySecret, this field has no alternate key and is read only from HQXddPaySecret.
   */
  private String HQXddPaySecret;

  public String getBranchNo() {
    return BranchNo;
  }

  public int getCustId() {
    return CustId;
  }

  public String getHQBranchNo() {
    return HQBranchNo;
  }

  public int getHQCustId() {
    return HQCustId;
  }

  public String getHQMchCode() {
    return HQMchCode;
  }

  public String getHQMchId() {
    return HQMchId;
  }

  public String getHQPayId() {
    return HQPayId;
  }

  public String getHQRefundPwd() {
    return HQRefundPwd;
  }

  public String getHQXddPaySecret() {
    return HQXddPaySecret;
  }

  public String getHQXddStoreCode() {
    return HQXddStoreCode;
  }

  public String getMchCode() {
    return MchCode;
  }

  public String getMchId() {
    return MchId;
  }

  public String getPayId() {
    return PayId;
  }

  public String getRefundPwd() {
    return RefundPwd;
  }

  /**
   * Returns the value from whichever of the two accepted keys Gson read; Gson writes it back out
   * under XddPaySecret.
   */
  public String getXddPaySecret() {
    return XddPaySecret;
  }

  public String getXddStoreCode() {
    return XddStoreCode;
  }


  public void setBranchNo(String branchNo) {
    BranchNo = branchNo;
  }

  public void setCustId(int custId) {
    CustId = custId;
  }

  public void setHQBranchNo(String HQBranchNo) {
    this.HQBranchNo = HQBranchNo;
  }

  public void setHQCustId(int HQCustId) {
    this.HQCustId = HQCustId;
  }

  public void setHQMchCode(String HQMchCode) {
    this.HQMchCode = HQMchCode;
  }

  public void setHQMchId(String HQMchId) {
    this.HQMchId = HQMchId;
  }

  public void setHQPayId(String HQPayId) {
    this.HQPayId = HQPayId;
  }

  public void setHQRefundPwd(String HQRefundPwd) {
    this.HQRefundPwd = HQRefundPwd;
  }

  public void setHQXddPaySecret(String HQXddPaySecret) {
    this.HQXddPaySecret = HQXddPaySecret;
  }

  public void setHQXddStoreCode(String HQXddStoreCode) {
    this.HQXddStoreCode = HQXddStoreCode;
  }

  public void setMchCode(String mchCode) {
    MchCode = mchCode;
  }

  public void setMchId(String mchId) {
    MchId = mchId;
  }

  public void setPayId(String payId) {
    PayId = payId;
  }

  public void setRefundPwd(String refundPwd) {
    RefundPwd = refundPwd;
  }

  /**
   * Stores into the same field, so later serialization emits XddPaySecret even when the value
   * first arrived as MchKey.
   */
  public void setXddPaySecret(String xddPaySecret) {
    XddPaySecret = xddPaySecret;
  }

  public void setXddStoreCode(String xddStoreCode) {
    XddStoreCode = xddStoreCode;
  }
}
