/*
 * Carries a required OperId and extends RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetGrantReportRequest(val OperId: String) : RowBaseReq() {
    /**
     * This private body property is fixed at "1" and is kept out of the constructor, equals and
     * copy.
     */
    private val IsNewApp:String = "1"
}
