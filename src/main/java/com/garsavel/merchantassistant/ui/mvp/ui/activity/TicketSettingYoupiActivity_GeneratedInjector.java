/*
 * Hilt-style entry point declaring one injection method for TicketSettingYoupiActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface TicketSettingYoupiActivity_GeneratedInjector {
  void injectTicketSettingYoupiActivity(TicketSettingYoupiActivity ticketSettingYoupiActivity);
}
