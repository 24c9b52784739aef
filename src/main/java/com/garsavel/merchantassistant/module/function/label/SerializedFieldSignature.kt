/*
 * Name, type code and type string compared between stream and local fields.
 */
package com.garsavel.merchantassistant.module.function.label

internal data class SerializedFieldSignature(
	val name: String,
	val typeCode: Char,
	val typeString: String?,
)
