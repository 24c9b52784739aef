/*
 * Carries a saved sheet's SheetId and SheetNo plus a list of RelationItem id and flowId pairs; all
 * values pass through unchanged, and relationList stays null until setRelationList is called.
 */
package com.garsavel.merchantassistant.net.response;

import java.util.List;

/**
 * <p>
 * 盘点保存的时候. 返回的盘点单信息
 */
public class SaveRespBean {

    /**
     * SheetId and SheetNo are public as well as having accessors, so code may read or write them
     * without the setters.
     */
    public String SheetId;
    public String SheetNo;
    private List<RelationItem> relationList;

    public List<RelationItem> getRelationList() {
        return relationList;
    }

    public String getSheetId() {
        return SheetId;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setRelationList(List<RelationItem> relationList) {
        this.relationList = relationList;
    }

    public void setSheetId(String sheetId) {
        SheetId = sheetId;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    /**
     * A non-static inner class, so each instance created in code needs an enclosing SaveRespBean.
     */
    public class RelationItem {

        private String id;
        private String flowId;

        public String getFlowId() {
            return flowId;
        }

        public String getId() {
            return id;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
