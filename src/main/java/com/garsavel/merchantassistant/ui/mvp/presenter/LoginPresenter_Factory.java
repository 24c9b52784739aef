package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.model.AuthModel;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;
import com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel;
import com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel;

/**
 * All six providers share the untyped lg.d_2 type, so passing them in the wrong order still
 * compiles and only fails at the casts in get().
 */
public final class LoginPresenter_Factory implements lg.d_2 {
  private final lg.d_2 mModelProvider;

  private final lg.d_2 contextProvider;

  private final lg.d_2 yunFanLoginModelProvider;

  private final lg.d_2 yuYunLoginModelProvider;

  private final lg.d_2 wechatLoginBindModelProvider;

  private final lg.d_2 authModelProvider;

  private LoginPresenter_Factory(lg.d_2 mModelProvider,
      lg.d_2 contextProvider, lg.d_2 yunFanLoginModelProvider,
      lg.d_2 yuYunLoginModelProvider,
      lg.d_2 wechatLoginBindModelProvider,
      lg.d_2 authModelProvider) {
    this.mModelProvider = mModelProvider;
    this.contextProvider = contextProvider;
    this.yunFanLoginModelProvider = yunFanLoginModelProvider;
    this.yuYunLoginModelProvider = yuYunLoginModelProvider;
    this.wechatLoginBindModelProvider = wechatLoginBindModelProvider;
    this.authModelProvider = authModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Argument order must match the LoginPresenter constructor: LoginModel, Context,
    // YunFanLoginModel, YuYunLoginModel, WechatLoginBindModel, AuthModel. Every call builds a new
    // presenter.
    return newInstance((LoginModel) mModelProvider.get(), (Context) contextProvider.get(), (YunFanLoginModel) yunFanLoginModelProvider.get(), (YuYunLoginModel) yuYunLoginModelProvider.get(), (WechatLoginBindModel) wechatLoginBindModelProvider.get(), (AuthModel) authModelProvider.get());
  }

  public static LoginPresenter_Factory create(lg.d_2 mModelProvider,
      lg.d_2 contextProvider, lg.d_2 yunFanLoginModelProvider,
      lg.d_2 yuYunLoginModelProvider,
      lg.d_2 wechatLoginBindModelProvider,
      lg.d_2 authModelProvider) {
    return new LoginPresenter_Factory(mModelProvider, contextProvider, yunFanLoginModelProvider, yuYunLoginModelProvider, wechatLoginBindModelProvider, authModelProvider);
  }

  public static LoginPresenter newInstance(LoginModel mModel, Context context,
      YunFanLoginModel yunFanLoginModel, YuYunLoginModel yuYunLoginModel,
      WechatLoginBindModel wechatLoginBindModel, AuthModel authModel) {
    return new LoginPresenter(mModel, context, yunFanLoginModel, yuYunLoginModel, wechatLoginBindModel, authModel);
  }
}
