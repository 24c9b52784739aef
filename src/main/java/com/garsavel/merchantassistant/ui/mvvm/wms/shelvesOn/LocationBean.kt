/*
 * Holds a location's optional id and a code that defaults to empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

class LocationBean(
    var locationId: String? = null,
    var locationCode: String = ""
)
