/*
 * Declares one method that takes a PaperPrintSettingActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PaperPrintSettingActivity_GeneratedInjector {
  void injectPaperPrintSettingActivity(PaperPrintSettingActivity paperPrintSettingActivity);
}
