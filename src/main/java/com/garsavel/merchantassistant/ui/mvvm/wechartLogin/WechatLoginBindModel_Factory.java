package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import com.garsavel.merchantassistant.db.DBManager;

import providers.Provider2;

/**
 * Every get() fetches a DBManager from the provider and builds a new model around it.
 */
public final class WechatLoginBindModel_Factory implements Provider2<WechatLoginBindModel> {
  private final Provider2<DBManager> dbManagerProvider;

  private WechatLoginBindModel_Factory(Provider2<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public WechatLoginBindModel get() {
    return newInstance(dbManagerProvider.get());
  }

  /**
   * The constructor is private, so factories are obtained only through this method.
   */
  public static WechatLoginBindModel_Factory create(Provider2<DBManager> dbManagerProvider) {
    return new WechatLoginBindModel_Factory(dbManagerProvider);
  }

  public static WechatLoginBindModel newInstance(DBManager dbManager) {
    return new WechatLoginBindModel(dbManager);
  }
}
