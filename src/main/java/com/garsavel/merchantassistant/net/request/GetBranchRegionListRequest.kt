/*
 * Request that adds no fields of its own to RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

class GetBranchRegionListRequest : RowBaseReq()
