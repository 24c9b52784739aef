/*
 * Holds a branch id fixed at construction and an optional row version.
 */
package com.garsavel.merchantassistant.net.request;

public class DeliverySpecPriceReq extends RowBaseReq {
    private final String BranchId;
    private String RowVersion;

    /**
     * Leaves RowVersion null; use the two-argument constructor to send one.
     */
    public DeliverySpecPriceReq(String branchId) {
        BranchId = branchId;
    }

    public DeliverySpecPriceReq(String branchId, String rowVersion) {
        BranchId = branchId;
        RowVersion = rowVersion;
    }
}
