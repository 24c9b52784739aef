/*
 * Names four settings destinations, each holding the route string that identifies it in
 * navigation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

enum class FreshWeighSettingRouteList(val route: String) {
    SettingList(route = "settingList"),
    ScaleSetting(route = "scaleSetting"),
    TicketPrinterSetting(route = "ticketPrinterSetting"),
    LabelPrinterSetting(route = "labelPrinterSetting"),
}
