/*
 * Serializable snapshot of a line's original package fields, all stored as strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import java.io.Serializable

data class PickingPackageOrigin(
    val barcode: String,
    val unit: String,
    val factor: String,
    val delivery: String,
    val name: String,
    val size: String,
) : Serializable
