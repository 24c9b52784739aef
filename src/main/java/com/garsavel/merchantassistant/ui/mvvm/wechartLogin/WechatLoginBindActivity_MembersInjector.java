/*
 * Sets WechatLoginBindActivity's loginModel and wechatLoginBindModel fields from two providers.
 * The static create builds an injector around the providers, and injectMembers pulls one value
 * from each provider and writes it through a static setter. The static setters can also be called
 * directly to assign a field without a provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;

import javax.inject.Provider;

public final class WechatLoginBindActivity_MembersInjector implements dagger.MembersInjector {
    private final Provider<LoginModel> loginModelProvider;

    private final Provider<WechatLoginBindModel> wechatLoginBindModelProvider;

    private WechatLoginBindActivity_MembersInjector(
            Provider<LoginModel> loginModelProvider,
            Provider<WechatLoginBindModel> wechatLoginBindModelProvider) {
        this.loginModelProvider = loginModelProvider;
        this.wechatLoginBindModelProvider = wechatLoginBindModelProvider;
    }

    /**
     * Untyped bridge for dagger.MembersInjector. It casts to WechatLoginBindActivity, so any other
     * instance fails with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((WechatLoginBindActivity) instance);
    }

    public void injectMembers(WechatLoginBindActivity instance) {
        // Each call pulls fresh values from both providers, and loginModel is assigned before
        // wechatLoginBindModel.
        injectLoginModel(instance, loginModelProvider.get());
        injectWechatLoginBindModel(instance, wechatLoginBindModelProvider.get());
    }

    public static dagger.MembersInjector create(
            Provider<LoginModel> loginModelProvider,
            Provider<WechatLoginBindModel> wechatLoginBindModelProvider) {
        return new WechatLoginBindActivity_MembersInjector(loginModelProvider, wechatLoginBindModelProvider);
    }

    public static void injectLoginModel(WechatLoginBindActivity instance, LoginModel loginModel) {
        // Writes the field directly, so it needs at least package-level access on the activity,
        // which lives in this package.
        instance.loginModel = loginModel;
    }

    public static void injectWechatLoginBindModel(WechatLoginBindActivity instance,
                                                  WechatLoginBindModel wechatLoginBindModel) {
        instance.wechatLoginBindModel = wechatLoginBindModel;
    }
}
