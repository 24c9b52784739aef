/*
 * Kotlin zero-argument supplier that returns what one of thirty factories produces, chosen by the
 * id given at construction. It holds no target, so every factory is a static call. Ids 0 to 9 call
 * MyFragment's create methods and ids 10 to 18 call OrderDetailView factories. Ids from 19 onward
 * call factories of the branch-supplier, chart, date-select and client-settle classes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierAty;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchHelper;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.DateSelectViewKt;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientRepository;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity;

import kotlin.jvm.functions.Function0;

// Supplies the value produced by the factory selected by lambdaId.
public final class MyFragmentSupplier implements Function0 {
   /**
    * The only selector; because the factories take no arguments, the same id always calls the same
    * factory.
    */
   public final int lambdaId;

   public MyFragmentSupplier(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke() {
      Object obj;
      switch (this.lambdaId) {
         case 0:
            obj = MyFragment.createSettingCategoryFragment();
            break;
         case 1:
            obj = MyFragment.createLocalSettingFragment();
            break;
         case 2:
            obj = MyFragment.createModifyPwdFragment();
            break;
         case 3:
            obj = MyFragment.createAboutFragment();
            break;
         case 4:
            obj = MyFragment.createPrintSettingFragment();
            break;
         case 5:
            obj = MyFragment.createAssistantSyncFragment();
            break;
         case 6:
            obj = MyFragment.createPrintSettingFragmentFromMenu();
            break;
         case 7:
            obj = MyFragment.createFreshWeighScaleSettingFragment();
            break;
         case 8:
            obj = MyFragment.createHelpCenterFragment();
            break;
         case 9:
            obj = MyFragment.createAdWebFragment();
            break;
         // OrderDetailView handler numbers do not follow the ids: 10 calls $11, 11 calls $10, 12
         // calls $13, 13 calls $15, 14 calls $14, 15 calls $4, 16 calls $6, 17 calls $9 and 18
         // calls $12.
         case 10:
            obj = OrderDetailView.lambda$new$11();
            break;
         case 11:
            obj = OrderDetailView.lambda$new$10();
            break;
         case 12:
            obj = OrderDetailView.lambda$new$13();
            break;
         case 13:
            obj = OrderDetailView.lambda$new$15();
            break;
         case 14:
            obj = OrderDetailView.lambda$new$14();
            break;
         case 15:
            obj = OrderDetailView.lambda$new$4();
            break;
         case 16:
            obj = OrderDetailView.lambda$new$6();
            break;
         case 17:
            obj = OrderDetailView.lambda$new$9();
            break;
         case 18:
            obj = OrderDetailView.lambda$new$12();
            break;
         case 19:
            obj = BranchSupplierAty.lambda$new$0();
            break;
         case 20:
            obj = ChartSearchActivity.lambda$new$0();
            break;
         case 21:
            obj = ChartSearchHelper.lambda$new$0();
            break;
         // Ids 22 to 25 call DateSelectViewKt handlers $0 to $3 in order.
         case 22:
            obj = DateSelectViewKt.lambda$new$0();
            break;
         case 23:
            obj = DateSelectViewKt.lambda$new$1();
            break;
         case 24:
            obj = DateSelectViewKt.lambda$new$2();
            break;
         case 25:
            obj = DateSelectViewKt.lambda$new$3();
            break;
         case 26:
            obj = ClientRepository.lambda$new$0();
            break;
         case 27:
            obj = ClientSettleActivity.lambda$new$2();
            break;
         case 28:
            obj = ClientSettlePayActivity.lambda$new$1();
            break;
         // Any id outside 0 to 28 ends here, so both id 29 and negative ids get
         // ClientSettlePayActivity.lambda$new$0, while id 28 gets its $1.
         default:
            obj = ClientSettlePayActivity.lambda$new$0();
      }

      return obj;
   }
}
