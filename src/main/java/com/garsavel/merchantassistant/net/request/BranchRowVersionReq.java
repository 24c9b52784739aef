/*
 * Pairs a branch number with a row version as public fields that callers set.
 */
package com.garsavel.merchantassistant.net.request;

public class BranchRowVersionReq extends RowBaseReq {

    public String BranchNo;

    public String RowVersion;//行版本

}
