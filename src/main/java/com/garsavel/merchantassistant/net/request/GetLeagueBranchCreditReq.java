/*
 * Builds an immutable credit-query request holding branch number, DbranchNo and operator id:
 * values are chained onto a Builder obtained from newBuilder(), and build() copies them into the
 * request's final fields through the builder's static getters. Unset values stay null.
 */
package com.garsavel.merchantassistant.net.request;

public class GetLeagueBranchCreditReq extends RowBaseReq {

  private final String BranchNo;
  private final String DbranchNo;
  private final String OperId;

  /**
   * The marker argument is never read; the call simply forwards to the private copying
   * constructor.
   */
  public GetLeagueBranchCreditReq(Builder builder, int marker) {
    this(builder);
  }

  public static Builder newBuilder() {
    return new Builder(0);
  }

  public static final class Builder {

    private String BranchNo;
    private String DbranchNo;
    private String OperId;
    private String XWZXBranchNo;
    private String XWZXCustId;

    public Builder(int marker) {
      this();
    }

    private Builder() {
    }

    public static String getBranchNo(Builder instance) {
      return instance.BranchNo;
    }

    public static String getDbranchNo(Builder instance) {
      return instance.DbranchNo;
    }

    public static String getOperId(Builder instance) {
      return instance.OperId;
    }

    public Builder BranchNo(String val) {
      BranchNo = val;
      return this;
    }

    public Builder DbranchNo(String val) {
      DbranchNo = val;
      return this;
    }

    public Builder OperId(String val) {
      OperId = val;
      return this;
    }

    public GetLeagueBranchCreditReq build() {
      return new GetLeagueBranchCreditReq(this, 0);
    }
  }

  /**
   * Copying happens once, so later changes to the builder do not affect this request.
   */
  private GetLeagueBranchCreditReq(Builder builder) {
    BranchNo = Builder.getBranchNo(builder);
    DbranchNo = Builder.getDbranchNo(builder);
    OperId = Builder.getOperId(builder);
  }
}
