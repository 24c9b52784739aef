/*
 * Wraps the item list returned under DATA_1, which may be null.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.DetailBean

data class ShengxianCartShopResp(val DATA_1:List<DetailBean>?)
