/*
 * Carries a sheet number and a sheet type; OperId is filled from UserSession.getOperId() each time
 * an object is created.
 */
package com.garsavel.merchantassistant.net.request;

import io.reactivex.exceptions.UserSession;

public class DeleteSheetReq extends RowBaseReq{
    public String OperId = UserSession.getOperId();

    public String SheetNo;

    //单据类型
    public String SheetType;
}
