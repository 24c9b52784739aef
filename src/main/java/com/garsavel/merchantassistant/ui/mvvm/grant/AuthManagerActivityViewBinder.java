/*
 * Pairs one AuthManagerActivity with a fixed index so a single Function1 class can stand for three
 * handlers. invoke casts its argument to the view type the chosen handler expects and returns that
 * handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches view events to the AuthManagerActivity handler selected by index.
 */
public final class AuthManagerActivityViewBinder implements Function1 {
  public final int index;
  public final AuthManagerActivity activity;

  public AuthManagerActivityViewBinder(AuthManagerActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.index) {
      case 0:
        return AuthManagerActivity.onSearchButtonClick(this.activity, (TextView) obj);
      case 1:
        return AuthManagerActivity.onBackClick(this.activity, (ImageButton) obj);
    }
    // Any index other than 0 or 1 lands here, so index 2 and index -1 both reach the title search
    // handler, with the argument cast to ImageButton.
    return AuthManagerActivity.onTitleSearchClick(this.activity, (ImageButton) obj);
  }
}
