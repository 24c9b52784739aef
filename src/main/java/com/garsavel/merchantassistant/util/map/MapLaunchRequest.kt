/*
 * A map app launch, either as a URI opened in a given package or as an intent action with extras
 * sent to that package.
 */
package com.garsavel.merchantassistant.util.map

sealed class MapLaunchRequest {
    data class UriRequest(
        val packageName: String,
        val uri: String
    ) : MapLaunchRequest()

    data class ActionRequest(
        val packageName: String,
        val action: String,
        val extras: Map<String, Any>
    ) : MapLaunchRequest()
}
