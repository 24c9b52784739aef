/*
 * Request for a bill status update that extends RowBaseReq, adds fixed private status fields and
 * keeps two optional fields whose setters store values only on some ERP versions.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.app.ErpVersionType

data class UpdateFreashPrBillStatusRequest(
    val sheet_no: String,
    val OperId: String,
    val SheetNo: String
) : RowBaseReq() {

    /**
     * Both fixed fields are private constants set at construction, so callers cannot change them.
     */
    private val billstatus: String = "0"
    private val isNewApp: String = "1"

    companion object {
        const val APPROVE_BILL_0:String="0"
        const val APPROVE_BILL_1:String="1"
        const val APPROVE_BILL_2:String="2"
    }

    // 审批流程字段
    var ApproveBill: String? = null
        set(value) {
            // On versions matching none of the checks, return skips the assignment, so the field
            // keeps its old value, null if never set.
            field = when {
                ErpVersionType.isYuShangOrZhiYing() -> value
                ErpVersionType.isZhiHaiJingOrYunJing() -> value
                ErpVersionType.isYunFan() -> value
                else -> return
            }
        }


    var BillNos: String? = null
        set(value) {
            // Gated by the same version checks as ApproveBill.
            field = when {
                ErpVersionType.isYuShangOrZhiYing() -> value
                ErpVersionType.isZhiHaiJingOrYunJing() -> value
                ErpVersionType.isYunFan() -> value
                else -> return
            }
        }


}
