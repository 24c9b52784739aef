/*
 * Stateless Provider that returns a new LabelSettingModel on each get(). create() always returns
 * the single factory held by InstanceHolder, which is set up when it is first used.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class LabelSettingModel_Factory implements Provider {
  @Override
  public LabelSettingModel get() {
    return newInstance();
  }

  public static LabelSettingModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LabelSettingModel newInstance() {
    return new LabelSettingModel();
  }

  public static final class InstanceHolder {
    static final LabelSettingModel_Factory INSTANCE = new LabelSettingModel_Factory();

    private InstanceHolder() {}
  }
}
