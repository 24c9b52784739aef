/*
 * Closed set of permission kinds, so a when needs no else.
 */
package com.garsavel.merchantassistant.ui.mvvm.permission

sealed interface PermissionType {
    data object STORAGE : PermissionType
    data object PHONE_STATE : PermissionType
    data object CAMERA : PermissionType
}
