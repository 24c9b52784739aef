/*
 * Supplies FieldMappingRepository instances through the Provider interface. create returns one
 * shared factory from a holder class that the JVM initialises on first access. get and newInstance
 * build a new repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

public final class FieldMappingRepository_Factory implements javax.inject.Provider {
   public static FieldMappingRepository_Factory create() {
      return FieldMappingRepository_Factory.InstanceHolder.INSTANCE;
   }

   public static FieldMappingRepository newInstance() {
      return new FieldMappingRepository();
   }

   @Override
   public FieldMappingRepository get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      static final FieldMappingRepository_Factory INSTANCE = new FieldMappingRepository_Factory();

      private InstanceHolder() {
      }
   }
}
