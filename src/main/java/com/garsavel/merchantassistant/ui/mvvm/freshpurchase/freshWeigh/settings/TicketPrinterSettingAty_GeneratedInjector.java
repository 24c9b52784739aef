/*
 * Injection hook for TicketPrinterSettingAty, called once from
 * Hilt_TicketPrinterSettingAty.inject.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public interface TicketPrinterSettingAty_GeneratedInjector {
  void injectTicketPrinterSettingAty(TicketPrinterSettingAty ticketPrinterSettingAty);
}
