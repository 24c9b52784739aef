/*
 * Holds a supplier-list query: query type, sheet type and promotion type come from the
 * constructor, while the operator id is taken from UserSession when the object is created; all
 * four can be changed later through setters.
 */
package com.garsavel.merchantassistant.net.request;

public class GetSupplierListQueryReq extends RowBaseReq{
    /**
     * The field initializer runs before the constructor body, so the session's operator id is read
     * once per instance and not refreshed if the session changes.
     */
    private String OperId= io.reactivex.exceptions.UserSession.getOperId();
    private String QueryType;
    private String SheetType;
    private String PromotionType;

    public GetSupplierListQueryReq(String queryType, String sheetType, String promotionType) {
        QueryType=queryType;
        SheetType=sheetType;
        PromotionType=promotionType;
    }

    public String getOperId() {
        return OperId;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public String getQueryType() {
        return QueryType;
    }

    public String getSheetType() {
        return SheetType;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setPromotionType(String promotionType) {
        PromotionType = promotionType;
    }

    public void setQueryType(String queryType) {
        QueryType = queryType;
    }

    public void setSheetType(String sheetType) {
        SheetType = sheetType;
    }
}
