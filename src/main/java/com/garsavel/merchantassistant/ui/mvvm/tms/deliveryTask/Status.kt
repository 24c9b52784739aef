/*
 * Two-valued flag whose only constants are NORMAL and ABNORMAL.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

enum class Status {
    NORMAL,
    ABNORMAL
}
