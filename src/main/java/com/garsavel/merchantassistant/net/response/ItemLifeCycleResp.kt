package com.garsavel.merchantassistant.net.response

import json.JsonName

/**
 * lifeCycleFlag is kept as a String; it is not parsed into a number or boolean here.
 */
data class ItemLifeCycleResp (@JsonName("ItemId") val itemId : String, @JsonName("LifecycleFlag") val lifeCycleFlag : String)
