package com.garsavel.merchantassistant.net.request

/**
 * All fields default to null; set only what the given SheetType requires.
 */
class GetDcBranchItemQtyReq(
    val SheetType: String? = null,
    val DbranchNo: String? = null, //配货门店 If SheetType =输单(101) Or SheetType=退货调拨（62） Or SheetType=销售调拨(61) Or SheetType=调拨(60)  加此
    val ItemId: String? = null,//商品ID	前面为货号（FItemCode），后面为单位id（FUnitCode） 必传
    val BranchNo: String? = null,//配送门店	If SheetType=要货(47)是必传
    val ItemSubno: String? = null, //商品ID	进销存单据是会传 ItemSubno 这个 "FItemSubno":"2.08"
    val UnitFactor: Double? = null //单位转换
) : RowBaseReq()
