/*
 * Builds an immutable request for an item's supplier list through a fluent builder: newBuilder()
 * makes an empty Builder, its chained setters fill six strings, and build() passes the builder
 * through the public two-argument constructor to the private one, which copies each value into a
 * final field. The copy happens once at build time, so changing the builder afterwards does not
 * alter a request already built, and the same builder can produce several requests. Fields never
 * set stay null.
 */
package com.garsavel.merchantassistant.net.request;

public class GetItemSupListNewReq extends RowBaseReq {

  private final String Barcode;
  private final String BranchNo;
  private final String ItemId;
  private final String OperId;
  private final String RowVersion;
  private final String SupId;

  /**
   * The int argument is ignored; it only gives this public constructor a signature distinct from
   * the private one it delegates to.
   */
  public GetItemSupListNewReq(Builder builder, int marker) {
    this(builder);
  }

  public static Builder newBuilder() {
    return new Builder(0);
  }

  public static final class Builder {

    private String Barcode;
    private String BranchNo;
    private String ItemId;
    private String OperId;
    private String RowVersion;
    private String SupId;

    public Builder(int marker) {
      this();
    }

    private Builder() {
    }

    /**
     * Static accessors let the outer constructor read the builder's private fields from a given
     * instance.
     */
    public static String getBarcode(Builder instance) {
      return instance.Barcode;
    }

    public static String getBranchNo(Builder instance) {
      return instance.BranchNo;
    }

    public static String getItemId(Builder instance) {
      return instance.ItemId;
    }

    public static String getOperId(Builder instance) {
      return instance.OperId;
    }

    public static String getRowVersion(Builder instance) {
      return instance.RowVersion;
    }

    public static String getSupId(Builder instance) {
      return instance.SupId;
    }

    public Builder Barcode(String val) {
      Barcode = val;
      return this;
    }

    public Builder BranchNo(String val) {
      BranchNo = val;
      return this;
    }

    public Builder ItemId(String val) {
      ItemId = val;
      return this;
    }

    public Builder OperId(String val) {
      OperId = val;
      return this;
    }

    public Builder RowVersion(String val) {
      RowVersion = val;
      return this;
    }

    public Builder SupId(String val) {
      SupId = val;
      return this;
    }

    public GetItemSupListNewReq build() {
      return new GetItemSupListNewReq(this, 0);
    }
  }

  private GetItemSupListNewReq(Builder builder) {
    ItemId = Builder.getItemId(builder);
    RowVersion = Builder.getRowVersion(builder);
    BranchNo = Builder.getBranchNo(builder);
    SupId = Builder.getSupId(builder);
    Barcode = Builder.getBarcode(builder);
    OperId = Builder.getOperId(builder);
  }
}
