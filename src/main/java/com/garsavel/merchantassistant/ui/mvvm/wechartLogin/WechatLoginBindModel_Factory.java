/*
 * Provider for WechatLoginBindModel that takes a DBManager from another provider and constructs a
 * new model on each get.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import com.garsavel.merchantassistant.db.DBManager;

import javax.inject.Provider;

public final class WechatLoginBindModel_Factory implements Provider<WechatLoginBindModel> {
  private final Provider<DBManager> dbManagerProvider;

  private WechatLoginBindModel_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public WechatLoginBindModel get() {
    // The DBManager provider is asked on every call, so whether models share a manager depends on
    // how that provider is scoped.
    return newInstance(dbManagerProvider.get());
  }

  public static WechatLoginBindModel_Factory create(Provider<DBManager> dbManagerProvider) {
    return new WechatLoginBindModel_Factory(dbManagerProvider);
  }

  public static WechatLoginBindModel newInstance(DBManager dbManager) {
    return new WechatLoginBindModel(dbManager);
  }
}
