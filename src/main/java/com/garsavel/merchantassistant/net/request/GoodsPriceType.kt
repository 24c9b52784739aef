package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoodsPriceType(
    @SerializedName("PriceType")
    val priceType:String,//定价类型 2-特殊门店 -1-档案和所有机构 -3-档案和指定机构 -4-所有供应商和指定机构 4-指定区域 0-商品档案
    @SerializedName("PriceTypeName")
    val priceTypeName:String//定价类型名称
): Serializable {
    /**
     * These codes are strings, some negative and "SP" non-numeric, so compare PriceType as text
     * rather than parsing it as an integer.
     */
    companion object{
        const val GoodsAndAllBranchAllSup = "6"//商品和所有机构和所有供应商
        const val ArchivesAndAllMechanism = "-1"//档案和所有机构
        const val SpecifyArea = "4"//指定区域
        const val SpecialStore = "2"//特殊门店
        const val SpecifyMechanism = "-3"//档案和指定机构
        const val ArchivesAndSpecifyMechanism = "-4"//所有供应商和指定机构
        const val GoodsFile = "0"//商品档案
        const val BasicArchives = "SP"//基础档案
    }
}
