/*
 * Gson-mapped pair of an item id and its lifecycle flag, both strings.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

data class ItemLifeCycleResp (@SerializedName("ItemId") val itemId : String, @SerializedName("LifecycleFlag") val lifeCycleFlag : String)
