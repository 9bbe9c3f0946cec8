/*
 * Checks that the splash screen finishes itself and starts either the login or the visitor home,
 * depending on whether signIn was called first. launch returns the intent the splash started, and
 * each test then builds the chosen screen from it to check that it opens.
 */
package com.app.securevisitorsystem;

import android.content.Intent;

import com.app.securevisitorsystem.ui.ClientHomeActivity;
import com.app.securevisitorsystem.ui.SplashScreen;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher chooses the login screen or the visitor home. */
public class StartTest extends AppTest {

    private Intent launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensLoginWhenNoClientIsSignedIn() {
        Intent next = launch();
        assertEquals(ClientHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shows(Robolectric.buildActivity(ClientHomeActivity.class, next).setup().get(), "Sign in"));
    }

    @Test
    public void launcherOpensVisitorHomeWhenClientIsSignedIn() {
        // With a client signed in, the splash must route to the home. The home is built from that
        // intent and idled, and its text must then include the +91 prefix.
        signIn("no", "no");
        Intent next = launch();
        assertEquals(VisitorHomeActivity.class.getName(), next.getComponent().getClassName());
        VisitorHomeActivity home = Robolectric.buildActivity(VisitorHomeActivity.class, next).setup().get();
        idle();
        assertTrue(shows(home, "+91"));
    }
}
