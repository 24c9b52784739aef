/*
 * Carries a single SheetBrief string, exposed both as a public field and through a getter and
 * setter.
 */
package com.garsavel.merchantassistant.net.response;

public class AdjustmentBean {

    public String SheetBrief;

    public String getSheetBrief() {
        return SheetBrief;
    }

    public void setSheetBrief(String sheetBrief) {
        SheetBrief = sheetBrief;
    }
}
