/*
 * Response model that carries a single SyncId value, held as text.
 */
package com.garsavel.merchantassistant.net.response

data class GetMaxSyncIdResp(
    val SyncId: String = "",
)
