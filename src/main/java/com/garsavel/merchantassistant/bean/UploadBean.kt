/*
 * Reports whether an upload succeeded, together with a Long version number.
 */
package com.garsavel.merchantassistant.bean

data class UploadBean(
    val success: Boolean,
    val version: Long
)
