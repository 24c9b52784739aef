/*
 * Serves as an RxJava Function and Consumer bound to one TemplateBean. apply ignores kind and maps
 * a ResponseBody through LabelSettingActivity.mapPrintRequestData using that template. accept
 * hands a LabelProfile to one of two static handlers chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.response.TemplateBean;

import okhttp3.ResponseBody;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class LabelSettingListener2 implements Function, Consumer {
  public final int kind;
  public final TemplateBean t;

  public LabelSettingListener2(int kind, TemplateBean t) {
    this.kind = kind;
    this.t = t;
  }

  @Override
  public Object apply(Object p1) {
    // The input must be a ResponseBody, otherwise ClassCastException is thrown.
    return LabelSettingActivity.mapPrintRequestData(t, (ResponseBody) p1);
  }

  @Override
  public void accept(Object o) {
    // Kind 1 goes to onLabelProfileAccepted, and any other value uses the default handler; both
    // handlers receive the same stored template.
    switch (kind) {
      case 1: {
        TemplateBean template = this.t;
        LabelProfile profile = (LabelProfile) o;
        LabelSettingActivity.onLabelProfileAccepted(template, profile);
        break;
      }
      default: {
        TemplateBean template = this.t;
        LabelProfile profile = (LabelProfile) o;
        LabelSettingActivity.onDefaultLabelProfileAccepted(template, profile);
        break;
      }
    }
  }
}
