/*
 * Each test first runs AppTest's setup and then startBackend, which starts a BackendStandIn on the
 * port of Urls.BASE_URL with a fresh temporary uploads folder. Tests drive real activities by taps
 * or broadcasts and then poll with waitFor while background work completes. They check stored
 * preferences, Room rows, the visits the server recorded and the files it saved. Screen and row
 * helpers come from VisitorFlowTest and VisitorHomeTest. After each test, stopBackend runs before
 * AppTest closes the database.
 */
package com.app.securevisitorsystem;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.server_connection.Urls;
import com.app.securevisitorsystem.ui.ClientHomeActivity;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.ui.fragments.EnterOtpFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorPrintSlipFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorRegistrationFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorWelcomeFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendStandIn;

import static com.app.securevisitorsystem.VisitorFlowTest.lastRow;
import static com.app.securevisitorsystem.VisitorFlowTest.show;
import static com.app.securevisitorsystem.VisitorHomeTest.call;
import static com.app.securevisitorsystem.VisitorHomeTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs that talk to the backend, through the app's own Retrofit, Repository and ViewModels,
 * against the stand-in in stubs/backend at Urls.BASE_URL.
 */
@Config(shadows = FileImageDecoder.class)
public class BackendTest extends AppTest {
    /**
     * The API key the desk account's login stores and the server accepts on later calls;
     * visitorHome with "not-a-key" gets "Invalid auth key." instead.
     */
    private static final String ACME_KEY = "acme-5f2c9e";
    /**
     * Created anew for every test, so visits() and uploads() only hold what the current test sent.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // accounts.json supplies the accounts, passwords and keys the server answers with.
        backend = new BackendStandIn(Paths.get("stubs/backend/accounts.json"), Files.createTempDirectory("uploads"));
        // The app's Retrofit reaches this server unchanged because the port is taken from
        // Urls.BASE_URL.
        backend.start(URI.create(Urls.BASE_URL).getPort());
        // Gives the app an active Wi-Fi network, so Utils.isNetworkConnected answers true.
        setOnline(true);
    }

    @After
    public void stopBackend() {
        // Runs before AppTest.closeDatabase, because JUnit runs a subclass's @After methods before
        // its superclass's.
        backend.stop();
    }

    /**
     * Builds a new login screen, fills both fields and taps sign in. The answer arrives later, so
     * callers must waitFor its effects.
     */
    private ClientHomeActivity signInAs(String email, String password) {
        ClientHomeActivity login = Robolectric.buildActivity(ClientHomeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login.findViewById(R.id.sign_in));
        return login;
    }

