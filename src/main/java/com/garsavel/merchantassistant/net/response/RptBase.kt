package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class RptBase(val PictureType: String?, val TitleName: String?, val DetailTitleName: String?, val Detail: String?,
                   val Describe: String?, val Masterpro: String?, val DetailPro: String?,
                   val PictureTitleName: String?, val IsScan: String? = null, val ShowSum: String? = null,
                   val IsPenetration: String? = null, val ShowDateConditon: String? = null,
                   val ShowSortType: String? = null, val ShowPageSize: String? = null) : Serializable {
    /**
     * True only for the exact string "1"; null, "0" or any other value gives false.
     */
    fun showSortType() = "1" == ShowSortType

    /**
     * Same rule as showSortType: only "1" gives true.
     */
    fun showPageSize() = "1" == ShowPageSize

    companion object {
        const val noChart = "0"
        const val lineChart = "1"
        const val barChart = "2"
        const val horizontalBarChart = "3"
        const val pieChart = "4"
    }
}
