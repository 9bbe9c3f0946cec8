/*
 * Tests the one-time code screen, reached from the visitor home with code checking on (signIn's
 * first flag yes) and the network off. Setup stores a finished visit with no visit date and shows
 * EnterOtpFragment. The code sent when the screen opens is read back from the log under the
 * PhoneAuthProvider tag and typed into the Pinview. A matching code must move to the slip and
 * stamp the visit date. A wrong code, the resend link and the skip dialog's desk password are
 * tested too.
 */
package com.app.securevisitorsystem;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.ui.fragments.EnterOtpFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorPrintSlipFragment;
import com.goodiebag.pinview.Pinview;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.app.securevisitorsystem.VisitorFlowTest.lastRow;
import static com.app.securevisitorsystem.VisitorFlowTest.show;
import static com.app.securevisitorsystem.VisitorFlowTest.storeVisit;
import static com.app.securevisitorsystem.VisitorHomeTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-time code screen and the desk's override password. */
public class CodeScreenTest extends AppTest {
    /**
     * Rebuilt before every test; every view lookup and fragment check goes through it.
     */
    private VisitorHomeActivity home;

    /**
     * Order matters: the network goes offline and the account signs in before the activity is
     * built. idle lets the activity's start-up work finish before the visit row is written and the
     * code fragment replaces the home screen.
     */
    @Before
    public void openCodeScreen() throws Exception {
        setOnline(false);
        signIn("yes", "no");
        home = Robolectric.buildActivity(VisitorHomeActivity.class).setup().get();
        idle();
        storeVisit(null, null);
        show(home, new EnterOtpFragment());
    }

    /**
     * The whole code goes into the Pinview's first child EditText only; idle then runs the
     * main-thread work that checking it sets off.
     */
    private void enterCode(String code) {
        Pinview pinview = home.findViewById(R.id.pinview);
        ((EditText) ((ViewGroup) pinview).getChildAt(0)).setText(code);
        idle();
    }

    /**
     * Returns the second space-separated word of the newest log line for the tag, so a line like
     * "X 482913 sent to +919000000010" yields 482913. With no line logged, get(-1) throws.
     */
    private String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        return logs.get(logs.size() - 1).msg.split(" ")[1];
    }

    private View resendRow() {
        return home.findViewById(R.id.resend_layout);
    }

    /**
     * After the code is entered, 300 ms of main-looper time pass before the slip fragment is
     * expected. The visit date is then polled through a worker-thread read instead of being
     * checked once.
     */
    private void verifiesTheVisit(String code) throws Exception {
        enterCode(code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(current(home) instanceof VisitorPrintSlipFragment);
        waitFor("the visit date", () -> VisitorHomeTest.call(() -> lastRow().getVisitDate() != null));
    }

    /**
     * The prompt shows the stored mobile without its dash. After 20 simulated seconds the
     * countdown still reads 00: and the resend row stays hidden, so the timer has not yet run out.
     */
    @Test
    public void codeSentWhenTheScreenOpensVerifiesTheVisit() throws Exception {
        assertEquals("Please enter the OTP sent to +919000000010", ((TextView) home.findViewById(R.id.enter_otp_text)).getText().toString());
        assertEquals("Verification code sent to registered number.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").get(0).msg.endsWith(" sent to +919000000010"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(((TextView) home.findViewById(R.id.timer)).getText().toString().startsWith("00:"));
        assertFalse(resendRow().isShown());

        verifiesTheVisit(sentCode());
    }

    /**
     * The wrong code is picked to differ from the sent one: 000001 if the sent code happens to be
     * 000000, otherwise 000000. A failure shows the resend row at once and leaves the visit
     * undated. A resend logs a second send and hides the row again, and only the newer code is
     * then entered.
     */
    @Test
    public void wrongCodeFailsAndResendSendsANewCode() throws Exception {
        String first = sentCode();
        enterCode(first.equals("000000") ? "000001" : "000000");
        assertTrue(ShadowToast.showedToast("Verification Failed, Invalid credentials."));
        assertTrue(resendRow().isShown());
        assertNull(lastRow().getVisitDate());

        ShadowToast.reset();
        click(home.findViewById(R.id.resend));
        assertEquals("Verification code sent to registered number.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowLog.getLogsForTag("PhoneAuthProvider").size());
        assertFalse(resendRow().isShown());
        verifiesTheVisit(sentCode());
    }

    /**
     * An empty field gives one error, and a wrong value gives another, clears the field and keeps
     * the dialog open. The accepted value closes the dialog, and after 150 ms the slip is showing
     * and the visit gets its date.
     */
    @Test
    public void skipTakesOnlyTheDesksPassword() throws Exception {
        click(home.findViewById(R.id.skip));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.client_password);

        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Enter Password to proceed.", password.getError().toString());
        password.setText("desk12");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Enter correct password.", password.getError().toString());
        assertEquals("", password.getText().toString());
        assertTrue(dialog.isShowing());

        password.setText("DESK123");
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(current(home) instanceof VisitorPrintSlipFragment);
        waitFor("the visit date", () -> VisitorHomeTest.call(() -> lastRow().getVisitDate() != null));
    }
}
