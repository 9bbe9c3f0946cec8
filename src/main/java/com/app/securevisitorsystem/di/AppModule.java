/*
 * Keeps the Context passed to its constructor and hands out that one instance as a singleton
 * binding, which UtilsModule needs for preferences and the ViewModel factory.
 */
package com.app.securevisitorsystem.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application context to the component.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
