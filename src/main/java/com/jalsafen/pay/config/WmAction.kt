/*
 * Four action strings that share one prefix. A source-only StringDef annotation lets lint check
 * that annotated String fields and parameters get one of them.
 */
package com.jalsafen.pay.config

import androidx.annotation.StringDef

const val XDD_WM_PUSH_ACTION = "com.jalsafen.plugin.push"
const val XDD_WM_PUSH_RESTART_ACTION = "com.jalsafen.plugin.pushRestart"
const val XDD_WM_PUSH_LOG_ACTION = "com.jalsafen.plugin.log"
const val XDD_WM_PUSH_NORESTART_ACTION = "com.jalsafen.plugin.noRestart"

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@StringDef(XDD_WM_PUSH_ACTION, XDD_WM_PUSH_RESTART_ACTION, XDD_WM_PUSH_LOG_ACTION, XDD_WM_PUSH_NORESTART_ACTION)
annotation class WmAction
