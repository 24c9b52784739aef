package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

/**
 * Navigation events for Shelves Out module.
 */
sealed class ShelvesOutNavigationEvent {
    /** No navigation needed */
    data object None : ShelvesOutNavigationEvent()
    
    /** Navigate to business page */
    data object ToBusiness : ShelvesOutNavigationEvent()
    
    /** Navigate to search page */
    data object ToSearch : ShelvesOutNavigationEvent()
    
    /** Navigate to item detail page */
    data class ToDetail(val data: ShelvesOutData.ListItem) : ShelvesOutNavigationEvent()
}
