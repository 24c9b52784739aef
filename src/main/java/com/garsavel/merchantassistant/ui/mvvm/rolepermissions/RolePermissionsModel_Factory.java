/*
 * Provider for RolePermissionsModel. It builds the model with its no-argument constructor and then
 * fills the api field from the Api provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class RolePermissionsModel_Factory implements Provider {
    private final Provider apiProvider;

    private RolePermissionsModel_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RolePermissionsModel get() {
        RolePermissionsModel instance = newInstance();
        // Field injection happens after construction, so api is unset while the constructor runs;
        // each get asks the provider again.
        RolePermissionsModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
        return instance;
    }

    public static RolePermissionsModel_Factory create(Provider apiProvider) {
        // Unlike a shared singleton factory, each create call returns a new factory around the
        // given provider.
        return new RolePermissionsModel_Factory(apiProvider);
    }

    public static RolePermissionsModel newInstance() {
        return new RolePermissionsModel();
    }
}
