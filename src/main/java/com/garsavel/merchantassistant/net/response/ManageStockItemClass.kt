/*
 * Gson-readable item class node; nested children of the same type form a tree.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing Children key stays null rather than an empty list, and other fields default to empty,
 * zero or false.
 */
data class ManageStockItemClass(
    @SerializedName("ItemClsNo") val itemClsNo :String="",
    @SerializedName("ItemClsName") val itemClsName :String="",
    @SerializedName("ItemClsLevel") val itemClsLevel :Int=0,
    @SerializedName("Children") val children :List<ManageStockItemClass>?=null,
    @SerializedName("Disabled") val disabled:Boolean=false,
    @SerializedName("LeafFlag") val leafFlag :Boolean=false,
) :Serializable
