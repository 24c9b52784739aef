/*
 * Holds one row of the PromoteVip table, pairing a promotion sheet number with a VIP type as text.
 * PromoteVipDao reads and writes it and sets id after an insert.
 */
package com.garsavel.merchantassistant.db.promotion;

public class PromoteVip {
    private Long id;
    //促销单编号
    private String SheetNo;
    private String VipType;//Vip类别

    public PromoteVip(Long id, String SheetNo, String VipType) {
        this.id = id;
        this.SheetNo = SheetNo;
        this.VipType = VipType;
    }
    /**
     * Leaves all fields null; a null SheetNo can still be stored, because the PromoteVip column
     * allows NULL.
     */
    public PromoteVip() {
    }
    public Long getId() {
        return id;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getVipType() {
        return VipType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    public void setVipType(String VipType) {
        this.VipType = VipType;
    }
}
