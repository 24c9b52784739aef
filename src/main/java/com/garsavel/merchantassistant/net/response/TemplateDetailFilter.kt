/*
 * Carries item names as one nullable, comma-separated string.
 */
package com.garsavel.merchantassistant.net.response

data class TemplateDetailFilter(
    val ItemNames: String?,//字符串形式以，号分隔
)
