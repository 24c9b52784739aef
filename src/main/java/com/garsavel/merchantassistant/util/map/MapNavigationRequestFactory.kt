/*
 * Builds the launch request for one map provider and target, or returns null when that provider
 * can't be used for it. create first drops providers the caller can't use, then decides between
 * coordinates and fallback text, picks a launch mode and hands off to exactly one per-provider
 * builder. The builders share query and encode for percent-encoding, and all but the MAPS_ME
 * coordinate case produce a URI request. No state is kept, so calls are independent.
 */
package com.garsavel.merchantassistant.util.map

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal object MapNavigationRequestFactory {
    /**
     * sourceApplication reaches only the AMAP request, sourceIdentifier the BAIDU and WAZE
     * requests, and tencentKey becomes Tencent's referer.
     */
    fun create(
        provider: MapProvider,
        target: MapNavigationTarget,
        sourceApplication: String,
        sourceIdentifier: String,
        tencentKey: String,
        options: MapNavigationOptions = MapNavigationOptions()
    ): MapLaunchResult? {
        // Experimental providers are skipped unless the caller opts in, and Tencent is skipped
        // without a key because each Tencent URI carries it as referer.
        if (provider.experimental && !options.includeExperimentalProviders) {
            return null
        }
        if (provider == MapProvider.TENCENT && tencentKey.isBlank()) {
            return null
        }

        // Coordinates are used only when the target has valid ones and the provider accepts
        // GCJ-02, or the caller opts in anyway; a provider with acceptsGcj02 false under default
        // options falls back to text.
        val canUseCoordinate = target.hasValidCoordinate() &&
            (provider.acceptsGcj02 || options.useUnverifiedOverseasCoordinates)
        val fallbackText = target.fallbackText()
        // With neither usable coordinates nor fallback text there is nothing to navigate to.
        if (!canUseCoordinate && fallbackText == null) {
            return null
        }

        // HERE is tested first, so it reports LOCATION_ONLY even though its request still switches
        // between coordinates and text; for other providers the mode matches their builder's
        // branch.
        val launchMode = when {
            provider == MapProvider.HERE -> MapLaunchMode.LOCATION_ONLY
            canUseCoordinate -> MapLaunchMode.COORDINATE
            else -> MapLaunchMode.ADDRESS
        }
        val launchRequest = when (provider) {
            MapProvider.GOOGLE -> googleRequest(target, fallbackText, canUseCoordinate)
            MapProvider.AMAP -> amapRequest(target, fallbackText, sourceApplication, canUseCoordinate)
            MapProvider.BAIDU -> baiduRequest(target, fallbackText, sourceIdentifier, canUseCoordinate)
            MapProvider.TENCENT -> tencentRequest(target, fallbackText, tencentKey, canUseCoordinate)
            MapProvider.MAPS_ME -> mapsMeRequest(target, fallbackText, canUseCoordinate)
            MapProvider.HERE -> hereRequest(target, fallbackText, canUseCoordinate)
            MapProvider.WAZE -> wazeRequest(target, fallbackText, sourceIdentifier, canUseCoordinate)
        }
        return MapLaunchResult(launchRequest, launchMode)
    }

    private fun googleRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        canUseCoordinate: Boolean
    ): MapLaunchRequest.UriRequest {
        // Coordinates go in unencoded, e.g. 31.2 and 121.5 give
        // google.navigation:q=31.2,121.5&mode=d, while fallback text is percent-encoded.
        val query = if (canUseCoordinate) {
            "${target.latitude},${target.longitude}"
        } else {
            encode(fallbackText.orEmpty())
        }
        return MapLaunchRequest.UriRequest(
            packageName = MapProvider.GOOGLE.packageName,
            uri = "google.navigation:q=$query&mode=d"
        )
    }

    private fun amapRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        sourceApplication: String,
        canUseCoordinate: Boolean
    ): MapLaunchRequest.UriRequest {
        // With coordinates navi uses the display name as poiname; without them keywordNavi
        // searches the fallback text.
        val uri = if (canUseCoordinate) {
            "androidamap://navi?" + query(
                "sourceApplication" to sourceApplication,
                "poiname" to target.displayName(),
                "lat" to target.latitude.toString(),
                "lon" to target.longitude.toString(),
                "dev" to "0",
                "style" to "0"
            )
        } else {
            "androidamap://keywordNavi?" + query(
                "sourceApplication" to sourceApplication,
                "keyword" to fallbackText.orEmpty(),
                "style" to "0"
            )
        }
        return MapLaunchRequest.UriRequest(MapProvider.AMAP.packageName, uri)
    }

    private fun baiduRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        sourceIdentifier: String,
        canUseCoordinate: Boolean
    ): MapLaunchRequest.UriRequest {
        // The list is mutable because location is added only with coordinates; query, coord_type
        // and src are always present, so sourceIdentifier shop ends the URI with src=andr.shop.
        val params = mutableListOf<Pair<String, String>>()
        if (canUseCoordinate) {
            params += "location" to "${target.latitude},${target.longitude}"
        }
        params += "query" to if (canUseCoordinate) target.displayName() else fallbackText.orEmpty()
        params += "coord_type" to "gcj02"
        params += "src" to "andr.$sourceIdentifier"
        return MapLaunchRequest.UriRequest(
            packageName = MapProvider.BAIDU.packageName,
            uri = "baidumap://map/navi?" + query(*params.toTypedArray())
        )
    }

    private fun tencentRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        referer: String,
        canUseCoordinate: Boolean
    ): MapLaunchRequest.UriRequest {
        // Route planning starts at CurrentLocation toward the target coordinates; without them
        // only a keyword search opens.
        val uri = if (canUseCoordinate) {
            "qqmap://map/routeplan?" + query(
                "type" to "drive",
                "fromcoord" to "CurrentLocation",
                "to" to target.displayName(),
                "tocoord" to "${target.latitude},${target.longitude}",
                "referer" to referer
            )
        } else {
            "qqmap://map/search?" + query(
                "keyword" to fallbackText.orEmpty(),
                "referer" to referer
            )
        }
        return MapLaunchRequest.UriRequest(MapProvider.TENCENT.packageName, uri)
    }

    private fun mapsMeRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        canUseCoordinate: Boolean
    ): MapLaunchRequest {
        // The return type is the base class because the branches build different request kinds;
        // the extras keep latitude and longitude unconverted rather than as text.
        return if (canUseCoordinate) {
            MapLaunchRequest.ActionRequest(
                packageName = MapProvider.MAPS_ME.packageName,
                action = "com.mapswithme.maps.pro.action.BUILD_ROUTE",
                extras = mapOf(
                    "lat_to" to target.latitude!!,
                    "lon_to" to target.longitude!!,
                    "daddr" to target.displayName(),
                    "router" to "vehicle"
                )
            )
        } else {
            // geo:0,0 with q asks the app to search the encoded text instead of showing a fixed
            // point.
            MapLaunchRequest.UriRequest(
                packageName = MapProvider.MAPS_ME.packageName,
                uri = "geo:0,0?q=${encode(fallbackText.orEmpty())}"
            )
        }
    }

    private fun hereRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        canUseCoordinate: Boolean
    ): MapLaunchRequest.UriRequest {
        val uri = if (canUseCoordinate) {
            // The label in parentheses is the encoded display name, e.g. 1.5, 2.5 and Shop A give
            // geo:1.5,2.5?q=1.5,2.5(Shop%20A).
            val latitude = target.latitude
            val longitude = target.longitude
            "geo:$latitude,$longitude?q=$latitude,$longitude(${encode(target.displayName())})"
        } else {
            "geo:0,0?q=${encode(fallbackText.orEmpty())}"
        }
        return MapLaunchRequest.UriRequest(MapProvider.HERE.packageName, uri)
    }

    private fun wazeRequest(
        target: MapNavigationTarget,
        fallbackText: String?,
        sourceIdentifier: String,
        canUseCoordinate: Boolean
    ): MapLaunchRequest.UriRequest {
        // query encodes this parameter but restores the comma, so ll comes out as 31.2,121.5.
        val primaryParam = if (canUseCoordinate) {
            "ll" to "${target.latitude},${target.longitude}"
        } else {
            "q" to fallbackText.orEmpty()
        }
        return MapLaunchRequest.UriRequest(
            packageName = MapProvider.WAZE.packageName,
            uri = "https://waze.com/ul?" + query(
                primaryParam,
                "navigate" to "yes",
                "utm_source" to sourceIdentifier
            )
        )
    }

    /**
     * Keys are written as given and values encoded, in order, without the leading ?; keyword=a b
     * and style=0 join as keyword=a%20b&style=0.
     */
    private fun query(vararg values: Pair<String, String>): String {
        return values.joinToString("&") { (key, value) ->
            "$key=${encode(value)}"
        }
    }

    // Spaces as %20 and commas left readable, so coordinate pairs stay intact.
    private fun encode(value: String): String {
        // URLEncoder already turns a literal + into %2B, so only spaces become %20; Main St, 5
        // goes to Main+St%2C+5 and then Main%20St,%205.
        return URLEncoder.encode(value, StandardCharsets.UTF_8.name())
            .replace("+", "%20")
            .replace("%2C", ",")
    }
}
