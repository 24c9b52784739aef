/*
 * Pairs a required, non-null id with its display name.
 */
package com.garsavel.merchantassistant.bean

data class ScopeBean(val id: String, val name: String)
