/*
 * Wraps a list of MasterBean entries, imported from the response package, under DATA_1.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.MasterBean

data class OrderMasterResp(val DATA_1: List<MasterBean>)
