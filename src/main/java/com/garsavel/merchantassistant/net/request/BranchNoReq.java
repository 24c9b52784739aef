/*
 * Carries a branch number and an area type as public fields that callers set directly.
 */
package com.garsavel.merchantassistant.net.request;

public class BranchNoReq extends RowBaseReq {

    public String BranchNo;

    public String AreaType;
}
