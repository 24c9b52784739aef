/*
 * A Function2 that Compose calls with a Composer and boxed change flags. It passes the captured
 * list, provider, callback and two int values to one of two composable bodies chosen by caseIndex.
 * Index 0 calls PermissionAtyKt.permissionScreenUpdate, and any other value calls
 * SettingCategoriesScreenKt.invokeCategoriesPageLambda. Both targets share one class, so they must
 * take the same parameter list in the same order.
 */
package com.garsavel.merchantassistant.ui.mvvm.permission;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class PermissionComposeLambda implements Function2 {
    public final int caseIndex;
    public final List items;
    public final Function0 provider;
    public final Function1 callback;
    public final int firstCount;
    public final int secondCount;
    public PermissionComposeLambda(List items, Function0 provider, Function1 callback, int firstCount, int secondCount, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.provider = provider;
        this.callback = callback;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

   @Override
   public final Object invoke(final Object composerObject, final Object changedObject) {
      switch (this.caseIndex) {
         case 0: {
            Composer composer = (Composer) composerObject;
            // The flags arrive as an Object and are unboxed, so a null value would throw
            // NullPointerException.
            int changed = (Integer) changedObject;
            return PermissionAtyKt.permissionScreenUpdate(items, provider, callback, firstCount, secondCount, composer, changed);
         }
         default: {
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedObject;
            return SettingCategoriesScreenKt.invokeCategoriesPageLambda(items, provider, callback, firstCount, secondCount, composer, changed);
         }
      }
   }
}
