/*
 * Dagger Factory for Retrofit. It holds the module and two providers, one for Gson and one for
 * OkHttpClient, and it builds the Retrofit from whatever those providers return at the moment
 * get() is called.
 */
package com.app.securevisitorsystem.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UtilsModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final UtilsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public UtilsModule_ProvideRetrofitFactory(UtilsModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is taken from its provider before the OkHttpClient, and both are passed to
    // provideRetrofit. Each call builds a new Retrofit, and a null result throws a
    // NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideRetrofitFactory create(UtilsModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new UtilsModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(UtilsModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
