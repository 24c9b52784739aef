/*
 * Builds LoginPresenter instances from six providers: a LoginModel, a Context, the YunFan and
 * YuYun login models, a WechatLoginBindModel and an AuthModel. create() only stores the providers;
 * each get() asks every provider for a value in constructor order and builds a new presenter, so
 * whether models are shared between presenters depends on how each provider supplies them.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.model.AuthModel;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;
import com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel;
import com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel;

/**
 * All six providers share the untyped javax.inject.Provider type, so passing them in the wrong order still
 * compiles and only fails at the casts in get().
 */
public final class LoginPresenter_Factory implements javax.inject.Provider {
  /**
   * Supplies the LoginModel passed as the presenter's first constructor argument.
   */
  private final javax.inject.Provider mModelProvider;

  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider yunFanLoginModelProvider;

  private final javax.inject.Provider yuYunLoginModelProvider;

  private final javax.inject.Provider wechatLoginBindModelProvider;

  private final javax.inject.Provider authModelProvider;

  /**
   * Private, so instances come only from create().
   */
  private LoginPresenter_Factory(javax.inject.Provider mModelProvider,
      javax.inject.Provider contextProvider, javax.inject.Provider yunFanLoginModelProvider,
      javax.inject.Provider yuYunLoginModelProvider,
      javax.inject.Provider wechatLoginBindModelProvider,
      javax.inject.Provider authModelProvider) {
    this.mModelProvider = mModelProvider;
    this.contextProvider = contextProvider;
    this.yunFanLoginModelProvider = yunFanLoginModelProvider;
    this.yuYunLoginModelProvider = yuYunLoginModelProvider;
    this.wechatLoginBindModelProvider = wechatLoginBindModelProvider;
    this.authModelProvider = authModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each provider is called once per presenter, left to right; a provider that throws stops
    // construction before the LoginPresenter constructor runs.
    return newInstance((LoginModel) mModelProvider.get(), (Context) contextProvider.get(), (YunFanLoginModel) yunFanLoginModelProvider.get(), (YuYunLoginModel) yuYunLoginModelProvider.get(), (WechatLoginBindModel) wechatLoginBindModelProvider.get(), (AuthModel) authModelProvider.get());
  }

  public static LoginPresenter_Factory create(javax.inject.Provider mModelProvider,
      javax.inject.Provider contextProvider, javax.inject.Provider yunFanLoginModelProvider,
      javax.inject.Provider yuYunLoginModelProvider,
      javax.inject.Provider wechatLoginBindModelProvider,
      javax.inject.Provider authModelProvider) {
    return new LoginPresenter_Factory(mModelProvider, contextProvider, yunFanLoginModelProvider, yuYunLoginModelProvider, wechatLoginBindModelProvider, authModelProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a presenter without wrapping them in
   * providers.
   */
  public static LoginPresenter newInstance(LoginModel mModel, Context context,
      YunFanLoginModel yunFanLoginModel, YuYunLoginModel yuYunLoginModel,
      WechatLoginBindModel wechatLoginBindModel, AuthModel authModel) {
    return new LoginPresenter(mModel, context, yunFanLoginModel, yuYunLoginModel, wechatLoginBindModel, authModel);
  }
}
