/*
 * Holds branch name, branch number, client info and a property string, filled in through the
 * nested Builder. Param keeps a reference to the builder rather than copying its fields, so
 * setters called on the builder after build() show through every Param built from it.
 */
package com.garsavel.merchantassistant.base.product.bean;

import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.util.builder.AbsBuilder;

public class Param {
    private final Builder builder;

    public Param(Builder builder) {
        this.builder = builder;
    }

    /**
     * A null builder yields an empty string here, in getBranchNo and in getProperty; with a
     * builder, the field comes back as stored, which is null if its setter never ran.
     */
    public String getBranchName() {
        return builder == null ? "" : builder.getBranchName();
    }

    public String getBranchNo() {
        return builder == null ? "" : builder.getBranchNo();
    }

    public ClientInfo getClientInfo() {
        return builder.getClientInfo();
    }

    public String getProperty() {
        // Reads through the builder's static accessor, since Builder has no instance getter for
        // property.
        return builder == null ? "" : Builder.getProperty2(builder);
    }

    public static class Builder extends AbsBuilder<Param> {
        private String branchName;
        private String branchNo;
        private ClientInfo clientInfo;
        private String property;

        /**
         * Static so Param can read property without an instance getter; the builder argument must
         * not be null.
         */
        public static String getProperty2(Builder builder) {
            return builder.property;
        }

        @Override
        // com.garsavel.merchantassistant.util.builder.AbsBuilder
        public Param build() {
            return new Param(this);
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchNo() {
            return branchNo;
        }

        public ClientInfo getClientInfo() {
            return clientInfo;
        }

        public Builder setBranchName(String branchName) {
            this.branchName = branchName;
            return this;
        }

        public Builder setBranchNo(String branchNo) {
            this.branchNo = branchNo;
            return this;
        }

        /**
         * Stores the given ClientInfo, the value getClientInfo later returns.
         */
        public Builder setCusNo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setProperty(String property) {
            this.property = property;
            return this;
        }
    }
}
