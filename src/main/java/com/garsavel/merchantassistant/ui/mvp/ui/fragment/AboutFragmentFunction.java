/*
 * Adapts AboutFragment view handlers to a Kotlin one-argument function. The fragment and an id are
 * fixed at construction, and invoke picks one of nine bindViewActions handlers and returns
 * whatever that handler returns.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// Forwards a view to the AboutFragment handler selected by lambdaId.
public final class AboutFragmentFunction implements Function1 {
   public final int lambdaId;
   public final AboutFragment fragment;

   public AboutFragmentFunction(AboutFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   /**
    * Each id n calls handler n+1, so id 3 reaches $4, and any id outside 0 to 7 reaches $9. Ids 3
    * and the default cast obj to ImageView, all others cast it to TextView, and passing the other
    * view type throws at the cast.
    */
   @Override
   public final Object invoke(Object obj) {
      switch (this.lambdaId) {
         case 0:
            return AboutFragment.lambda$bindViewActions$1(this.fragment, (TextView)obj);
         case 1:
            return AboutFragment.lambda$bindViewActions$2(this.fragment, (TextView)obj);
         case 2:
            return AboutFragment.lambda$bindViewActions$3(this.fragment, (TextView)obj);
         case 3:
            return AboutFragment.lambda$bindViewActions$4(this.fragment, (ImageView)obj);
         case 4:
            return AboutFragment.lambda$bindViewActions$5(this.fragment, (TextView)obj);
         case 5:
            return AboutFragment.lambda$bindViewActions$6(this.fragment, (TextView)obj);
         case 6:
            return AboutFragment.lambda$bindViewActions$7(this.fragment, (TextView)obj);
         case 7:
            return AboutFragment.lambda$bindViewActions$8(this.fragment, (TextView)obj);
         default:
            return AboutFragment.lambda$bindViewActions$9(this.fragment, (ImageView)obj);
      }
   }
}
