/*
 * Supplier record holding id, name and PyStr; it is Serializable so it can go into a Bundle.
 */
package com.garsavel.merchantassistant.net.request

import java.io.Serializable

data class FreshPrSupInfo(
    var SupId: String,
    var SupName: String,
    var PyStr: String
) : Serializable
