/*
 * Holds one role permission entry as a string map, where each field getter reads its key and trims
 * the value. OperGrant is a string of one-character flags whose positions follow the
 * slash-separated names in OperGrantName. getExtraOperGrant and updateExtraOperGrant look a name
 * up in that list and read or replace the flag at the same index. Setting OperGrant writes back
 * into the map, so later reads see the change.
 */
package com.garsavel.merchantassistant.net.request

/**
 * 获取角色权限结果
 */
class GetOperRoleInfoResponse : LinkedHashMap<String, String>() {
    companion object {
        /**
         * 主要功能ID
         */
        private const val KEY_FFuncId = "FFuncId"

        /**
         * 功能层次级别ID
         */
        private const val KEY_FLevel = "FLevel"

        /**
         * 功能名称
         */
        private const val KEY_FMenuText = "FMenuText"

        /**
         * 打印机功能ID
         */
        private const val KEY_FPrtFuncid = "FPrtFuncid"

        /**
         * 功能ID顺序值，用于OperGrant顺序取值
         */
        private const val KEY_FValue = "FValue"

        /**
         * 操作员ID所拥有的权限。 权限：0 无 ， 1000000 查看（SCS_ByXian） , 1100000 新增（SCS_ByXian） 001010 变价（SCS_ShenHe） 0001010 作废（SCS_ShenHe）
         */
        private const val KEY_OperGrant = "OperGrant"

        /**
         * 查询（SCS_ByXian）,新增（SCS_ByXian）,变价（SCS_ShenHe）,作废（SCS_ShenHe）
         */
        private const val KEY_OperGrantName = "OperGrantName"

        private const val KEY_FPrice = "FPrice"

        private const val KEY_FPrint = "FPrint"

        private const val KEY_FModify = "FModify"

        private const val KEY_FApprove = "FApprove"

        private const val KEY_FExport = "FExport"

        private const val KEY_FDel = "FDel"

        private const val KEY_FNew = "FNew"

        private const val KEY_FLook = "FLook"

        private const val KEY_FDesign = "FDesign"
    }

    /**
     * 主要功能ID
     */
    val FFuncId: String?
        get() = this[KEY_FFuncId]?.trim()

    /**
     * 功能层次级别ID
     */
    val FLevel: String?
        get() = this[KEY_FLevel]?.trim()

    /**
     * 功能层次级别ID
     */
    fun level() = try {
        // A missing key gives 1, and non-numeric text such as "x" throws on toInt and also ends up
        // as 1, while "2" gives 2.
        FLevel?.toInt() ?: 1
    } catch (e: Exception) {
        e.printStackTrace()
        1
    }

    /**
     * 功能名称
     */
    val FMenuText: String?
        get() = this[KEY_FMenuText]?.trim()

    /**
     * 打印机功能ID
     */
    val FPrtFuncid: String?
        get() = this[KEY_FPrtFuncid]?.trim()

    /**
     * 功能ID顺序值，用于OperGrant顺序取值
     */
    val FValue: String?
        get() = this[KEY_FValue]?.trim()

    /**
     * 操作员ID所拥有的权限。 权限：0 无 ， 1000000 查看（SCS_ByXian） , 1100000 新增（SCS_ByXian） 001010 变价（SCS_ShenHe） 0001010 作废（SCS_ShenHe）
     */
    var OperGrant: String
        get() {
            // A missing or blank grant becomes one "0" per name, so names "查询/新增" give "00" and
            // every name index stays in range.
            var operGrant = this[KEY_OperGrant]?.trim()
            if (operGrant.isNullOrEmpty()) {
                operGrant = "0".repeat(extraOperGrantNames.size)
            }
            return operGrant
        }
        set(value) { put(KEY_OperGrant, value) }

    /**
     * 查询（SCS_ByXian）,新增（SCS_ByXian）,变价（SCS_ShenHe）,作废（SCS_ShenHe）
     */
    val OperGrantName: String?
        get() = this[KEY_OperGrantName]?.trim()

    /**
     * 查询（SCS_ByXian）,新增（SCS_ByXian）,变价（SCS_ShenHe）,作废（SCS_ShenHe）
     */
    val extraOperGrantNames: List<String>
        get() = OperGrantName?.split("/") ?: emptyList()

    fun getExtraOperGrant(key: String): String {
        // An unknown key gives -1, which is never a valid index, so the result is "0". For
        // example, names "查询/新增/变价" with grant "101" and key "新增" give index 1 and return "0".
        val index = extraOperGrantNames.indexOfFirst { key == it }
        val operGrantArray = OperGrant.toCharArray().map { it.toString() }
        return if (index in operGrantArray.indices) {
            operGrantArray[index]
        } else {
            "0"
        }
    }

    /**
     * An unknown key, or an index past the grant's length, leaves the map unchanged; value
     * replaces exactly one position, so it should be one character to keep later positions
     * aligned.
     */
    fun updateExtraOperGrant(key: String, value: String) {
        val index = extraOperGrantNames.indexOfFirst { key == it }
        val operGrantArray = OperGrant.toCharArray().map { it.toString() }.toMutableList()
        if (index in operGrantArray.indices) {
            operGrantArray[index] = value
            // The all-zero fallback is only stored in the map once an update happens.
            OperGrant = operGrantArray.joinToString("")
        }
    }
}
