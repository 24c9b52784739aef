/*
 * Holds a printable label template as an overall width plus top, field, middle and bottom
 * sections, each with a height in millimetres and its own list of label properties, with optional
 * layout, scale, spacing and black-line settings.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.garsavel.merchantassistant.module.function.label.LabelProperty
import java.io.Serializable

/**
 * As a data class, equality and hash include the mutable lists and var fields, so editing them
 * changes its hash.
 */
data class ReceiptTemplate(
    val id: Int?,
    var name: String,
    var size: String,
    var TempType: String,
    var labelWidthMM: Int,
    var labelTopHeightMM: Int,
    var labelFieldHeightMM: Int,
    var labelMiddleHeightMM: Int,
    var labelBottomHeightMM: Int,
    val topLabelList: MutableList<LabelProperty> = mutableListOf(),
    val middleLabelList: MutableList<LabelProperty> = mutableListOf(),
    val fieldLabelList: MutableList<LabelProperty> = mutableListOf(),
    val bottomLabelList: MutableList<LabelProperty> = mutableListOf(),
    val labelLayoutWidth: String? = null,
    val labelLayoutHeight: String? = null,
    var sizeRate: String? = null,
    val space: String? = null,
    val blackLine:String? = null
) : Serializable
