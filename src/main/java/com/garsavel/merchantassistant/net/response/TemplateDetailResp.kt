/*
 * Pairs a non-null DetailBean list with a nullable TemplateDetailFilter list.
 */
package com.garsavel.merchantassistant.net.response

data class TemplateDetailResp(val DATA_1: List<DetailBean>, val DATA_2: List<TemplateDetailFilter>?)
