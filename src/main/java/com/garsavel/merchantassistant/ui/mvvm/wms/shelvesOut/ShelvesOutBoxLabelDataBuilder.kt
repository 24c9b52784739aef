/*
 * Builds the ordered column-to-value map for a shelves-out box label, turning null store or sheet
 * values into empty strings and deriving a sort number from the box code.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

object ShelvesOutBoxLabelDataBuilder {
    const val COLUMN_BOX_CODE: String = "CodeNo"
    const val COLUMN_STORE_CODE: String = "BranchNo"
    const val COLUMN_STORE_NAME: String = "BranchName"
    const val COLUMN_SHEET_NO: String = "SheetNo"
    const val COLUMN_BOX_SORT_NO: String = "CodeNoNumber"

    /**
     * Returns the text after the first dash, so "A-12-3" gives "12-3"; a code with no dash gives
     * "".
     */
    fun boxSortNoOf(boxCode: String): String {
        return if (boxCode.contains('-')) {
            boxCode.substringAfter('-', boxCode)
        } else {
            ""
        }
    }

    fun build(
        boxCode: String,
        storeCode: String?,
        storeName: String?,
        sheetNo: String?
    ): Map<String, String> {
        // linkedMapOf keeps insertion order, so the columns come out in the order listed here.
        return linkedMapOf(
            COLUMN_BOX_CODE to boxCode,
            COLUMN_STORE_CODE to (storeCode ?: ""),
            COLUMN_STORE_NAME to (storeName ?: ""),
            COLUMN_SHEET_NO to (sheetNo ?: ""),
            COLUMN_BOX_SORT_NO to boxSortNoOf(boxCode)
        )
    }
}
