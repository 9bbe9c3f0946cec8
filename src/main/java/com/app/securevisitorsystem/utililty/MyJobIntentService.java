package com.app.securevisitorsystem.utililty;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.app.securevisitorsystem.MyApplication;
import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Background job service that the component injects. No part of the app enqueues work for it,
 * so it has nothing to do when started.
 */
public class MyJobIntentService extends JobIntentService {
    @Inject
    Repository repository;
    @Inject
    ApiCallInterface apiCallInterface;
    @Inject
    SharedPreferences preferences;
    @Inject
    Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getAppComponent().doInjection(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Utils.sop("MyJobIntentService: no work for " + intent);
    }
}
