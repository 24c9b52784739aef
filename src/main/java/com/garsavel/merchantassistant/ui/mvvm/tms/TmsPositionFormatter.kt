/*
 * Joins longitude and latitude as "lng,lat", and format writes a null coordinate as the text null.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms

object TmsPositionFormatter {
    fun format(longitude: Double?, latitude: Double?): String =
        "${longitude},${latitude}"

    fun formatText(longitude: String, latitude: String): String =
        StringBuilder().append(longitude).append(",").append(latitude).toString()
}
