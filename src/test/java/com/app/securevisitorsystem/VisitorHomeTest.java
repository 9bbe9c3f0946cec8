/*
 * Robolectric tests that drive VisitorHomeActivity through its own views and then check the
 * outcome in shared preferences, the database, the activities it starts and the fragment shown in
 * R.id.container. Each test first calls signIn and then opens the screen with openHome. It enters
 * numbers with submitNumber, waits with waitFor for the screen it expects, and only then asserts.
 * Database reads and writes go through onWorker, and call adapts that helper so it can be used
 * inside waitFor conditions.
 */
package com.app.securevisitorsystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.ui.ClientHomeActivity;
import com.app.securevisitorsystem.ui.CountryListActivity;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.ui.fragments.VisitorHomeFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorRegistrationFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorWelcomeFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logout, the mobile number screen without a server, and back in the visitor flow. */
public class VisitorHomeTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, and idle() runs before the
     * activity is returned, so the tests start from the number screen.
     */
    private VisitorHomeActivity openHome() {
        VisitorHomeActivity home = Robolectric.buildActivity(VisitorHomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Each screen of the visitor flow is a fragment placed in R.id.container, so the type returned
     * here tells which screen is showing; it is null when the container is empty.
     */
    static Fragment current(VisitorHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void submitNumber(VisitorHomeActivity home, String number) {
        ((EditText) home.findViewById(R.id.mobile_number)).setText(number);
        click(home.findViewById(R.id.submit));
    }

    @Test
    public void logoutClearsAccountAndDirectoryAndReturnsToLogin() throws Exception {
        signIn("no", "no");
        // One department and one employee are stored first, so the emptiness check at the end
        // shows that logout cleared them, not that they were never there.
        DeptCompanyModel dept = new DeptCompanyModel();
        dept.setName("Finance");
        EmployeeModel employee = new EmployeeModel();
        employee.setEmp_name("Asha Rao");
        employee.setEmp_dept("Finance");
        onWorker(() -> db().browseDataInterfaceInstance().insertIntoDeptCompanyNameListTable(Collections.singletonList(dept)));
        onWorker(() -> db().browseDataInterfaceInstance().insertIntoEmployeeListTable(Collections.singletonList(employee)));

        VisitorHomeActivity home = openHome();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);
        idle();
        // Logout first shows a confirmation dialog, and the positive button goes ahead with it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(prefs().getAll().isEmpty());
        assertEquals(ClientHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The activity is finishing, so back from the login screen does not return to it.
        assertTrue(home.isFinishing());
        // The tables are cleared asynchronously, so the test polls both lists together instead of
        // checking them once.
        waitFor("the directory tables to empty", () -> call(() -> db().browseDataInterfaceInstance().getEmployeeModelList().isEmpty()
                && db().browseDataInterfaceInstance().getDeptCompanyModelList().isEmpty()));
    }

    /**
     * Any exception from the worker becomes an AssertionError, so the test fails rather than the
     * condition just reading false.
     */
    static boolean call(java.util.concurrent.Callable<Boolean> check) {
        try {
            return onWorker(check);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void offlineNumberPicksCountryCodeStoresBareRowAndOpensRegistration() throws Exception {
        signIn("no", "no");
        setOnline(false);
        VisitorHomeActivity home = openHome();

        click(home.findViewById(R.id.country_code));
        // The country list is built from the same intent the home screen sent, so it gets whatever
        // extras that request carried.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CountryListActivity.class.getName(), pick.intent.getComponent().getClassName());
        CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class, pick.intent).setup().get();
        ListView list = countries.findViewById(R.id.list);
        // If no item ends with "United Kingdom", uk stays -1. The loop does not break, so the last
        // match wins.
        int uk = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().endsWith("United Kingdom")) {
                uk = i;
            }
        }
        shadowOf(list).performItemClick(uk);
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        Intent chosen = shadowOf(countries).getResultIntent();
        // The picked intent goes back to the home screen as the result of the original request.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        idle();
        assertEquals("+44", ((TextView) home.findViewById(R.id.country_code)).getText().toString());

        // A single space counts as an empty number and sets the field error instead of moving on.
        submitNumber(home, " ");
        assertEquals("Please enter mobile number.", ((EditText) home.findViewById(R.id.mobile_number)).getError().toString());

        // With "+44" picked, the number is stored as code, dash, digits: "+44" + "-" +
        // "7700900123" gives "+44-7700900123". The new row has no first name yet, and the same
        // string is saved under MobileNumber.
        submitNumber(home, "7700900123");
        waitFor("registration", () -> current(home) instanceof VisitorRegistrationFragment);
        List<VisitorModelClass> rows = onWorker(() -> db().browseDataInterfaceInstance().getInsertedRecordList());
        assertEquals(1, rows.size());
        assertEquals("+44-7700900123", rows.get(0).getMobile_number());
        assertNull(rows.get(0).getFirst_name());
        assertEquals("+44-7700900123", prefs().getString("MobileNumber", ""));
    }

    @Test
    public void completedLocalVisitOfTheNumberIsReusedAsANewRow() throws Exception {
        signIn("no", "no");
        // A finished visit with a name, department, host and QR code is stored for the number the
        // test will type.
        VisitorModelClass earlier = new VisitorModelClass();
        earlier.setMobile_number("+91-9000000001");
        earlier.setFirst_name("ravi");
        earlier.setLast_name("kumar");
        earlier.setCompany_org_name("acme");
        earlier.setCompany_name("Finance");
        earlier.setName_to_whom_meet("Asha Rao");
        earlier.setQrString("old-qr");
        onWorker(() -> db().browseDataInterfaceInstance().addIntoVisitorTable(earlier));

        VisitorHomeActivity home = openHome();
        // No country is picked, yet the test expects these digits to match the stored
        // "+91-9000000001" row.
        submitNumber(home, "9000000001");
        waitFor("the welcome page", () -> current(home) instanceof VisitorWelcomeFragment);
        assertEquals("yes", current(home).getArguments().getString("alreadyRegistered"));
        List<VisitorModelClass> rows = onWorker(() -> db().browseDataInterfaceInstance().getInsertedRecordList());
        // The earlier row is kept and a new row is added, so 2 rows exist and the new id follows
        // the old one (for example, 1 then 2).
        assertEquals(2, rows.size());
        VisitorModelClass reused = rows.get(1);
        assertEquals(rows.get(0).getId() + 1, reused.getId());
        // Personal details such as the first name carry over. The department, host and QR code of
        // the earlier visit are cleared for the new visit.
        assertEquals("ravi", reused.getFirst_name());
        assertNull(reused.getCompany_name());
        assertNull(reused.getName_to_whom_meet());
        assertNull(reused.getQrString());
    }

    @Test
    public void toolbarAndSystemBackWalkTheVisitorFlow() {
        signIn("no", "no");
        setOnline(false);
        VisitorHomeActivity home = openHome();
        submitNumber(home, "9000000002");
        waitFor("registration", () -> current(home) instanceof VisitorRegistrationFragment);
        assertTrue(home.findViewById(R.id.toolbar_back).isShown());

        click(home.findViewById(R.id.toolbar_back));
        assertTrue(current(home) instanceof VisitorHomeFragment);

        submitNumber(home, "9000000003");
        waitFor("registration", () -> current(home) instanceof VisitorRegistrationFragment);
        home.onBackPressed();
        idle();
        assertTrue(current(home) instanceof VisitorHomeFragment);

        // On the number screen, which is the first screen of the flow, toolbar back finishes the
        // activity.
        click(home.findViewById(R.id.toolbar_back));
        assertTrue(home.isFinishing());
    }
}
