package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ItemClsShowActivity_GeneratedInjector {
  void injectItemClsShowActivity(ItemClsShowActivity itemClsShowActivity);
}
