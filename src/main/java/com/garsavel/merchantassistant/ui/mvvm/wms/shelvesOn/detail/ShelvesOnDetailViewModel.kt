/*
 * Holds the state for putting away one shelves-on item: the item read from saved state, the chosen
 * location and the quantity text field. The quantity starts with the item's remaining quantity or
 * is empty, depending on configuration. The screen updates location and quantity through the
 * update methods. toItemPutAway then submits a copy of the item carrying both values. A failed
 * submission clears the location and reports the server message.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.LocationBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem
import com.garsavel.merchantassistant.util.PriceNumberHelper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShelvesOnDetailViewModel(
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Read once on first access; later changes to WMSConfig.scanNeedConfirmWMS are not seen by
     * this instance.
     */
    private val _scanNeedConfirmWMS by lazy { WMSConfig.scanNeedConfirmWMS }

    val scanNeedConfirmWMS: Boolean
        get() = _scanNeedConfirmWMS

    /**
     * A missing key or a value of another type gives null, and defaultQty then falls back to the
     * empty string.
     */
    private val data = savedStateHandle.get<Any>("item_key") as? ShelvesOnListItem
    private val defaultQty = data?.unPutAwayQuantity ?: ""

    private val _locationState = MutableStateFlow<LocationBean?>(null)
    val locationState = _locationState as StateFlow<LocationBean?>

    /**
     * WMSConfig.awayDefaultRemainingQty is read once here. The cursor starts at position 0 whether
     * or not text is filled in.
     */
    private val _bePutAwayQty = MutableStateFlow(
        run {
            TextFieldValue(
                if (WMSConfig.awayDefaultRemainingQty) {
                    PriceNumberHelper.displayQty(defaultQty)
                } else {
                    ""
                }, selection = TextRange(0)
            )
        }
    )
    val bePutAwayQty: StateFlow<TextFieldValue> = _bePutAwayQty

    /**
     * For text "12" the selection becomes 0 to 2.
     */
    fun onFocusChanged() {
        // Select the whole quantity text so that typing replaces it
        val text = bePutAwayQty.value.text
        _bePutAwayQty.value =
            bePutAwayQty.value.copy(selection = TextRange(0, text.length))
    }


    fun toItemPutAway(
        item: ShelvesOnListItem,
        error: (String) -> Unit,
        success: () -> Unit
    ) {
        launch {
            // Location and quantity are read when the coroutine runs. With no location chosen, the
            // request carries null for both locationId and locationCode.
            val data = item.copy(
                locationId = locationState.value?.locationId,
                locationCode = locationState.value?.locationCode,
                putAwayQuantity = _bePutAwayQty.value.text
            )
            val netApi = WmsService.service
            val result = netApi.itemPutAway(req = data)
            if (!ApiResultUtils.isSucceeded(result)) {
                // On failure, observers of locationState see null.
                updateLocation(null)
                // Message is preferred over message, and the error callback gets an empty string
                // when both are null.
                val message = result.Message ?: result.message
                error(message ?: "")
            } else {
                success()
            }
        }
    }

    /**
     * Replaces the whole value, selection included, with what the text field reports.
     */
    fun updateBePutAwayQty(qty: TextFieldValue) {
        _bePutAwayQty.value = qty
    }


    fun updateLocation(item: LocationBean?) {
        _locationState.value = item
    }
}

/** The shelf picked from the stock list, as the location the goods are put away to. */
fun ShelfItem.toLocationBean() = LocationBean(locationId, locationCode.orEmpty())

/** The shelf picked from the location list; its shelf number is the location code. */
fun GoodsLocation.toLocationBean() = LocationBean(locationId, shelfNo.orEmpty())
