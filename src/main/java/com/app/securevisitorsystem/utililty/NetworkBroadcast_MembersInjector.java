/*
 * Implements Dagger's `MembersInjector` for `NetworkBroadcast` and keeps one provider for each
 * injected field. `injectMembers` asks each provider for a value on every call and stores it
 * through a static per-field helper. Whether injected instances are shared across broadcasts
 * therefore depends on how the providers are scoped.
 */
package com.app.securevisitorsystem.utililty;

import android.content.SharedPreferences;

import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkBroadcast_MembersInjector implements MembersInjector<NetworkBroadcast> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ApiCallInterface> apiCallInterfaceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkBroadcast_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ApiCallInterface> apiCallInterfaceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiCallInterfaceProvider = apiCallInterfaceProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * A static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<NetworkBroadcast> create(
      Provider<Repository> repositoryProvider,
      Provider<ApiCallInterface> apiCallInterfaceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkBroadcast_MembersInjector(
        repositoryProvider, apiCallInterfaceProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(NetworkBroadcast instance) {
    // Fields are written in the order repository, API interface, preferences, Gson; the class
    // shown does not depend on that order.
    injectRepository(instance, repositoryProvider.get());
    injectApiCallInterface(instance, apiCallInterfaceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRepository(NetworkBroadcast instance, Repository repository) {
    // The helpers assign package-private fields directly, which works only because this class
    // shares `NetworkBroadcast`'s package.
    instance.repository = repository;
  }

  public static void injectApiCallInterface(
      NetworkBroadcast instance, ApiCallInterface apiCallInterface) {
    instance.apiCallInterface = apiCallInterface;
  }

  public static void injectPreferences(NetworkBroadcast instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGson(NetworkBroadcast instance, Gson gson) {
    instance.gson = gson;
  }
}
