package com.garsavel.merchantassistant.net.request;

import io.reactivex.exceptions.a_2;

/**
 * describe 导购员查询接口
 */
public class ShopGuideReq extends RowBaseReq {
    /**
     * OperId is filled from a_2.s() when the object is built and is never passed in.
     */
    private final String OperId = a_2.s();
    private final String BranchNo;
    private final String ShowAll;
    public ShopGuideReq(String BranchNo, String ShowAll){
        this.BranchNo=BranchNo;
        this.ShowAll=ShowAll;
    }
}
