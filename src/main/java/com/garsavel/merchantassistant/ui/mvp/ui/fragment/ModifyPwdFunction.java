/*
 * Kotlin one-argument function for ModifyPwdFragment. Id 0 passes a BaseData1 response to the
 * resetPassword handler, id 1 passes a TextView to onBind handler $4, and any other id passes an
 * ImageButton to onBind handler $5, returning the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

// Forwards a value to the ModifyPwdFragment handler selected by lambdaId.
public final class ModifyPwdFunction implements Function1 {
   /**
    * Decides both the handler and the type that invoke casts its argument to.
    */
   public final int lambdaId;
   public final ModifyPwdFragment fragment;

   public ModifyPwdFunction(ModifyPwdFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      Object result;
      switch (this.lambdaId) {
         case 0:
            result = ModifyPwdFragment.lambda$resetPassword$2(this.fragment, (BaseData1)obj);
            break;
         case 1:
            result = ModifyPwdFragment.lambda$onBind$4(this.fragment, (TextView)obj);
            break;
         default:
            result = ModifyPwdFragment.lambda$onBind$5(this.fragment, (ImageButton)obj);
      }

      return result;
   }
}
