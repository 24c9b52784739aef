package com.garsavel.merchantassistant.net.request;

import io.reactivex.exceptions.UserSession;

/**
 * describe 导购员查询接口
 */
public class ShopGuideReq extends RowBaseReq {
    /**
     * OperId is filled from UserSession.getOperId() when the object is built and is never passed in.
     */
    private final String OperId = UserSession.getOperId();
    private final String BranchNo;
    private final String ShowAll;
    public ShopGuideReq(String BranchNo, String ShowAll){
        this.BranchNo=BranchNo;
        this.ShowAll=ShowAll;
    }
}
