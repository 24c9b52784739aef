/*
 * Fields of one insert request; omitted sex becomes "-1", birth and remark become empty strings.
 */
package com.garsavel.merchantassistant.net.request

data class InsertYSVipInfoReq(
    val gradeId : String,
    val name: String,
    val sex: String = "-1",
    val tel: String,
    val birth: String = "",
    val remark: String = ""
)
