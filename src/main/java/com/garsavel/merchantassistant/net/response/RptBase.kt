/*
 * Gson maps report header settings onto this class through the SerializedName keys, and every
 * field is a nullable string. Two of the flags, sort type and page size, get boolean helpers that
 * test for the string "1". The companion constants are string codes from "0" to "4", named for
 * chart kinds.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RptBase(@SerializedName("PictureType") val pictureType: String?, @SerializedName("TitleName") val titleName: String?, @SerializedName("DetailTitleName") val detailTitleName: String?, @SerializedName("Detail") val detail: String?,
                   @SerializedName("Describe") val describe: String?, @SerializedName("Masterpro") val masterpro: String?, @SerializedName("DetailPro") val detailPro: String?,
                   @SerializedName("PictureTitleName") val pictureTitleName: String?, @SerializedName("IsScan") val isScan: String? = null, @SerializedName("ShowSum") val showSum: String? = null,
                   @SerializedName("IsPenetration") val isPenetration: String? = null, @SerializedName("ShowDateConditon") val showDateConditon: String? = null,
                   @SerializedName("ShowSortType") val showSortType: String? = null, @SerializedName("ShowPageSize") val showPageSize: String? = null) : Serializable {
    /**
     * Returns true only when the raw value is exactly "1", so null from a missing key, "0" or any
     * other text all give false.
     */
    fun showSortType() = "1" == showSortType

    fun showPageSize() = "1" == showPageSize

    companion object {
        const val noChart = "0"
        const val lineChart = "1"
        const val barChart = "2"
        const val horizontalBarChart = "3"
        const val pieChart = "4"
    }
}
