/*
 * One first-column cell, holding its text, whether it is clickable, an optional row map, an
 * optional table condition and a summary flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.net.response.RptTableCon

data class FirstColumnAdapterData(val content: String, var clickable:Boolean=false, val map: LinkedTreeMap<String,String>?=null,val tableCondition:RptTableCon?=null, val isSummary:Boolean=false)
