/*
 * Carries a required GenerateStatus and SheetNo, plus an optional WaveNo that defaults to null;
 * the companion constants supply string status codes.
 */
package com.garsavel.merchantassistant.net.request

data class PollingCheckGenerateSheetRequest(
    val GenerateStatus: String,
    val SheetNo: String,
    val WaveNo: String? = null
) {
    companion object {
        const val GENERATE_STATE_0 = "0"
        const val GENERATE_STATE_1 = "1"
        const val GENERATE_STATE_2 = "2"
        const val GENERATE_STATE_3 = "3"
        const val GENERATE_STATE_4 = "4"
    }
}
