/*
 * One content row, holding its key/value cells, an optional raw row map and a summary flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

import com.google.gson.internal.LinkedTreeMap

data class ContentAdapterData(val maps: List<Map>,val rowData:LinkedTreeMap<String,String>?=null,val isSummary:Boolean=false) {

    data class Map(val key: String?, val value: String?)
}
