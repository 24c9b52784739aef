/*
 * Carries a NoApplyItems string and a list of PreCheckItem rows. Each row holds ids, a name, a
 * unit, a unit factor and two quantity strings. The list field and every row field are public, so
 * code can read or write them directly as well as through the accessors.
 */
package com.garsavel.merchantassistant.net.response;

import java.util.List;

/**
 * 预盘点详情
 */

public class PreCheckDetailWhenStockTakingResp {

    private String NoApplyItems;
    /**
     * Public and never initialized, so it is null until assigned. The getter returns this same
     * list, not a copy.
     */
    public List<PreCheckItem> PreCheckItems;

    public String getNoApplyItems() {
        return NoApplyItems;
    }

    public List<PreCheckItem> getPreCheckItems() {
        return PreCheckItems;
    }

    /**
     * Static nested, so rows can be created without an enclosing response. Only detailId,
     * InitiallyQty and ReplayQty have setters; the other fields are filled by assigning the public
     * fields directly.
     */
    public static class PreCheckItem {

        public String detailId;
        public String ReplayQty;
        public String InitiallyQty;
        public String ItemSubno;
        public String ItemId;
        public String ItemName;
        public String UnitNo;
        public String UnitFactor;

        public String getDetailId() {
            return detailId;
        }

        public String getInitiallyQty() {
            return InitiallyQty;
        }

        public String getItemId() {
            return ItemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getItemSubno() {
            return ItemSubno;
        }

        public String getReplayQty() {
            return ReplayQty;
        }

        public String getUnitFactor() {
            return UnitFactor;
        }

        public String getUnitNo() {
            return UnitNo;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setInitiallyQty(String initiallyQty) {
            InitiallyQty = initiallyQty;
        }

        public void setReplayQty(String replayQty) {
            ReplayQty = replayQty;
        }
    }
}