    private static Intent waitForNextScreen(ClientHomeActivity login) {
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent the lambda polled. getNextStartedActivity removes
        // what it returns, so calling it again would give null.
        waitFor("the next screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The desk login stores the ids, key, name, override password and the purposes joined with
     * colons, sets EMPLOYEE_LIST_EXIST, then fills the local directory.
     */
    @Test
    public void loginStoresTheAccountAndTheDirectoryThenOpensVisitorHome() throws Exception {
        ClientHomeActivity login = signInAs("desk@acme.test", "acme-desk-7");
        assertEquals(VisitorHomeActivity.class.getName(), waitForNextScreen(login).getComponent().getClassName());
        assertEquals("101", prefs().getString("business_id", ""));
        assertEquals("501", prefs().getString("client_login_id", ""));
        assertEquals(3, prefs().getInt("branch_id", 0));
        assertEquals(ACME_KEY, prefs().getString("api_key", ""));
        assertEquals("Acme Reception", prefs().getString("client_name", ""));
        assertEquals("acme-override", prefs().getString("otp_over_ridden_pass", ""));
        assertEquals("Guest:Vendor:Interview", prefs().getString("visitor_meeting_purpose_type", ""));
        assertTrue(prefs().getBoolean("EMPLOYEE_LIST_EXIST", false));
        // The directory may still be being written when the next screen starts, so it gets its own
        // wait: three employees and two department or company rows.
        waitFor("the directory", () -> call(() -> db().browseDataInterfaceInstance().getEmployeeModelList().size() == 3
                && db().browseDataInterfaceInstance().getDeptCompanyModelList().size() == 2));
        // Two of the three stored employees match the name "Finance".
        assertEquals(2, onWorker(() -> db().browseDataInterfaceInstance().getEmployeeModelMatchedWithDeptOrCompanyName("Finance")).size());
    }

    @Test
    public void accountWithoutDirectoryMarksTheListAbsent() {
        ClientHomeActivity login = signInAs("front@globex.test", "globex-front-3");
        assertEquals(VisitorHomeActivity.class.getName(), waitForNextScreen(login).getComponent().getClassName());
        // The default is true, so this only passes if the login actually wrote false for an
        // account with no directory.
        assertFalse(prefs().getBoolean("EMPLOYEE_LIST_EXIST", true));
        assertEquals("no", prefs().getString("otp_send_status", ""));
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndAnErrorShowsTheSnackbar() {
        ClientHomeActivity login = signInAs("desk@acme.test", "wrong");
        waitFor("the server's answer", () -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login writes nothing: client_login_id is still absent.
        assertFalse(prefs().contains("client_login_id"));

        // With the server down the request can't connect, and the app shows a snackbar rather than
        // the server's toast.
        backend.stop();
        click(login.findViewById(R.id.sign_in));
        waitFor("the snackbar", () -> shows(login, "Something went wrong, Please try again."));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Signs in through preferences instead of a login request, with the values the desk login
     * stores; the key decides whether the server accepts later calls.
     */
    private VisitorHomeActivity visitorHome(String apiKey) {
        prefs().edit().putString("client_login_id", "501").putString("api_key", apiKey).putString("business_id", "101")
                .putInt("branch_id", 3).putString("country_code", "91").putString("profile_img_upload_status", "yes")
                .putString("otp_send_status", "yes").apply();
        VisitorHomeActivity home = Robolectric.buildActivity(VisitorHomeActivity.class).setup().get();
        // Runs what setup left on the paused main looper before the test touches the screen.
        idle();
        return home;
    }

    /**
     * Views are looked up on the activity, so the fragment holding the number field and submit
     * button must be on screen.
     */
    private void submitNumber(VisitorHomeActivity home, String number) {
        ((EditText) home.findViewById(R.id.mobile_number)).setText(number);
        click(home.findViewById(R.id.submit));
    }

    /**
     * Writes a 32 by 32 all-black JPEG (a new TYPE_INT_RGB image starts zero-filled) under
     * Pictures/SecureVisitorSystem; the folder must exist before ImageIO writes into it.
     */
    private static File photo(String name) throws Exception {
        File file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                "SecureVisitorSystem/" + name);
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** A new visitor as the capture screens leave it: local profile and ID photos, no visit yet. */
    private static void storeNewVisitor(String mobile) throws Exception {
        VisitorModelClass visitor = new VisitorModelClass();
        visitor.setMobile_number(mobile);
        visitor.setFirst_name("meera");
        visitor.setLast_name("iyer");
        visitor.setEmail("meera@example.org");
        visitor.setCompany_org_name("initech");
        visitor.setPurposeToMeet("Interview");
        String profile = photo("IMG_profile.jpg").getAbsolutePath();
        visitor.setProfileImage(profile);
        visitor.setProfileImageLocalPath(profile);
        visitor.setScannedIdImage(photo("IMG_id.jpg").getAbsolutePath());
        visitor.setIdProofType("PAN Card");
        // The row has no company, person or QR code yet; meet and the screens after it fill those
        // in.
        onWorker(() -> db().browseDataInterfaceInstance().addIntoVisitorTable(visitor));
    }

    /**
     * Shows a new welcome fragment, fills company and person and taps its submit. EnterOtpFragment
     * follows when otp_send_status is "yes", the print slip when it is "no".
     */
    private static void meet(VisitorHomeActivity home, String company, String person) {
        VisitorWelcomeFragment welcome = show(home, new VisitorWelcomeFragment());
        ((EditText) home.findViewById(R.id.company_name_edit)).setText(company);
        ((EditText) home.findViewById(R.id.person_name_edit)).setText(person);
        click(welcome.getView().findViewById(R.id.submit));
    }

    @Test
    public void onlineVisitUploadsBothPhotosIsSynchronizedAndComesBackAsKnownVisitor() throws Exception {
        VisitorHomeActivity home = visitorHome(ACME_KEY);
        submitNumber(home, "9123456780");
        // An unknown number on a working server leads to registration.
        waitFor("registration of a new visitor", () -> current(home) instanceof VisitorRegistrationFragment);

        // Deletes what getInsertedRecordList returns, then stores the visitor by hand as the
        // capture screens would.
        onWorker(() -> db().browseDataInterfaceInstance().deleteVisitorColumnBasedOnMobileNo(db().browseDataInterfaceInstance().getInsertedRecordList()));
        storeNewVisitor("+91-9123456780");
        meet(home, "Finance", "Asha Rao");
        waitFor("the code screen", () -> current(home) instanceof EnterOtpFragment);
        // Synchronizing can finish after the code screen appears, so it is awaited separately.
        waitFor("the row synchronized", () -> call(() -> lastRow().isSyncWithServer()));

        VisitorModelClass row = lastRow();
        List<JsonObject> visits = backend.visits();
        // Exactly one visit reached the server. Both photo names match the row, both files were
        // saved non-empty in their own upload folders, and the person met and QR code match too.
        assertEquals(1, visits.size());
        JsonObject visit = visits.get(0);
        assertEquals(row.getProfileImage(), visit.get("visitorProfileImg").getAsString());
        assertEquals(row.getScannedIdImage(), visit.get("visitorPhotoId").getAsString());
        assertTrue(Files.size(backend.uploads().resolve("profile").resolve(row.getProfileImage())) > 0);
        assertTrue(Files.size(backend.uploads().resolve("photo-id").resolve(row.getScannedIdImage())) > 0);
        assertEquals("Asha Rao", visit.get("meetingPerson").getAsString());
        assertEquals(row.getQrString(), visit.get("visitorQrCode").getAsString());

        // Next visit at a desk that has no local record of this visitor: the server knows them.
        home.getSupportFragmentManager().popBackStack(com.app.securevisitorsystem.ui.fragments.VisitorHomeFragment.class.getName(), 0);
        idle();
        // Emptying the local rows again makes the check ask the server, which answers with the
        // visitor from the first visit.
        onWorker(() -> db().browseDataInterfaceInstance().deleteVisitorColumnBasedOnMobileNo(db().browseDataInterfaceInstance().getInsertedRecordList()));
        submitNumber(home, "9123456780");
        waitFor("the known visitor's welcome", () -> current(home) instanceof VisitorWelcomeFragment);
        // "yes" in isOnlineDetail marks details that came from the server.
        assertEquals("yes", current(home).getArguments().getString("isOnlineDetail"));
        waitFor("the server's details stored", () -> call(() -> lastRow().getFirst_name() != null));
        VisitorModelClass known = lastRow();
        assertEquals("meera", known.getFirst_name());
        assertEquals("initech", known.getCompany_org_name());
        // The server's copy keeps the uploaded profile name but not the company met, so
        // getCompany_name is null.
        assertEquals(row.getProfileImage(), known.getProfileImage());
        assertNull(known.getCompany_name());

        // With OTP sending off, the second visit goes straight to the print slip.
        prefs().edit().putString("otp_send_status", "no").apply();
        meet(home, "Stores", "Mohan Das");
        waitFor("the slip", () -> current(home) instanceof VisitorPrintSlipFragment);
        ImageView profile = home.findViewById(R.id.profile_image);
        // The slip loads the profile photo from the backend by its stored name, which happens
        // asynchronously.
        waitFor("the photo from the backend", () -> profile.getDrawable() != null);
        // The second visit is recorded as well, two in all.
        assertEquals(2, backend.visits().size());
    }

    @Test
    public void checkRefusesAnUnknownKeyAndAnErrorShowsTheSnackbar() {
        // With an unknown key the server refuses the check with a toast, and the home fragment
        // stays on screen.
        VisitorHomeActivity home = visitorHome("not-a-key");
        submitNumber(home, "9000000001");
        waitFor("the server's message", () -> "Invalid auth key.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(home) instanceof com.app.securevisitorsystem.ui.fragments.VisitorHomeFragment);

        // With the server stopped, the same check ends in the snackbar instead.
        backend.stop();
        submitNumber(home, "9000000001");
        waitFor("the snackbar", () -> shows(home, "Something went wrong, Please try again."));
    }

    @Test
    public void refusedUploadReachesTheWelcomePageAndLeavesTheVisitForTheSync() throws Exception {
        // The server refuses this key, yet the visit still moves on to the code screen.
        VisitorHomeActivity home = visitorHome("not-a-key");
        storeNewVisitor("+91-9123456781");
        meet(home, "Finance", "Asha Rao");
        waitFor("the code screen", () -> current(home) instanceof EnterOtpFragment);
        VisitorModelClass row = lastRow();
        // The row stays unsynced and nothing reaches the server.
        assertFalse(row.isSyncWithServer());
        // The ID image still points at the local file, ready for a later sync.
        assertTrue(row.getScannedIdImage().contains("Pictures/SecureVisitorSystem/"));
        assertTrue(backend.visits().isEmpty());
    }

    @Test
    public void connectivityBroadcastSendsUnsyncedVisitsAndMarksThem() throws Exception {
        // Only opens the home screen; no check or visit runs before the broadcast.
        visitorHome(ACME_KEY);
        storeNewVisitor("+91-9123456782");
        VisitorModelClass offline = lastRow();
        // Company, person and QR code are set by hand because no visit screen ran for this row.
        offline.setCompany_name("Finance");
        offline.setName_to_whom_meet("Asha Rao");
        offline.setQrString("qr-offline");
        VisitorModelClass earlier = new VisitorModelClass();
        earlier.setMobile_number("+91-9123456783");
        earlier.setFirst_name("anil");
        earlier.setCompany_name("Stores");
        earlier.setName_to_whom_meet("Mohan Das");
        // Photo fields that are plain names rather than local paths, unlike the other row's.
        earlier.setProfileImage("already-uploaded.jpg");
        earlier.setScannedIdImage("already-uploaded-id.jpg");
        onWorker(() -> db().browseDataInterfaceInstance().updateVisitorTable(offline));
        onWorker(() -> db().browseDataInterfaceInstance().addIntoVisitorTable(earlier));

        // Nothing else in this test starts a sync: both rows go out only because the app reacts to
        // CONNECTIVITY_ACTION.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Done when no row is left unsynced; both visits then appear on the server.
        waitFor("both visits synchronized", () -> call(() -> db().browseDataInterfaceInstance().getRecordListNotSyncedToServer().isEmpty()));
        assertEquals(2, backend.visits().size());
        VisitorModelClass sent = onWorker(() -> db().browseDataInterfaceInstance().getRecordListMatchedWithMobileNo("+91-9123456782")).get(0);
        // After upload the row's ID image holds the server's file name instead of the Pictures
        // path, and that file exists in the photo-id uploads folder.
        assertFalse(sent.getScannedIdImage().contains("Pictures/"));
        assertTrue(Files.exists(backend.uploads().resolve("photo-id").resolve(sent.getScannedIdImage())));
    }
}
