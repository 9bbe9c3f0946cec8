/*
 * Shows a web page in a WebView for either client sign-up or password reset, chosen from the "for"
 * extra that ClientHomeActivity sets. A progress dialog opens before loading starts and closes
 * when a load finishes or the screen is destroyed. Links load inside the same WebView, and the
 * hardware back key steps back through its history before leaving the screen.
 */
package com.app.securevisitorsystem.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.utililty.Utils;

public class ClientSignUpActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Shared with Callback, which dismisses it when a page finishes.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_screen);
        ButterKnife.bind(this);

        progressDialog = Utils.getProgressDialog(this, "Please wait...");
        progressDialog.show();
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a tapped link could be handed to another app; Callback keeps
        // navigation here and closes the dialog.
        webView.setWebViewClient(new Callback());
        // pageUrl reads the "for" extra, so this activity must be started with it set.
        webView.loadUrl(pageUrl());
    }

    /**
     * Only "SignUp", in any letter case, gives the register page; every other value gives
     * forgot_password. PrivacyPolAboutUsActivity gives its own pages.
     */
    String pageUrl() {
        if (getIntent().getStringExtra("for").equalsIgnoreCase("SignUp")) {
            return "https://portal.example/register";
        } else {
            return "https://portal.example/forgot_password";
        }
    }

    @Override
    protected void onDestroy() {
        // A page still loading when the screen goes leaves no dialog on the closed window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.back_button)
    void onBackClick() {
        // onBackPressed is called directly, not through onKeyDown, so this button leaves the
        // screen even when the WebView has pages to go back to.
        onBackPressed();
    }

    private class Callback extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Runs for every finished load, including each followed link; dismissing a dialog that is
         * already closed has no effect.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every URL itself.
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first, and once none is left the default handling
        // leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
