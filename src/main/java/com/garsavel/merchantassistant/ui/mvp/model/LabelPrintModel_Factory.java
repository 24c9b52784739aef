/*
 * Stateless Provider that returns a new LabelPrintModel from each get(). create() always hands out
 * the one shared factory kept in InstanceHolder, which the JVM sets up on its first use.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class LabelPrintModel_Factory implements Provider {
  @Override
  public LabelPrintModel get() {
    return newInstance();
  }

  public static LabelPrintModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LabelPrintModel newInstance() {
    return new LabelPrintModel();
  }

  public static final class InstanceHolder {
    static final LabelPrintModel_Factory INSTANCE = new LabelPrintModel_Factory();

    private InstanceHolder() {}
  }
}
