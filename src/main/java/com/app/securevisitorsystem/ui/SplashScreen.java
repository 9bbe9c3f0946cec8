package com.app.securevisitorsystem.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.securevisitorsystem.MyApplication;

import javax.inject.Inject;

/**
 * Launcher. A stored client_login_id means a client is signed in, so the visitor home opens;
 * otherwise the client login screen does.
 */
public class SplashScreen extends AppCompatActivity {
    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getAppComponent().doInjection(this);
        if (preferences.getString("client_login_id", "").isEmpty()) {
            startActivity(new Intent(this, ClientHomeActivity.class));
        } else {
            startActivity(new Intent(this, VisitorHomeActivity.class));
        }
        finish();
    }
}
