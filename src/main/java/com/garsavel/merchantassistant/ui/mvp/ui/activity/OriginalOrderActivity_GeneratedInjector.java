package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface OriginalOrderActivity_GeneratedInjector {
  void injectOriginalOrderActivity(OriginalOrderActivity originalOrderActivity);
}
