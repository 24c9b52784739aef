/*
 * Serializable response carrying one item class level string.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class ReportItemclsListResponse(val ItemClsLevel: String) : Serializable
