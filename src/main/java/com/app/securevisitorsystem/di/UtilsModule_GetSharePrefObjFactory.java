/*
 * Dagger Factory for SharedPreferences. It keeps the module and a Provider of Context, and it
 * opens the preferences file from whichever Context that provider gives.
 */
package com.app.securevisitorsystem.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_GetSharePrefObjFactory implements Factory<SharedPreferences> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_GetSharePrefObjFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched before the module call. A null result throws a NullPointerException
    // with the shown message, so a consumer never receives null preferences.
    return Preconditions.checkNotNull(module.getSharePrefObj(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_GetSharePrefObjFactory create(UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_GetSharePrefObjFactory(module, contextProvider);
  }

  public static SharedPreferences proxyGetSharePrefObj(UtilsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getSharePrefObj(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
