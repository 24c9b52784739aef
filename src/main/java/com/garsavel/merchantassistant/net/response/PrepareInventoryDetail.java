/*
 * Serializable row of a stock-count sheet. It holds the sheet number, flow id, item ids and name,
 * the quantities InitiallyQty and ReplayQty, a layer, a memo, a unit, a unit factor and CheckMan.
 * Every field is a string behind a plain getter and setter, with no validation or conversion.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Changing the
 * fields makes older serialized copies fail to load with InvalidClassException.
 */
public class PrepareInventoryDetail implements Serializable {

    private String SheetNo;
    private String FlowId;
    private String ItemId;
    private String ItemSubno;
    private String ItemName;
    /**
     * Quantities and UnitFactor are strings that callers must parse. Parsing "3" gives 3, while
     * parsing "" or null throws, so check for blank values first.
     */
    private String InitiallyQty;
    private String ReplayQty;
    private String LayerNo;
    private String Memo;
    private String UnitNo;
    private String UnitFactor;
    private String CheckMan;

    public String getCheckMan() {
        return CheckMan;
    }

    public String getFlowId() {
        return FlowId;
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

    public String getLayerNo() {
        return LayerNo;
    }

    public String getMemo() {
        return Memo;
    }

    public String getReplayQty() {
        return ReplayQty;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getUnitFactor() {
        return UnitFactor;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setCheckMan(String checkMan) {
        CheckMan = checkMan;
    }

    public void setFlowId(String flowId) {
        FlowId = flowId;
    }

    public void setInitiallyQty(String initiallyQty) {
        InitiallyQty = initiallyQty;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setItemSubno(String itemSubno) {
        ItemSubno = itemSubno;
    }

    public void setLayerNo(String layerNo) {
        LayerNo = layerNo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setReplayQty(String replayQty) {
        ReplayQty = replayQty;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setUnitFactor(String unitFactor) {
        UnitFactor = unitFactor;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }
}
