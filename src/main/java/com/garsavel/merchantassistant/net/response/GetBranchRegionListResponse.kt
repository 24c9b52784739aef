/*
 * Serializable branch-region entry from a response, with every field a nullable string.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class GetBranchRegionListResponse(
    val Id: String?,
    val RegionId: String?,
    val RegionName: String?
) : Serializable
