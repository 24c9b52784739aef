/*
 * Response whose DATA_1 holds order detail rows as string-keyed maps.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.internal.LinkedTreeMap

data class OrderDetailResponse(val DATA_1: List<LinkedTreeMap<String, String>>)
