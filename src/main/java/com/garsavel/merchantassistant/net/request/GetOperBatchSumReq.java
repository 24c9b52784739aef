/*
 * Builds an immutable request for an operator's batch summary from branch id, operation date and
 * operator id. Callers chain values on the Builder from newBuilder() and call build(), which
 * copies them once into final fields; later changes to the builder do not reach the built request.
 */
package com.garsavel.merchantassistant.net.request;

public class GetOperBatchSumReq extends RowBaseReq {

  private final String BranchId;
  private final String OperDate;
  private final String OperId;

  /**
   * The int is unused and only separates this public entry point from the private copying
   * constructor.
   */
  public GetOperBatchSumReq(Builder builder, int marker) {
    this(builder);
  }

  public static Builder newBuilder() {
    return new Builder(0);
  }

  public static final class Builder {

    private String BranchId;
    private String OperDate;
    private String OperId;

    public Builder(int marker) {
      this();
    }

    private Builder() {
    }

    public static String getBranchId(Builder instance) {
      return instance.BranchId;
    }

    public static String getOperDate(Builder instance) {
      return instance.OperDate;
    }

    public static String getOperId(Builder instance) {
      return instance.OperId;
    }

    public Builder BranchId(String val) {
      BranchId = val;
      return this;
    }

    /**
     * OperDate is stored as given; no date format is checked here.
     */
    public Builder OperDate(String val) {
      OperDate = val;
      return this;
    }

    public Builder OperId(String val) {
      OperId = val;
      return this;
    }

    public GetOperBatchSumReq build() {
      return new GetOperBatchSumReq(this, 0);
    }
  }

  private GetOperBatchSumReq(Builder builder) {
    BranchId = Builder.getBranchId(builder);
    OperDate = Builder.getOperDate(builder);
    OperId = Builder.getOperId(builder);
  }
}
