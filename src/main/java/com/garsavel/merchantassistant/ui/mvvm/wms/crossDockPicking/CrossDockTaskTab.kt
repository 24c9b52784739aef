/*
 * Enumerates exactly two task tabs, Unfinished and Finished, in that order.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

enum class CrossDockTaskTab { Unfinished, Finished }
