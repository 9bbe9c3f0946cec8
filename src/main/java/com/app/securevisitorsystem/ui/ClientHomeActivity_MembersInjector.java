/*
 * Assigns ClientHomeActivity's four injected fields, Gson, ApiCallInterface, SharedPreferences and
 * ViewModelFactory, from the Dagger Providers given when it is created. injectMembers asks each
 * provider for one value per call and passes it to a static setter, so whether two activities
 * share an object depends on the provider. The static setters write straight into the activity's
 * package-private fields, which is why those fields cannot be private and why this class sits in
 * the same package.
 */
package com.app.securevisitorsystem.ui;

import android.content.SharedPreferences;

import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.app.securevisitorsystem.viewmodels.ViewModelFactory;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientHomeActivity_MembersInjector implements MembersInjector<ClientHomeActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ApiCallInterface> apiCallInterfaceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ClientHomeActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ApiCallInterface> apiCallInterfaceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.apiCallInterfaceProvider = apiCallInterfaceProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor, with the same argument order: Gson, API interface, preferences,
   * factory.
   */
  public static MembersInjector<ClientHomeActivity> create(Provider<Gson> gsonProvider,
      Provider<ApiCallInterface> apiCallInterfaceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ClientHomeActivity_MembersInjector(gsonProvider, apiCallInterfaceProvider, preferencesProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns in the order Gson, API interface, preferences, factory, storing each provided value as
   * it is.
   */
  @Override
  public void injectMembers(ClientHomeActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectApiCallInterface(instance, apiCallInterfaceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each setter can be used alone to set one field without going through the providers.
   */
  public static void injectGson(ClientHomeActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApiCallInterface(ClientHomeActivity instance,
      ApiCallInterface apiCallInterface) {
    instance.apiCallInterface = apiCallInterface;
  }

  public static void injectPreferences(ClientHomeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(ClientHomeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
