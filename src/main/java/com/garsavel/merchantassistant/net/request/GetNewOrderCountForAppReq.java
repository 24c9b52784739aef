/*
 * Builds an immutable request for a count of new orders from a customer id, branch number and
 * begin date: newBuilder() returns an empty Builder, chained setters store the strings, and
 * build() routes through the marker constructor to the private one that copies them.
 */
package com.garsavel.merchantassistant.net.request;

public class GetNewOrderCountForAppReq extends RowBaseReq {

  private final String BeginDate;
  private final String BranchNo;
  private final String CustId;

  public GetNewOrderCountForAppReq(Builder builder, int marker) {
    this(builder);
  }

  public static Builder newBuilder() {
    return new Builder(0);
  }

  public static final class Builder {

    private String BeginDate;
    private String BranchNo;
    private String CustId;

    public Builder(int marker) {
      this();
    }

    private Builder() {
    }

    /**
     * These static getters are how the private request constructor reads the builder's fields.
     */
    public static String getBeginDate(Builder instance) {
      return instance.BeginDate;
    }

    public static String getBranchNo(Builder instance) {
      return instance.BranchNo;
    }

    public static String getCustId(Builder instance) {
      return instance.CustId;
    }

    public Builder BeginDate(String val) {
      BeginDate = val;
      return this;
    }

    public Builder BranchNo(String val) {
      BranchNo = val;
      return this;
    }

    public Builder CustId(String val) {
      CustId = val;
      return this;
    }

    public GetNewOrderCountForAppReq build() {
      return new GetNewOrderCountForAppReq(this, 0);
    }
  }

  /**
   * Each field is read independently, so the order of copying has no effect; any value never set
   * becomes null.
   */
  private GetNewOrderCountForAppReq(Builder builder) {
    CustId = Builder.getCustId(builder);
    BranchNo = Builder.getBranchNo(builder);
    BeginDate = Builder.getBeginDate(builder);
  }
}
