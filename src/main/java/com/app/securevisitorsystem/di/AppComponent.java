/*
 * Declares the singleton-scoped Dagger graph built from AppModule and UtilsModule. It has one
 * field-injection entry point for each Android class that takes dependencies, and each such class
 * passes itself to doInjection.
 */
package com.app.securevisitorsystem.di;

import com.app.securevisitorsystem.ui.ClientHomeActivity;
import com.app.securevisitorsystem.ui.SplashScreen;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.MyJobIntentService;
import com.app.securevisitorsystem.utililty.NetworkBroadcast;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, UtilsModule.class})
public interface AppComponent {
    void doInjection(SplashScreen o);
    void doInjection(ClientHomeActivity o);
    void doInjection(VisitorHomeActivity o);
    void doInjection(NetworkBroadcast o);
    void doInjection(MyJobIntentService o);
}
