/*
 * Routes a Kotlin one-argument callback to one of five AssistantSyncFragment handlers chosen by
 * the id given at construction, returning that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

// Forwards a value to the AssistantSyncFragment handler selected by lambdaId.
public final class AssistantSyncFunction implements Function1 {
   public final int lambdaId;
   public final AssistantSyncFragment fragment;

   public AssistantSyncFunction(AssistantSyncFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   /**
    * Ids 0 to 2 take a Boolean and call handlers $0 to $2. Id 3 takes a LinearLayout for $5, and
    * any other id takes an ImageButton for $6, so the handler numbers jump from $2 to $5.
    */
   @Override
   public final Object invoke(Object obj) {
      Object result;
      switch (this.lambdaId) {
         case 0:
            result = AssistantSyncFragment.lambda$bindViewActions$0(this.fragment, (Boolean)obj);
            break;
         case 1:
            result = AssistantSyncFragment.lambda$bindViewActions$1(this.fragment, (Boolean)obj);
            break;
         case 2:
            result = AssistantSyncFragment.lambda$bindViewActions$2(this.fragment, (Boolean)obj);
            break;
         case 3:
            result = AssistantSyncFragment.lambda$bindViewActions$5(this.fragment, (LinearLayout)obj);
            break;
         default:
            result = AssistantSyncFragment.lambda$bindViewActions$6(this.fragment, (ImageButton)obj);
      }

      return result;
   }
}
