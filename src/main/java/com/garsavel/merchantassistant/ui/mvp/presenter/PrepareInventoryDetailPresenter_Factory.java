/*
 * Supplies PrepareInventoryDetailPresenter instances with no dependencies: each get call builds a
 * new presenter through newInstance, and create returns one shared factory held by InstanceHolder,
 * created when that class is first used.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class PrepareInventoryDetailPresenter_Factory implements Provider {
  @Override
  public PrepareInventoryDetailPresenter get() {
    return newInstance();
  }

  public static PrepareInventoryDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrepareInventoryDetailPresenter newInstance() {
    return new PrepareInventoryDetailPresenter();
  }

  public static final class InstanceHolder {
    static final PrepareInventoryDetailPresenter_Factory INSTANCE = new PrepareInventoryDetailPresenter_Factory();

    private InstanceHolder() {}
  }
}
