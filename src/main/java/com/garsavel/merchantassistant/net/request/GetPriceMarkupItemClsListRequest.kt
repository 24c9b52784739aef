/*
 * Request body for the item class list of a given branch and operator.
 */
package com.garsavel.merchantassistant.net.request

data class GetPriceMarkupItemClsListRequest(val BranchNo: String,
                                                   val OperId: String)
