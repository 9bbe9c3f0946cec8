/*
 * Declares the app-wide objects as a dependency chain: Context gives SharedPreferences; Gson and
 * OkHttpClient give Retrofit; Retrofit gives ApiCallInterface; that gives Repository. Every
 * binding is @Singleton except the ViewModel factory, so all screens share one client, one
 * Retrofit and one Repository.
 */
package com.app.securevisitorsystem.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.app.securevisitorsystem.server_connection.Urls;
import com.app.securevisitorsystem.viewmodels.ViewModelFactory;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Preferences, Gson and the network stack: one OkHttpClient and one Retrofit on Urls.BASE_URL,
 * the API interface made from it and the Repository over that interface.
 */
@Module
public class UtilsModule {

    @Provides
    @Singleton
    SharedPreferences getSharePrefObj(Context context) {
        // Every injection reads the same private preferences file, which holds keys such as
        // client_login_id, api_key and otp_send_status.
        return context.getSharedPreferences("SecureVisitorSystem", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    OkHttpClient getRequestHeader() {
        // A 30-second connect limit and 60-second read and write limits apply to every API call,
        // including image uploads.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Gson parses the bodies, and the RxJava2 adapter lets interface methods return RxJava
        // types in place of Call.
        return new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiCallInterface getApiCallInterface(Retrofit retrofit) {
        return retrofit.create(ApiCallInterface.class);
    }

    @Provides
    @Singleton
    Repository getRepository(ApiCallInterface apiCallInterface) {
        return new Repository(apiCallInterface);
    }

    /**
     * Not scoped, so each injection gets a new ViewModelFactory, but all of them share the
     * singleton Repository and Gson.
     */
    @Provides
    ViewModelProvider.Factory getViewModelFactory(Context context, Repository repository, Gson gson) {
        return new ViewModelFactory(context, repository, gson);
    }
}
