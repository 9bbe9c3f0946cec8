package com.app.securevisitorsystem.ui;

import com.app.securevisitorsystem.server_connection.Urls;

/**
 * The drawer's privacy-policy and about-us pages, in the same WebView screen as sign-up: the
 * "for" extra "privacyPolicy" gives the policy, any other value the about-us page.
 */
public class PrivacyPolAboutUsActivity extends ClientSignUpActivity {

    @Override
    String pageUrl() {
        if ("privacyPolicy".equalsIgnoreCase(getIntent().getStringExtra("for"))) {
            return Urls.PRIVACY_POLICY;
        }
        return Urls.ABOUT_US;
    }
}
