/*
 * Holds one store location's stock record; it can be parcelled between Android components and is
 * also Java-serializable. Only storeCode and storeName are required, and every quantity and date
 * stays a nullable string.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Describe : 货架下货符列表bean
 */
@Parcelize
data class ShelfItem(
        val lastPutAwayDate: String? = null,
        val locationCode: String? = null,
        val locationName: String? = null,
        val locationId: String? = null,
        val stockQty: String? = null,
        val storeCode: String,
        val storeId: String? = null,
        val storeName: String,
        val locationType: String? =null,
        val defaultFlag: String? = null,
        val madeDate:String? = null,
        val frozenQty:String? = null,
        val availableQty:String? = null,
        val locationBalanceId: String? = null
        ) : Parcelable, Serializable {
    /**
     * Uses an exact string match, so only locationType "1" blocks moving; null, "2", "3" and even
     * "1,2" all return true.
     */
    fun canMove(): Boolean = LOCATION_TYPE_1 != locationType

    companion object {
        const val LOCATION_TYPE_1 = "1"
        const val LOCATION_TYPE_1_2 = "1,2"
        const val LOCATION_TYPE_2 = "2"
        const val LOCATION_TYPE_3 = "3"
    }
}
