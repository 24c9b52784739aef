/*
 * Holds the JSON pointer record that names a payload key and its checksum.
 */
package com.garsavel.merchantassistant.module.function.label

data class LabelTemplateCachePointer(
    val schemaVersion: Int,
    val defaultName: String,
    val payloadKey: String,
    val updateTime: String,
    val checksum: String,
)
