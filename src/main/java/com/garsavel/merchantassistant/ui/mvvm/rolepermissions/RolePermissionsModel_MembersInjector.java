/*
 * Members injector that sets RolePermissionsModel's api field. The field is filled from a stored
 * provider, or from a value passed straight to the static injectApi used by the model factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RolePermissionsModel_MembersInjector implements MembersInjector {
    private final Provider apiProvider;

    private RolePermissionsModel_MembersInjector(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Untyped entry point that casts and delegates, so a non-RolePermissionsModel argument
        // throws ClassCastException.
        injectMembers((RolePermissionsModel) instance);
    }

    public void injectMembers(RolePermissionsModel instance) {
        // Reads the provider on every call, so each injection gets whatever Api the provider
        // yields at that moment.
        injectApi(instance, (Api) apiProvider.get());
    }

    public static MembersInjector create(Provider apiProvider) {
        return new RolePermissionsModel_MembersInjector(apiProvider);
    }

    public static void injectApi(RolePermissionsModel instance, Api api) {
        // Assigns the field directly, which needs api to be visible from this package.
        instance.api = api;
    }
}
