/*
 * Request body holding BranchCode and PosCode, either of which may be omitted at construction.
 */
package com.garsavel.merchantassistant.net.request

data class GetMaxSyncIdReq(val BranchCode: String ="",val PosCode: String ="")
