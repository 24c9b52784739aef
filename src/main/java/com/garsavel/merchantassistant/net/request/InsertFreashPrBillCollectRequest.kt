/*
 * Bundles six required strings into one immutable value; as a data class it gets equality and
 * copy.
 */
package com.garsavel.merchantassistant.net.request

data class InsertFreashPrBillCollectRequest(
    val CollectNo        : String,
    val CollectName      : String,
    val itemnos          : String,
    val memo             : String,
    val itemclsnos       : String,
    val operid           : String
)
