/*
 * Creates BOrderSelectedViewModel objects. get and newInstance call the no-argument constructor
 * afresh each time, whereas create always returns the one factory instance that InstanceHolder
 * builds when the JVM first initializes that holder class.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder;

import javax.inject.Provider;

public final class BOrderSelectedViewModel_Factory implements Provider {
   public static BOrderSelectedViewModel_Factory create() {
      return BOrderSelectedViewModel_Factory.InstanceHolder.INSTANCE;
   }

   public static BOrderSelectedViewModel newInstance() {
      return new BOrderSelectedViewModel();
   }

   @Override
   public BOrderSelectedViewModel get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      static final BOrderSelectedViewModel_Factory INSTANCE = new BOrderSelectedViewModel_Factory();

      private InstanceHolder() {
      }
   }
}
