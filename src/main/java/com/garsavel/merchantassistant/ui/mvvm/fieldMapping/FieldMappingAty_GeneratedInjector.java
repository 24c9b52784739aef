/*
 * The activity's generated component is cast to this type so that it can inject FieldMappingAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

public interface FieldMappingAty_GeneratedInjector {
   void injectFieldMappingAty(FieldMappingAty aty);
}
