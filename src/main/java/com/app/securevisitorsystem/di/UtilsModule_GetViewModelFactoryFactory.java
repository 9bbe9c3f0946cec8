/*
 * Adapts UtilsModule.getViewModelFactory to Dagger's Factory interface. It holds the module and
 * three providers, and each get call draws a Context, Repository and Gson from them and asks the
 * module for a ViewModelProvider.Factory. A null result from the module raises a
 * NullPointerException instead of being returned. The static proxy offers the same module call
 * with ready values.
 */
package com.app.securevisitorsystem.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.app.securevisitorsystem.repository.Repository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UtilsModule_GetViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final UtilsModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Repository> myRepositoryProvider;

    private final Provider<Gson> gsonProvider;

    public UtilsModule_GetViewModelFactoryFactory(UtilsModule module,
                                                  Provider<Context> contextProvider, Provider<Repository> myRepositoryProvider,
                                                  Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.myRepositoryProvider = myRepositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    // Not memoized: each call invokes the module method again, so repeated gets may yield distinct
    // factories. The providers are queried in the order Context, Repository, Gson.
    @Override
    public ViewModelProvider.Factory get() {
        return Preconditions.checkNotNull(module.getViewModelFactory(contextProvider.get(), myRepositoryProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    // Static creator used in place of the constructor; it performs no null checks on the module or
    // providers it stores.
    public static Factory<ViewModelProvider.Factory> create(UtilsModule module,
                                                   Provider<Context> contextProvider, Provider<Repository> myRepositoryProvider,
                                                   Provider<Gson> gsonProvider) {
        return new UtilsModule_GetViewModelFactoryFactory(module, contextProvider, myRepositoryProvider, gsonProvider);
    }

    // Calls the module method directly with values already in hand. It bypasses the providers and
    // skips the null check that get applies.
    public static ViewModelProvider.Factory proxyGetViewModelFactory(UtilsModule instance,
                                                            Context context, Repository repository, Gson gson) {
        return instance.getViewModelFactory(context, repository, gson);
    }
}
