/*
 * Holds a table name, branch number, template number and class id, set through Builder and final
 * once built.
 */
package com.garsavel.merchantassistant.net.request;

public class GetDownStampNewReq extends RowBaseReq{

    private final String TableName;
    private final String BranchNo;
    private final String TemplateNo;
    private final String ClassId;

    /**
     * Copies all four builder values in one step. Any value the caller did not set remains null,
     * and later changes to the builder do not reach this instance.
     */
    private GetDownStampNewReq(Builder builder) {
        TableName = builder.TableName;
        BranchNo = builder.BranchNo;
        TemplateNo = builder.TemplateNo;
        ClassId = builder.ClassId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter returns the builder, so calls chain in any order before build, and the last
     * value set for a field wins.
     */
    public static final class Builder {
        private String TableName;
        private String BranchNo;
        private String TemplateNo;
        private String ClassId;

        private Builder() {
        }

        public Builder TableName(String val) {
            TableName = val;
            return this;
        }

        public Builder BranchNo(String val) {
            BranchNo = val;
            return this;
        }

        public Builder TemplateNo(String val) {
            TemplateNo = val;
            return this;
        }

        public Builder ClassId(String val) {
            ClassId = val;
            return this;
        }

        public GetDownStampNewReq build() {
            return new GetDownStampNewReq(this);
        }
    }
}
