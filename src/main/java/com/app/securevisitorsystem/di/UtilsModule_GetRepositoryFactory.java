/*
 * Dagger Factory for the Repository. It keeps the module and a Provider of the API interface, and
 * it builds a Repository around whatever interface instance that provider returns.
 */
package com.app.securevisitorsystem.di;

import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_GetRepositoryFactory implements Factory<Repository> {
  private final UtilsModule module;

  private final Provider<ApiCallInterface> apiCallInterfaceProvider;

  public UtilsModule_GetRepositoryFactory(UtilsModule module, Provider<ApiCallInterface> apiCallInterfaceProvider) {
    this.module = module;
    this.apiCallInterfaceProvider = apiCallInterfaceProvider;
  }

  @Override
  public Repository get() {
    // The provider is asked on every get(), and the module creates a new Repository each time; a
    // null result throws a NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.getRepository(apiCallInterfaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_GetRepositoryFactory create(UtilsModule module, Provider<ApiCallInterface> apiCallInterfaceProvider) {
    return new UtilsModule_GetRepositoryFactory(module, apiCallInterfaceProvider);
  }

  public static Repository proxyGetRepository(UtilsModule instance, ApiCallInterface apiCallInterface) {
    return Preconditions.checkNotNull(instance.getRepository(apiCallInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
