/*
 * Dagger MembersInjector for SplashScreen. It keeps a Provider of SharedPreferences and writes
 * what it supplies into the activity's package-visible preferences field.
 */
package com.app.securevisitorsystem.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SplashScreen_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashScreen> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SplashScreen_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // Takes a new value from the provider on every injection; SplashScreen calls doInjection
    // before it reads the preferences.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SplashScreen instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
