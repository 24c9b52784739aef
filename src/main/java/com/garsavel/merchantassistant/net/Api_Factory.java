/*
 * A provider that builds a new Api from a Retrofit taken from the wrapped provider on every get
 * call.
 */
package com.garsavel.merchantassistant.net;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Api_Factory implements Provider {
  private final Provider retrofitProvider;

  private Api_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // The raw provider is cast to Retrofit here, so a provider of another type fails at this
    // point.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static Api_Factory create(Provider retrofitProvider) {
    return new Api_Factory(retrofitProvider);
  }

  public static Api newInstance(Retrofit retrofit) {
    return new Api(retrofit);
  }
}
