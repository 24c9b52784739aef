/*
 * Immutable single-page box state: the current box code, box codes already printed, a newly
 * generated box awaiting deletion, the task sheet number, and in-progress flags that the busy
 * getter combines.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

/**
 * 下架走货「单页会话」态：当前子箱 / 已打印 / 待删除、忙闲语义。
 */
data class ShelvesOutBoxSession(
    val currentBoxCode: String? = null,

    /** 已打印过的箱号。 */
    val printedBoxCodes: Set<String> = emptySet(),

    /** 正在准备切入新箱。 */
    val preparingInsert: Boolean = false,

    /** 正在生成子箱号。 */
    val generating: Boolean = false,

    /** 正在打印的箱号。 */
    val printingBoxCode: String? = null,

    /** 母箱本次任务单号。 */
    val deliveryTaskSheetNo: String? = null,

    /** 正在删除子箱中。 */
    val deletingBoxCode: Boolean = false,

    /** 新生成、待删除的子箱号。 */
    val pendingBoxCode: String? = null,
) {
    /** 任一异步操作进行中（删箱/串号/生成/打印）。 */
    val busy: Boolean get() = preparingInsert || generating || printingBoxCode != null || deletingBoxCode
    /**
     * False when no current box is set; otherwise true only if that code is in printedBoxCodes.
     */
    val currentBoxPrinted: Boolean
        get() = currentBoxCode != null && printedBoxCodes.contains(currentBoxCode)
}
