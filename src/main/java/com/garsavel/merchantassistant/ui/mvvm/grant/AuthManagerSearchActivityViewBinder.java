/*
 * Lets one Function1 class stand for nine AuthManagerSearchActivity handlers. The index fixed at
 * construction picks the handler, and invoke casts the incoming object to that handler's parameter
 * type and returns the handler's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches view events to the AuthManagerSearchActivity handler selected by index.
 */
public final class AuthManagerSearchActivityViewBinder implements Function1 {
  public final int index;
  public final AuthManagerSearchActivity activity;

  public AuthManagerSearchActivityViewBinder(AuthManagerSearchActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument's runtime type must match the chosen case: ImageButton for 0, ConstraintLayout
    // for 6, and TextView for 1 to 5 and 7; a mismatch throws ClassCastException.
    switch (this.index) {
      case 0:
        return AuthManagerSearchActivity.onBackClick(this.activity, (ImageButton) obj);
      case 1:
        return AuthManagerSearchActivity.onSearchClick(this.activity, (TextView) obj);
      case 2:
        return AuthManagerSearchActivity.onTodayClick(this.activity, (TextView) obj);
      case 3:
        return AuthManagerSearchActivity.onThreeDaysClick(this.activity, (TextView) obj);
      case 4:
        return AuthManagerSearchActivity.onThirtyDaysClick(this.activity, (TextView) obj);
      case 5:
        return AuthManagerSearchActivity.onCurrentMonthClick(this.activity, (TextView) obj);
      case 6:
        return AuthManagerSearchActivity.onDateRangeClick(this.activity, (ConstraintLayout) obj);
      case 7:
        return AuthManagerSearchActivity.onLoginBranchClick(this.activity, (TextView) obj);
    }
    // Every index outside 0 to 7, for example 8, comes here and treats the argument as a selected
    // GetBranchListForSettingBean rather than a view.
    return AuthManagerSearchActivity.onLoginBranchSelected(this.activity, (GetBranchListForSettingBean) obj);
  }
}
