/*
 * Holds two labelled columns, each pairing a name and value string with its own format and unit
 * strings.
 */
package com.garsavel.merchantassistant.bean

data class LadderBean(
    var firstColumnName: String,
    var firstColumnValue: String,
    var secondColumnName: String,
    var secondColumnValue: String,
    var firstColumnFormat: String,
    var secondColumnFormat: String,
    var firstColumnUnit: String,
    var secondColumnUnit: String,
)
