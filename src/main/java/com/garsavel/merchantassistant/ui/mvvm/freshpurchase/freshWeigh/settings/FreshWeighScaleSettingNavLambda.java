/*
 * Wraps four screen renderers of the settings activity as one four-argument Kotlin function, used
 * as composable content for navigation destinations. The index fixed at construction picks the
 * screen. invoke casts the untyped arguments to the animation scope, the g4.c value, the Composer
 * and an Integer that is unboxed, then forwards them together with the stored activity and
 * NavHostController.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.navigation.NavHostController;

// Renders one of the navigation destinations, chosen by index.
public final class FreshWeighScaleSettingNavLambda implements kotlin.jvm.functions.Function4 {
  public final FreshWeighScaleSettingActivity activity;

  public final NavHostController navController;

  public final int index;

  public FreshWeighScaleSettingNavLambda(FreshWeighScaleSettingActivity activity,
                                         NavHostController navController, int index) {
    this.index = index;
    this.activity = activity;
    this.navController = navController;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object arg0, java.lang.Object arg1,
                                       java.lang.Object arg2, java.lang.Object arg3) {
    // Indexes 0 to 2 choose the list, scale and ticket printer screens; any other value renders
    // the label printer screen.
    switch (index) {
      case 0:
        // Argument order must match the caller's. A mismatched type throws ClassCastException, and
        // a null fourth argument throws NullPointerException when it is unboxed.
        return FreshWeighScaleSettingActivity.renderSettingListScreen(activity, navController, ((androidx.compose.animation.f_2) arg0), ((g4.c) arg1), ((androidx.compose.runtime.Composer) arg2), ((java.lang.Integer) arg3).intValue());
      case 1:
        return FreshWeighScaleSettingActivity.renderScaleSettingScreen(activity, navController, ((androidx.compose.animation.f_2) arg0), ((g4.c) arg1), ((androidx.compose.runtime.Composer) arg2), ((java.lang.Integer) arg3).intValue());
      case 2:
        return FreshWeighScaleSettingActivity.renderTicketPrinterSettingScreen(activity, navController, ((androidx.compose.animation.f_2) arg0), ((g4.c) arg1), ((androidx.compose.runtime.Composer) arg2), ((java.lang.Integer) arg3).intValue());
      default:
        return FreshWeighScaleSettingActivity.renderLabelPrinterSettingScreen(activity, navController, ((androidx.compose.animation.f_2) arg0), ((g4.c) arg1), ((androidx.compose.runtime.Composer) arg2), ((java.lang.Integer) arg3).intValue());
    }
  }
}
