/*
 * Copies one value from each of four providers into the matching package-private fields of a
 * MyJobIntentService. The constructor and create only keep the providers. A value is first asked
 * for when injectMembers runs, so a provider that makes new objects gives each service instance
 * its own. The static inject methods set a single field with no provider involved. Until one of
 * these runs on an instance, its four fields stay null.
 */
package com.app.securevisitorsystem.utililty;

import android.content.SharedPreferences;

import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a MyJobIntentService from their providers.
 */
public final class MyJobIntentService_MembersInjector implements MembersInjector<MyJobIntentService> {
  /**
   * Held unresolved: get is called only in injectMembers, never during construction.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<ApiCallInterface> apiCallInterfaceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public MyJobIntentService_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ApiCallInterface> apiCallInterfaceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiCallInterfaceProvider = apiCallInterfaceProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MyJobIntentService> create(
      Provider<Repository> repositoryProvider,
      Provider<ApiCallInterface> apiCallInterfaceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new MyJobIntentService_MembersInjector(
        repositoryProvider, apiCallInterfaceProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Fields are filled in a fixed order: repository, API interface, preferences, Gson. A provider
   * that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(MyJobIntentService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApiCallInterface(instance, apiCallInterfaceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the value as given, with no null check; the field is package-private, so this class
   * must stay in the service's package.
   */
  public static void injectRepository(MyJobIntentService instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCallInterface(
      MyJobIntentService instance, ApiCallInterface apiCallInterface) {
    instance.apiCallInterface = apiCallInterface;
  }

  public static void injectPreferences(MyJobIntentService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGson(MyJobIntentService instance, Gson gson) {
    instance.gson = gson;
  }
}
