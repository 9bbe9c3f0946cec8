/*
 * Dagger factory that builds a ViewModelFactory from three providers: each get() call pulls a
 * value from every provider and constructs a new ViewModelFactory, with no caching here, and
 * create() is a static shortcut to the constructor.
 */
package com.app.securevisitorsystem.viewmodels;

import android.content.Context;

import com.app.securevisitorsystem.repository.Repository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  public ViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Provider order must match the constructor's parameter order: context, repository, then Gson.
    return new ViewModelFactory(contextProvider.get(), repositoryProvider.get(), gsonProvider.get());
  }

  public static Factory<ViewModelFactory> create(Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider, Provider<Gson> gsonProvider) {
    return new ViewModelFactory_Factory(contextProvider, repositoryProvider, gsonProvider);
  }
}
