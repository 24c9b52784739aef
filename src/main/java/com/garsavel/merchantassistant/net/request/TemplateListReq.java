/*
 * Immutable request built only through its Builder, which collects template numbers, an item id, a
 * row count and two version strings before build() copies them into final fields. Unset strings
 * stay null and RowCount stays 0.
 */
package com.garsavel.merchantassistant.net.request;

public class TemplateListReq extends RowBaseReq {
    public  final String  RowVersion;
    public  final  String  TemplateNo ;
    public  final String DTemplateNo ;
    public  final String ItemId;
    /**
     * Kept apart from RowVersion: RowVersion() sets only RowVersion, and Row_Version() sets only
     * this field.
     */
    public  final String row_version;
    public  final int RowCount ;

    /**
     * Private, so Builder.build() is the only way to make one; the fields are final, so the
     * request cannot change after build.
     */
    private TemplateListReq(Builder builder) {
        RowVersion = builder.RowVersion;
        TemplateNo = builder.TemplateNo;
        DTemplateNo= builder.DTemplateNo;
        ItemId= builder.ItemId;
        RowCount=builder.RowCount;
        row_version=builder.row_version;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String RowVersion;
        private String TemplateNo ;
        private String DTemplateNo ;
         private String ItemId;
        private int RowCount ;
        private String row_version;
        private Builder() {
        }

        public Builder RowVersion(String val) {
            RowVersion = val;
            return this;
        }
        public Builder TemplateNo(String val){
            TemplateNo=val;
            return this;
        }

        public Builder DTemplateNo(String val) {
            DTemplateNo = val;
            return this;
        }

        public Builder ItemId(String val) {
            ItemId = val;
            return this;
        }
        /**
         * Same-named parameter, so the this. prefix is needed to reach the builder's field.
         */
        public Builder Row_Version(String row_version){
            this.row_version=row_version;
            return this;
        }


        public Builder RowCount(int val) {
            RowCount = val;
            return this;
        }
        /**
         * Each call makes a new request from the builder's current values. Later builder calls do
         * not change requests already built, because the values are Strings and an int.
         */
        public TemplateListReq build() {
            return new TemplateListReq(this);
        }
    }
}
