/*
 * Request body that names one region by id when saving region config.
 */
package com.garsavel.merchantassistant.net.request

data class SaveRegionConfigRegionRequest(
    val regionId: Long,
    val regionName: String,
)
