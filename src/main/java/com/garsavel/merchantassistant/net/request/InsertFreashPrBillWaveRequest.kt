/*
 * Request data for inserting a wave; only WaveNo and Memo may be null, and OperId has no default.
 */
package com.garsavel.merchantassistant.net.request

data class InsertFreashPrBillWaveRequest(
        val WaveNo        : String?,    //波段编号
        val WaveName      : String,     //波段名称
        val Memo          : String?,    //备注名称
        val ItemClsnos    : String,     //波浪所对应销售分类
        val OperId        : String      //操作员
):RowBaseReq()
