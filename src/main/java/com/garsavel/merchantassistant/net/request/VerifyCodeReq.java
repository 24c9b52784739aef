/*
 * Mutable request holding four item strings, AddType, ItemName, ItemNo and ItemSubno, each with a
 * getter and setter. Fields inherited from RowBaseReq travel with it.
 */
package com.garsavel.merchantassistant.net.request;

public class VerifyCodeReq extends RowBaseReq {
    /**
     * All four fields start null, and nothing here fills in defaults or checks them.
     */
    private String AddType;
    private String ItemName;
    private String ItemNo;
    private String ItemSubno;

    public String getAddType() {
        return AddType;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public String getItemSubno() {
        return ItemSubno;
    }

    public void setAddType(String AddType) {
        this.AddType = AddType;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }

    public void setItemSubno(String ItemSubno) {
        this.ItemSubno = ItemSubno;
    }
}
