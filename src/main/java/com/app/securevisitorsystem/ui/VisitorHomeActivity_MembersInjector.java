/*
 * Writes the ViewModelFactory, Gson and SharedPreferences dependencies into VisitorHomeActivity's
 * non-private fields. The constructor and create only store the three providers. injectMembers
 * then takes one value from each provider and assigns it through the static inject methods. It
 * must run before the activity reads those fields, which onCreate does with doInjection before
 * using viewModelFactory or preferences.
 */
package com.app.securevisitorsystem.ui;

import android.content.SharedPreferences;

import com.app.securevisitorsystem.viewmodels.ViewModelFactory;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorHomeActivity_MembersInjector implements MembersInjector<VisitorHomeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public VisitorHomeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A static factory that is equivalent to the constructor.
   */
  public static MembersInjector<VisitorHomeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new VisitorHomeActivity_MembersInjector(viewModelFactoryProvider, gsonProvider,
        preferencesProvider);
  }

  /**
   * Every call asks each provider for a value. Whether successive activities share an instance
   * therefore depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(VisitorHomeActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(VisitorHomeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGson(VisitorHomeActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPreferences(VisitorHomeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
