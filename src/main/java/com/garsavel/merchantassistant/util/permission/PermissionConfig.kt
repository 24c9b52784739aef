/*
 * Keeps first-request flags for storage and for each permission in one preferences store named by
 * KEY; an unset flag reads as true, meaning a first request.
 */
package com.garsavel.merchantassistant.util.permission

import prefs.SpHelper

/***
 * 权限请求的配置
 * --存储权限的首次申请状态
 * --各权限的首次申请状态
 */
object PermissionConfig {

    private const val KEY = "PermissionConfigSP"
    private const val STORAGE_FIRST = "storage_first"

    /**
     * 存储权限是否为首次申请，默认：true
     */
    var storageFirst: Boolean
        get() = SpHelper.getInstance(KEY).preferences.getBoolean(STORAGE_FIRST, true)
        set(value) {
            SpHelper.getInstance(KEY).put(STORAGE_FIRST, value)
        }

    /**
     * 权限是否为首次申请，默认：true
     */
    fun permissionFirst(permission: String): Boolean {
        // The permission string itself is the key, so each permission keeps its own flag beside
        // storage_first.
        return SpHelper.getInstance(KEY).preferences.getBoolean(permission, true)
    }

    /**
     * 手动更新权限状态
     */
    fun setPermissionFirst(permission: String, first: Boolean) {
        SpHelper.getInstance(KEY).put(permission, first)
    }
}
