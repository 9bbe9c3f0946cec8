package com.app.securevisitorsystem;

import android.app.Application;

import com.app.securevisitorsystem.di.AppComponent;
import com.app.securevisitorsystem.di.AppModule;
import com.app.securevisitorsystem.di.DaggerAppComponent;

/**
 * Builds the one AppComponent that every screen, the receiver and the job service inject from.
 */
public class MyApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
