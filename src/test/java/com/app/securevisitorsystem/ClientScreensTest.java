/*
 * Drives the client-facing screens under Robolectric: the login form's field checks and its
 * offline refusal, the sign-up and forgot-password links, the drawer's privacy and about pages,
 * and the back key on the web page screen. Each test builds its activity fresh and clicks through
 * the real views. It then reads the intent that activity started from its shadow, builds the
 * target activity from that intent, and compares the URL its WebView loaded. Helpers such as
 * click, shows, signIn and setOnline come from AppTest.
 */
package com.app.securevisitorsystem;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.app.securevisitorsystem.server_connection.Urls;
import com.app.securevisitorsystem.ui.ClientHomeActivity;
import com.app.securevisitorsystem.ui.ClientSignUpActivity;
import com.app.securevisitorsystem.ui.PrivacyPolAboutUsActivity;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login form's checks without a server, and the web pages. */
public class ClientScreensTest extends AppTest {

    /**
     * The three checks run on one form in a fixed order. The email is checked before the password,
     * so the password error appears only once the email passes. An address with no dot after the @
     * is refused as not valid, and a password of only blanks counts as empty.
     */
    @Test
    public void loginRefusesEmptyOrMalformedFieldsOnTheField() {
        ClientHomeActivity login = Robolectric.buildActivity(ClientHomeActivity.class).setup().get();
        EditText email = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);

        click(login.findViewById(R.id.sign_in));
        assertEquals("Please enter email-id.", email.getError().toString());

        email.setText("desk@acme");
        click(login.findViewById(R.id.sign_in));
        assertEquals("Please enter valid email-id.", email.getError().toString());

        email.setText("desk@acme.test");
        password.setText("   ");
        click(login.findViewById(R.id.sign_in));
        assertEquals("Please enter password.", password.getError().toString());
    }

    /**
     * With the network off, well-formed credentials still stop at the connectivity check. The
     * snackbar text appears and no next activity is started, so the login never leaves this
     * screen.
     */
    @Test
    public void loginWithoutNetworkShowsSnackbar() {
        setOnline(false);
        ClientHomeActivity login = Robolectric.buildActivity(ClientHomeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("desk@acme.test");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        click(login.findViewById(R.id.sign_in));
        assertTrue(shows(login, "No network connection."));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * PrivacyPolAboutUsActivity is accepted here, so it is a subclass of ClientSignUpActivity and
     * uses the same webview id. The extras in the captured intent decide which page the WebView
     * loads, and the view is returned so its shadow can report the last loaded URL.
     */
    private WebView openPage(Class<? extends ClientSignUpActivity> screen, Intent intent) {
        ClientSignUpActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return activity.findViewById(R.id.webview);
    }

    /**
     * Both links start the same activity class, and only the intent differs. The URL loaded from
     * each intent shows that its extra picks the register page or the forgot-password page.
     */
    @Test
    public void signUpAndForgotPasswordLinksOpenTheirPages() {
        ClientHomeActivity login = Robolectric.buildActivity(ClientHomeActivity.class).setup().get();
        click(login.findViewById(R.id.signup));
        Intent signUp = shadowOf(login).getNextStartedActivity();
        assertEquals("https://portal.example/register", shadowOf(openPage(ClientSignUpActivity.class, signUp)).getLastLoadedUrl());

        click(login.findViewById(R.id.forgot_pswrd));
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals("https://portal.example/forgot_password", shadowOf(openPage(ClientSignUpActivity.class, forgot)).getLastLoadedUrl());
    }

    /**
     * Signing in with both flags off is enough for the visitor home to open. The drawer items are
     * fired through the menu without opening the drawer, and each started intent must load the
     * matching address from Urls.
     */
    @Test
    public void drawerOpensPrivacyPolicyAndAboutUsPages() {
        signIn("no", "no");
        VisitorHomeActivity home = Robolectric.buildActivity(VisitorHomeActivity.class).setup().get();
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_privacy_policy, 0);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Urls.PRIVACY_POLICY, shadowOf(openPage(PrivacyPolAboutUsActivity.class, privacy)).getLastLoadedUrl());

        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_about, 0);
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(Urls.ABOUT_US, shadowOf(openPage(PrivacyPolAboutUsActivity.class, about)).getLastLoadedUrl());
    }

    /**
     * The back key is consumed while the WebView has history: with canGoBack true, one key press
     * calls goBack once and returns true. With no history the count stays at one, so goBack is not
     * called again.
     */
    @Test
    public void backKeyWalksWebHistoryBeforeLeaving() {
        ClientSignUpActivity page = Robolectric.buildActivity(ClientSignUpActivity.class,
                new Intent().putExtra("for", "SignUp")).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
