/*
 * Request with eight string fields that can be filled in two ways. One way is the public
 * no-argument constructor followed by setters. The other is newBuilder(), chained Builder calls,
 * then build(), which passes every builder value through the private constructor. The two ways
 * differ on Memo. With the plain constructor, Memo starts as the empty string until setMemo is
 * called. With the builder, Memo is copied from the builder even when Memo() was never called, so
 * it ends up null.
 */
package com.garsavel.merchantassistant.net.request;

public class UpdateOnlineOrderReq extends RowBaseReq {
    private String CustId;
    private String SheetNo;
    private String Status;
    private String CashNo;
    private String OperId;
    private String BranchNo;
    private String Flag ;
    /**
     * The empty-string default holds only for objects made with the no-argument constructor. The
     * builder constructor overwrites it with the builder's value.
     */
    private String Memo="";

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCashNo() {
        return CashNo;
    }

    public String getCustId() {
        return CustId;
    }

    public String getFlag() {
        return Flag;
    }

    public String getMemo() {
        return Memo;
    }

    public String getOperId() {
        return OperId;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getStatus() {
        return Status;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCashNo(String cashNo) {
        CashNo = cashNo;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Leaves every field null except Memo. Callers fill it through the setters.
     */
    public UpdateOnlineOrderReq(){
    }
    /**
     * Copies all eight builder fields one by one. Flag is assigned directly rather than through
     * setFlag, which has the same effect because setFlag only assigns. A field added to the class
     * needs a matching line here and a Builder field, or the builder path leaves it at its
     * default.
     */
    private UpdateOnlineOrderReq(Builder builder) {
        setCustId(builder.CustId);
        setSheetNo(builder.SheetNo);
        setStatus(builder.Status);
        setCashNo(builder.CashNo);
        setOperId(builder.OperId);
        setBranchNo(builder.BranchNo);
        Flag = builder.Flag;
        setMemo(builder.Memo);
    }

    /**
     * Mutable collector with one chained setter per request field. Every setter returns the same
     * builder, so calls can come in any order, and a repeated call keeps the last value.
     */
    public static final class Builder {

        private String CustId;
        private String SheetNo;
        private String Status;
        private String CashNo;
        private String OperId;
        private String BranchNo;
        private String Flag ;
        private String Memo;

        private Builder() {
        }

        public Builder BranchNo(String val) {
            BranchNo = val;
            return this;
        }

        public Builder CashNo(String val) {
            CashNo = val;
            return this;
        }

        public Builder CustId(String val) {
            CustId = val;
            return this;
        }

        public Builder Flag(String val) {
            Flag = val;
            return this;
        }

        public Builder Memo(String val) {
            Memo = val;
            return this;
        }

        public Builder OperId(String val) {
            OperId = val;
            return this;
        }

        public Builder SheetNo(String val) {
            SheetNo = val;
            return this;
        }

        public Builder Status(String val) {
            Status = val;
            return this;
        }

        /**
         * Returns a new request on each call. The builder stays usable and keeps its values.
         */
        public UpdateOnlineOrderReq build() {
            return new UpdateOnlineOrderReq(this);
        }
    }
}
