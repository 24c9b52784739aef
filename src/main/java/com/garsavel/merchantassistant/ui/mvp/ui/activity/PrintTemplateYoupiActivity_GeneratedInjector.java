package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Declares the single method through which a PrintTemplateYoupiActivity receives injected members.
 */
public interface PrintTemplateYoupiActivity_GeneratedInjector {
  void injectPrintTemplateYoupiActivity(PrintTemplateYoupiActivity printTemplateYoupiActivity);
}
