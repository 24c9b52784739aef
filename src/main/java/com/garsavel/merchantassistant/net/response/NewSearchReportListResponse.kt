/*
 * Two nullable lists of string maps taken from DATA_1 and DATA_2; add appends another response's
 * rows and clear empties both.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.internal.LinkedTreeMap

class NewSearchReportListResponse(
    var DATA_1: MutableList<LinkedTreeMap<String, String>>? = null,
    var DATA_2: MutableList<LinkedTreeMap<String, String>>? = null
) {

    companion object {
        const val PAY_AMOUNT = "PayAmount"
        const val PAY_NAME = "PayName"
        const val PAY_WAY = "PayWay"
    }

    /**
     * Lists missing from new are skipped, and a null list here is created before appending.
     */
    fun add(new: NewSearchReportListResponse) {
        new.DATA_1?.let { data1 ->
            if (DATA_1 == null) {
                DATA_1 = arrayListOf()
            }
            DATA_1?.addAll(data1)
        }

        new.DATA_2?.let { data2 ->
            if (DATA_2 == null) {
                DATA_2 = arrayListOf()
            }
            DATA_2?.addAll(data2)
        }

    }

    /**
     * Null lists stay null, and existing lists are emptied in place.
     */
    fun clear() {
        DATA_1?.clear()
        DATA_2?.clear()
    }
}
