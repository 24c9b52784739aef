package com.garsavel.merchantassistant.net.request

import ua.b_2

/**
 * Only OweAmount may be null; every other field must be given a non-null string.
 */
data class DATA1 (
    @b_2("CustName") val custName: String,

    @b_2("CustNo") val custNo: String,

    @b_2("LinkMan") val linkMan: String,

    @b_2("OweAmount") val oweAmount: String?,

    @b_2("Tel") val tel: String,

    @b_2("Version") val version: String
)
