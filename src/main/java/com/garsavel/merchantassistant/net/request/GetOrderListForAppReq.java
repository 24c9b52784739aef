/*
 * Describes a paged, filtered order-list query and can be filled two ways: directly through its
 * public setters, or through a Builder whose chained setters collect the same twelve values before
 * build() hands the builder to the marker constructor, which forwards to the private constructor
 * that copies each value across. Unlike the other builder-based requests here, the result stays
 * mutable, so values can still be changed after build(). Filter strings left unset are null and
 * the two paging ints are 0.
 */
package com.garsavel.merchantassistant.net.request;

public class GetOrderListForAppReq extends RowBaseReq {

  private String BeginDate;
  private String BranchNo;
  private String ContactTel;
  private String CustId;
  private String DeliveryMode;
  private String EndDate;
  private String Linkman;
  private int PageIndex;
  private int PageSize;
  private String SheetNo;
  private String Status;
  /**
   * Every construction path runs the private constructor, which overwrites this initial empty
   * string with the builder's WMCode.
   */
  private String WMCode = "";

  /**
   * The int is not read; this constructor exists so build() can reach the private copying
   * constructor.
   */
  public GetOrderListForAppReq(Builder builder, int marker) {
    this(builder);
  }

  /**
   * Uses the public no-argument Builder constructor, so a builder can also be created directly
   * with new Builder().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public String getBeginDate() {
    return this.BeginDate;
  }

  public String getBranchNo() {
    return this.BranchNo;
  }

  public String getContactTel() {
    return this.ContactTel;
  }

  public String getCustId() {
    return this.CustId;
  }

  public String getDeliveryMode() {
    return this.DeliveryMode;
  }

  public String getEndDate() {
    return this.EndDate;
  }

  public String getLinkman() {
    return this.Linkman;
  }

  public int getPageIndex() {
    return this.PageIndex;
  }

  public int getPageSize() {
    return this.PageSize;
  }

  public String getSheetNo() {
    return this.SheetNo;
  }

  public String getStatus() {
    return this.Status;
  }

  public String getWMCode() {
    return this.WMCode;
  }

  public void setBeginDate(String BeginDate) {
    this.BeginDate = BeginDate;
  }

  public void setBranchNo(String BranchNo) {
    this.BranchNo = BranchNo;
  }

  public void setContactTel(String ContactTel) {
    this.ContactTel = ContactTel;
  }

  public void setCustId(String CustId) {
    this.CustId = CustId;
  }

  public void setDeliveryMode(String DeliveryMode) {
    this.DeliveryMode = DeliveryMode;
  }

  public void setEndDate(String EndDate) {
    this.EndDate = EndDate;
  }

  public void setLinkman(String Linkman) {
    this.Linkman = Linkman;
  }

  public void setPageIndex(int PageIndex) {
    this.PageIndex = PageIndex;
  }

  public void setPageSize(int PageSize) {
    this.PageSize = PageSize;
  }

  public void setSheetNo(String SheetNo) {
    this.SheetNo = SheetNo;
  }

  public void setStatus(String Status) {
    this.Status = Status;
  }

  public void setWMCode(String WMCode) {
    this.WMCode = WMCode;
  }

  private GetOrderListForAppReq(Builder builder) {
    setCustId(Builder.getCustId3(builder));
    // BranchNo is assigned directly while every other value goes through its setter; since the
    // setters only assign, the result is the same, but logic added to setBranchNo would be skipped
    // on this path.
    this.BranchNo = Builder.getBranchNo3(builder);
    setStatus(Builder.getStatus3(builder));
    // Paging is copied without checks, so a builder that never called PageIndex or PageSize yields
    // 0 for both.
    setPageIndex(Builder.getPageIndex3(builder));
    setPageSize(Builder.getPageSize2(builder));
    setDeliveryMode(Builder.getDeliveryMode3(builder));
    setLinkman(Builder.getLinkman3(builder));
    setContactTel(Builder.getContactTel3(builder));
    setBeginDate(Builder.getBeginDate2(builder));
    setEndDate(Builder.getEndDate2(builder));
    setSheetNo(Builder.getSheetNo3(builder));
    // The builder's WMCode starts as an empty string, so the request gets "" unless WMCode(...)
    // was called; passing null explicitly stores null.
    setWMCode(Builder.getWMCode2(builder));
  }

  /**
   * Holds the same twelve values as the request; a builder can be reused, since build() copies its
   * current values into a new request each time without clearing them.
   */
  public static final class Builder {

    private String BeginDate;
    private String BranchNo;
    private String ContactTel;
    private String CustId;
    private String DeliveryMode;
    private String EndDate;
    private String Linkman;
    private int PageIndex;
    private int PageSize;
    private String SheetNo;
    private String Status;
    private String WMCode = "";

    public Builder() {
    }

    public static String getBeginDate2(Builder instance) {
      return instance.BeginDate;
    }

    public static String getBranchNo3(Builder instance) {
      return instance.BranchNo;
    }

    public static String getContactTel3(Builder instance) {
      return instance.ContactTel;
    }

    public static String getCustId3(Builder instance) {
      return instance.CustId;
    }

    public static String getDeliveryMode3(Builder instance) {
      return instance.DeliveryMode;
    }

    public static String getEndDate2(Builder instance) {
      return instance.EndDate;
    }

    public static String getLinkman3(Builder instance) {
      return instance.Linkman;
    }

    public static int getPageIndex3(Builder instance) {
      return instance.PageIndex;
    }

    public static int getPageSize2(Builder instance) {
      return instance.PageSize;
    }

    public static String getSheetNo3(Builder instance) {
      return instance.SheetNo;
    }

    public static String getStatus3(Builder instance) {
      return instance.Status;
    }

    public static String getWMCode2(Builder instance) {
      return instance.WMCode;
    }

    public Builder BeginDate(String val) {
      this.BeginDate = val;
      return this;
    }

    public Builder BranchNo(String val) {
      this.BranchNo = val;
      return this;
    }

    public Builder ContactTel(String val) {
      this.ContactTel = val;
      return this;
    }

    public Builder CustId(String val) {
      this.CustId = val;
      return this;
    }

    public Builder DeliveryMode(String val) {
      this.DeliveryMode = val;
      return this;
    }

    public Builder EndDate(String val) {
      this.EndDate = val;
      return this;
    }

    public Builder Linkman(String val) {
      this.Linkman = val;
      return this;
    }

    public Builder PageIndex(int val) {
      this.PageIndex = val;
      return this;
    }

    /**
     * No range check; a zero or negative size passes straight into the request.
     */
    public Builder PageSize(int val) {
      this.PageSize = val;
      return this;
    }

    public Builder SheetNo(String val) {
      this.SheetNo = val;
      return this;
    }

    public Builder Status(String val) {
      this.Status = val;
      return this;
    }

    public Builder WMCode(String val) {
      this.WMCode = val;
      return this;
    }

    public GetOrderListForAppReq build() {
      return new GetOrderListForAppReq(this, 0);
    }
  }
}
