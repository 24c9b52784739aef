/*
 * Puts MyFragment's sixteen bindViewActions handlers behind one Kotlin function type. The handler
 * is chosen by the id passed at construction, and its result is returned.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// Forwards a view to the MyFragment handler selected by lambdaId.
public final class MyFragmentFunction implements Function1 {
   /**
    * Chosen once at construction; it fixes both the handler and the cast applied to the argument.
    */
   public final int lambdaId;
   public final MyFragment fragment;

   public MyFragmentFunction(MyFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   /**
    * Ids are not in handler order: ids 0 and 1 reach $0 and $1, ids 2 to 6 reach $10 to $14, ids 7
    * to 13 reach $2 to $8, id 14 reaches $9, and any other id reaches $15. Ids 0, 2, 5, 9, 10 and
    * 11 cast to TextView, id 14 passes obj uncast, and the rest cast to View.
    */
   @Override
   public final Object invoke(Object obj) {
      Object result;
      switch (this.lambdaId) {
         case 0:
            result = MyFragment.lambda$bindViewActions$0(this.fragment, (TextView)obj);
            break;
         case 1:
            result = MyFragment.lambda$bindViewActions$1(this.fragment, (View)obj);
            break;
         case 2:
            result = MyFragment.lambda$bindViewActions$10(this.fragment, (TextView)obj);
            break;
         case 3:
            result = MyFragment.lambda$bindViewActions$11(this.fragment, (View)obj);
            break;
         case 4:
            result = MyFragment.lambda$bindViewActions$12(this.fragment, (View)obj);
            break;
         case 5:
            result = MyFragment.lambda$bindViewActions$13(this.fragment, (TextView)obj);
            break;
         case 6:
            result = MyFragment.lambda$bindViewActions$14(this.fragment, (View)obj);
            break;
         case 7:
            result = MyFragment.lambda$bindViewActions$2(this.fragment, (View)obj);
            break;
         case 8:
            result = MyFragment.lambda$bindViewActions$3(this.fragment, (View)obj);
            break;
         case 9:
            result = MyFragment.lambda$bindViewActions$4(this.fragment, (TextView)obj);
            break;
         case 10:
            result = MyFragment.lambda$bindViewActions$5(this.fragment, (TextView)obj);
            break;
         case 11:
            result = MyFragment.lambda$bindViewActions$6(this.fragment, (TextView)obj);
            break;
         case 12:
            result = MyFragment.lambda$bindViewActions$7(this.fragment, (View)obj);
            break;
         case 13:
            result = MyFragment.lambda$bindViewActions$8(this.fragment, (View)obj);
            break;
         case 14:
            result = MyFragment.lambda$bindViewActions$9(this.fragment, obj);
            break;
         default:
            result = MyFragment.lambda$bindViewActions$15(this.fragment, (View)obj);
      }

      return result;
   }
}
