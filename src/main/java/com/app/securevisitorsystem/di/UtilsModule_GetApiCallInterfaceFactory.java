/*
 * Dagger Factory for the API interface. It holds the module and a Provider of Retrofit; get()
 * takes a Retrofit from that provider first and then passes it to getApiCallInterface.
 */
package com.app.securevisitorsystem.di;

import com.app.securevisitorsystem.server_connection.ApiCallInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UtilsModule_GetApiCallInterfaceFactory implements Factory<ApiCallInterface> {
  private final UtilsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UtilsModule_GetApiCallInterfaceFactory(UtilsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCallInterface get() {
    // get() keeps no cache: each call goes through the module again. A null result throws a
    // NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.getApiCallInterface(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_GetApiCallInterfaceFactory create(UtilsModule module, Provider<Retrofit> retrofitProvider) {
    return new UtilsModule_GetApiCallInterfaceFactory(module, retrofitProvider);
  }

  public static ApiCallInterface proxyGetApiCallInterface(UtilsModule instance, Retrofit retrofit) {
    // Calls the module with a Retrofit the caller already has, skipping the provider, under the
    // same null check.
    return Preconditions.checkNotNull(instance.getApiCallInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
