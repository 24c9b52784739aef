package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 门店收入类型
 */
data class ShoppePaymentInfo(val PayName:String,val PayWay:String,var  UseFlag:String )
