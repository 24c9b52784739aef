/*
 * Serializable id-and-name pair; both default to empty strings when omitted.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class TemplateItemResp(val Id: String = "", val Name: String = "") : Serializable
