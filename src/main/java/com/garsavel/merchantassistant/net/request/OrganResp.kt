/*
 * An immutable pair of required strings, OrganNo and OrganName, compared by value.
 */
package com.garsavel.merchantassistant.net.request

data class OrganResp(val OrganNo: String, val OrganName: String)
