/*
 * Two dialog kinds the cross-dock screen can raise: Shortage and SaveChanges.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

enum class CrossDockDialog { Shortage, SaveChanges }
