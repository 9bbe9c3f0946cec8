/*
 * Walks the visitor's registration screens one by one inside VisitorHomeActivity, with the network
 * off. Each test signs in through start with its otp and photos flags and stores the visitor row
 * the earlier screens would have left, using storeVisitor or storeVisit. It shows the screen under
 * test with show, clicks through it, and reads the next fragment with current and the stored row
 * with lastRow. JpegCamera supplies real JPEG shots and a camera that can refuse to open, and
 * blockPhotoFiles makes saving a shot fail. The code and slip tests also use storeVisit, lastRow
 * and show.
 */
package com.app.securevisitorsystem;

import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.ui.fragments.EnterOtpFragment;
import com.app.securevisitorsystem.ui.fragments.SelectPurposeFragment;
import com.app.securevisitorsystem.ui.fragments.TakePictureFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorIdProofCaptureFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorPrintSlipFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorProfileImageFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorRegistrationFragment;
import com.app.securevisitorsystem.ui.fragments.VisitorWelcomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.app.securevisitorsystem.VisitorHomeTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Without a server: registration, purpose, photos, ID proof and whom to meet. */
@Config(shadows = {JpegCamera.class, FileImageDecoder.class})
public class VisitorFlowTest extends AppTest {
    // Set by start, so it is null in a test until start runs.
    private VisitorHomeActivity home;

    // JpegCamera's flag is static and shared by every test, so it is reset here; if a test left it
    // set, every later camera open would throw.
    @Before
    public void openVisitorHome() {
        setOnline(false);
        JpegCamera.heldByAnotherApp = false;
    }

    /** Folders where the photos of the next seconds would go, so writing them fails. */
    private static List<File> blockPhotoFiles() {
        // For each of the next ten seconds, makes a directory named like a photo taken in that
        // second, so writing a JPEG to that path fails. For example, at 10:15:03, s = 2 gives
        // IMG_<date>_101505.jpg. Only directories this call created are returned, because mkdirs
        // returns false for ones that already exist, so deleting the list later leaves those in
        // place.
        List<File> blocks = new ArrayList<>();
        for (int s = 0; s < 10; s++) {
            File block = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "SecureVisitorSystem/IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis() + s * 1000L)) + ".jpg");
            if (block.mkdirs()) {
                blocks.add(block);
            }
        }
        return blocks;
    }

    // A refused shot shows the generic toast and leaves the capture button visible with the retake
    // and next row hidden, so the visitor can shoot again.
    private void assertShotRefused() {
        assertEquals("Something went wrong, Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.findViewById(R.id.click_layout).isShown());
        assertFalse(home.findViewById(R.id.retake_next_layout).isShown());
    }

    // Order matters: sign in, build, then idle. The activity then starts with the account's otp
    // and photos settings in place, and its queued start-up work has run before a test touches the
    // views.
    private void start(String otp, String photos) {
        signIn(otp, photos);
        home = Robolectric.buildActivity(VisitorHomeActivity.class).setup().get();
        idle();
    }

    /** Stores the visitor row the earlier screens would have written, then shows the screen. */
    static VisitorModelClass storeVisitor(String purpose, String profile, String idImage) throws Exception {
        // The mobile is stored in the +91- dashed form that registration produces from a typed
        // ten-digit number. The names are stored lower-case: the picture greeting and the slip
        // show them capitalised, while the welcome page shows them as stored. A null idImage also
        // leaves the proof type null; any other value gets PAN Card.
        VisitorModelClass visitor = new VisitorModelClass();
        visitor.setMobile_number("+91-9000000010");
        visitor.setFirst_name("ravi");
        visitor.setLast_name("kumar");
        visitor.setEmail("");
        visitor.setCompany_org_name("acme");
        visitor.setPurposeToMeet(purpose);
        visitor.setProfileImage(profile);
        visitor.setProfileImageLocalPath(profile);
        visitor.setScannedIdImage(idImage);
        visitor.setIdProofType(idImage == null ? null : "PAN Card");
        onWorker(() -> db().browseDataInterfaceInstance().addIntoVisitorTable(visitor));
        return visitor;
    }

    /** A visit that has been through the welcome page: whom to meet and a QR string are set. */
    static VisitorModelClass storeVisit(String profile, java.util.Date visitDate) throws Exception {
        VisitorModelClass visit = storeVisitor("Vendor", profile, "id_1.jpg");
        // The row is inserted without an id, so the id is read back as the last row id, which lets
        // updateVisitorTable target that row.
        visit.setId(onWorker(() -> db().browseDataInterfaceInstance().getLastRowId()));
        visit.setCompany_name("finance");
        visit.setName_to_whom_meet("asha Rao");
        visit.setQrString("qr-1");
        // A null visitDate leaves the visit undated, as it is before its code is verified; the
        // code screen tests depend on that.
        visit.setVisitDate(visitDate);
        onWorker(() -> db().browseDataInterfaceInstance().updateVisitorTable(visit));
        // Besides the row, the preferences get the visitor's mobile under MobileNumber.
        prefs().edit().putString("MobileNumber", visit.getMobile_number()).apply();
        return visit;
    }

    // Takes the last element of getInsertedRecordList, which these tests treat as the newest row;
    // on an empty table, get(-1) throws.
    static VisitorModelClass lastRow() throws Exception {
        List<VisitorModelClass> rows = onWorker(() -> db().browseDataInterfaceInstance().getInsertedRecordList());
        return rows.get(rows.size() - 1);
    }

    // Replaces the container's fragment and adds the step to the back stack under its class name,
    // so system back returns to the previous screen.
    static <F extends Fragment> F show(VisitorHomeActivity home, F fragment) {
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getName()).commit();
        idle();
        // If the fragment declares a modelClass field, the helper also waits until that field is
        // non-null, since it is filled in after the transaction; fragments without that field
        // return right after idle.
        if (Arrays.stream(fragment.getClass().getDeclaredFields()).anyMatch(f -> f.getName().equals("modelClass"))) {
            waitFor("the visitor record", () -> AppTest.<Object>field(fragment, "modelClass") != null);
        }
        return fragment;
    }

    // Each submit reports only the first empty field, in the order first name, last name, company.
    // The company is typed with spaces around it and stored as Acme, so it is trimmed. The mobile
    // typed as ten digits is stored with the +91- prefix.
    @Test
    public void registrationRequiresNamesAndCompanyThenOpensPurpose() throws Exception {
        start("no", "no");
        ((EditText) home.findViewById(R.id.mobile_number)).setText("9000000010");
        click(home.findViewById(R.id.submit));
        waitFor("registration", () -> current(home) instanceof VisitorRegistrationFragment);
        // Submit is pressed only after the new fragment holds its row; the next test covers
        // pressing it earlier.
        waitFor("the bare row", () -> AppTest.<Object>field(current(home), "modelClass") != null);

        EditText first = home.findViewById(R.id.first_name);
        EditText last = home.findViewById(R.id.last_name);
        EditText company = home.findViewById(R.id.company_org_name);
        click(home.findViewById(R.id.submit));
        assertEquals("Please enter First Name.", first.getError().toString());
        first.setText("Ravi");
        click(home.findViewById(R.id.submit));
        assertEquals("Please enter Last Name.", last.getError().toString());
        last.setText("Kumar");
        click(home.findViewById(R.id.submit));
        assertEquals("Please enter Company/Organization name.", company.getError().toString());
        company.setText(" Acme ");
        click(home.findViewById(R.id.submit));

        waitFor("purpose", () -> current(home) instanceof SelectPurposeFragment);
        waitFor("the names stored", () -> call(() -> "Acme".equals(lastRow().getCompany_org_name())));
        assertEquals("Ravi", lastRow().getFirst_name());
        assertEquals("+91-9000000010", lastRow().getMobile_number());
    }

    // The registration fragment is committed with no stored row, so its modelClass stays null and
    // a submit leaves the screen where it is. Once a row exists and the field is filled, the same
    // submit moves on to the purpose step.
    @Test
    public void submitBeforeTheVisitorRowArrivesWaitsForIt() throws Exception {
        start("no", "no");
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new VisitorRegistrationFragment()).commit();
        idle();
        ((EditText) home.findViewById(R.id.first_name)).setText("Ravi");
        ((EditText) home.findViewById(R.id.last_name)).setText("Kumar");
        ((EditText) home.findViewById(R.id.company_org_name)).setText("Acme");
        click(home.findViewById(R.id.submit));
        assertTrue(current(home) instanceof VisitorRegistrationFragment);

        storeVisitor(null, null, null);
        waitFor("the visitor row", () -> AppTest.<Object>field(current(home), "modelClass") != null);
        click(home.findViewById(R.id.submit));
        waitFor("purpose", () -> current(home) instanceof SelectPurposeFragment);
    }

    // Shortcut to VisitorHomeTest.call for the polled database checks in this class.
    static boolean call(java.util.concurrent.Callable<Boolean> check) {
        return VisitorHomeTest.call(check);
    }

    // The purpose list is built from the colon-separated visitor_meeting_purpose_type preference,
    // so three entries give three rows in that order. Clicking a row stores its text as the
    // purpose and opens the picture step.
    @Test
    public void purposeRowsComeFromLoginVisitorTypesOrDefaultToVisitor() throws Exception {
        start("no", "no");
        storeVisitor(null, null, null);
        prefs().edit().putString("visitor_meeting_purpose_type", "Guest:Vendor:Contractor").apply();
        show(home, new SelectPurposeFragment());
        LinearLayout rows = home.findViewById(R.id.l_layout);
        assertEquals(3, rows.getChildCount());
        View contractor = rows.getChildAt(2);
        assertEquals("Contractor", ((TextView) contractor.findViewById(R.id.tv)).getText().toString());
        click(contractor);
        waitFor("the picture step", () -> current(home) instanceof TakePictureFragment);
        waitFor("the purpose stored", () -> call(() -> "Contractor".equals(lastRow().getPurposeToMeet())));

        // An empty value, not a missing key, is tested here. It gives the single default Visitor
        // row, while the separate vendor_layout view still stores Vendor.
        prefs().edit().putString("visitor_meeting_purpose_type", "").apply();
        SelectPurposeFragment byDefault = show(home, new SelectPurposeFragment());
        rows = home.findViewById(R.id.l_layout);
        assertEquals(1, rows.getChildCount());
        assertEquals("Visitor", ((TextView) rows.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        click(byDefault.getView().findViewById(R.id.vendor_layout));
        waitFor("the picture step", () -> current(home) instanceof TakePictureFragment);
        waitFor("the fixed purpose stored", () -> call(() -> "Vendor".equals(lastRow().getPurposeToMeet())));
    }

    // With photos on, the picture step opens the camera screen. Backing out must release its
    // camera, and the screen must reopen afterwards. Then the first shot is refused by the blocked
    // paths and the next succeeds. A retake returns to the capture button, and the final shot's
    // path is stored as the profile image once next moves on to ID proof.
    @Test
    public void profilePhotoIsTakenRetakenAndStoredWhenTheAccountAsksForIt() throws Exception {
        start("no", "yes");
        storeVisitor("Vendor", null, null);
        TakePictureFragment greeting = show(home, new TakePictureFragment());
        waitFor("the greeting", () -> shows(home, "Welcome Ravi"));
        click(greeting.getView().findViewById(R.id.take_picture_layout));
        assertTrue(current(home) instanceof VisitorProfileImageFragment);
        waitFor("the visitor record", () -> AppTest.<Object>field(current(home), "modelClass") != null);
        // The camera is read from the fragment before back is pressed, because its released state
        // is checked after the fragment has gone.
        Camera camera = field(current(home), "mCamera");
        home.onBackPressed();
        idle();
        assertTrue(current(home) instanceof TakePictureFragment);
        assertTrue(shadowOf(camera).isReleased());
        click(greeting.getView().findViewById(R.id.take_picture_layout));
        waitFor("the visitor record", () -> AppTest.<Object>field(current(home), "modelClass") != null);

        // The blocking directories are deleted right after the refused shot, so only that one shot
        // fails.
        List<File> blocked = blockPhotoFiles();
        click(home.findViewById(R.id.click_layout));
        assertShotRefused();
        blocked.forEach(File::delete);
        click(home.findViewById(R.id.click_layout));
        assertTrue(home.findViewById(R.id.retake_next_layout).isShown());
        click(home.findViewById(R.id.retake));
        assertTrue(home.findViewById(R.id.click_layout).isShown());
        click(home.findViewById(R.id.click_layout));
        // The saved path must point to a non-empty file, which shows the JPEG bytes JpegCamera
        // delivered were written.
        String photo = field(current(home), "imagePath");
        assertTrue(new File(photo).length() > 0);
        click(home.findViewById(R.id.next));

        assertTrue(current(home) instanceof VisitorIdProofCaptureFragment);
        waitFor("the photo path stored", () -> call(() -> photo.equals(lastRow().getProfileImage())));
        assertTrue(photo.contains("Pictures/SecureVisitorSystem/"));
    }

    // With photos off, the same tap skips the camera screen and goes straight to ID proof capture.
    @Test
    public void withoutProfilePhotosThePictureStepGoesStraightToIdProof() throws Exception {
        start("no", "no");
        storeVisitor("Vendor", null, null);
        TakePictureFragment greeting = show(home, new TakePictureFragment());
        click(greeting.getView().findViewById(R.id.take_picture_layout));
        assertTrue(current(home) instanceof VisitorIdProofCaptureFragment);
    }

    // No shot is taken until a proof type is picked. With a type picked but the camera held by
    // another app, the capture button stays. Blocked paths then make one shot fail, and after a
    // retake the final shot is stored with type PAN Card under the public Pictures folder on
    // external storage.
    @Test
    public void idProofNeedsATypeFirstAndIsStoredWhereTheSyncUploadsIt() throws Exception {
        start("no", "no");
        storeVisitor("Vendor", null, null);
        // Set before the screen is shown, so any camera open it tries fails until the flag is
        // cleared below.
        JpegCamera.heldByAnotherApp = true;
        VisitorIdProofCaptureFragment capture = show(home, new VisitorIdProofCaptureFragment());

        click(home.findViewById(R.id.click_layout));
        assertEquals("Select id type first before capturing Photo-id.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.findViewById(R.id.click_layout).isShown());

        click(home.findViewById(R.id.pan_card));
        click(home.findViewById(R.id.click_layout));
        assertTrue(home.findViewById(R.id.click_layout).isShown());
        JpegCamera.heldByAnotherApp = false;
        List<File> blocked = blockPhotoFiles();
        click(home.findViewById(R.id.click_layout));
        assertShotRefused();
        blocked.forEach(File::delete);
        click(home.findViewById(R.id.click_layout));
        assertTrue(home.findViewById(R.id.retake_next_layout).isShown());
        click(home.findViewById(R.id.retake));
        click(home.findViewById(R.id.click_layout));
        // Read after the final shot and before next, so it names the file that must end up in the
        // row.
        File idPhoto = field(capture, "pictureFile");
        click(home.findViewById(R.id.next));

        assertTrue(current(home) instanceof VisitorWelcomeFragment);
        waitFor("the ID proof stored", () -> call(() -> idPhoto.getAbsolutePath().equals(lastRow().getScannedIdImage())));
        assertEquals("PAN Card", lastRow().getIdProofType());
        assertTrue(idPhoto.getAbsolutePath().contains("Pictures/SecureVisitorSystem/"));
        assertTrue(idPhoto.getAbsolutePath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()));
    }

    // With code checks off, the typed department and person are required in that order. Submit
    // goes straight to the slip and stores both, plus a QR string, the visit date, registration
    // type new and an unsynced state.
    @Test
    public void typedWhomToMeetIsRequiredAndTheSlipFollowsWhenNoCodeIsNeeded() throws Exception {
        start("no", "no");
        storeVisitor("Vendor", null, "/sdcard/Pictures/SecureVisitorSystem/IMG_1.jpg");
        VisitorWelcomeFragment welcome = show(home, new VisitorWelcomeFragment());
        waitFor("the greeting", () -> shows(home, "Welcome ravi"));
        EditText company = home.findViewById(R.id.company_name_edit);
        EditText person = home.findViewById(R.id.person_name_edit);

        click(welcome.getView().findViewById(R.id.submit));
        assertEquals("Please enter department/company name.", company.getError().toString());
        company.setText("Finance");
        click(welcome.getView().findViewById(R.id.submit));
        assertEquals("Please enter whom to meet.", person.getError().toString());
        person.setText("Asha Rao");
        click(welcome.getView().findViewById(R.id.submit));

        waitFor("the slip", () -> current(home) instanceof VisitorPrintSlipFragment);
        waitFor("the visit stored", () -> call(() -> "Asha Rao".equals(lastRow().getName_to_whom_meet())));
        VisitorModelClass visit = lastRow();
        assertEquals("Finance", visit.getCompany_name());
        assertNotNull(visit.getQrString());
        assertNotNull(visit.getVisitDate());
        assertEquals("new", visit.getUserRegistrationType());
        assertTrue(!visit.isSyncWithServer());
    }

    // With code checks on and EMPLOYEE_LIST_EXIST set, the typed fields give way to department and
    // person spinners filled from the stored directory. The chosen person, their department and
    // their contact number as host mobile are stored. The code screen then opens with the visit
    // still undated.
    @Test
    public void directoryChoiceGivesDepartmentPersonAndHostNumberThenTheCodeScreen() throws Exception {
        start("yes", "no");
        prefs().edit().putBoolean("EMPLOYEE_LIST_EXIST", true).apply();
        DeptCompanyModel finance = new DeptCompanyModel();
        finance.setName("Finance");
        DeptCompanyModel stores = new DeptCompanyModel();
        stores.setName("Stores");
        EmployeeModel asha = employee("Asha Rao", "Finance", "+91-9800000001");
        EmployeeModel mohan = employee("Mohan Das", "Stores", "+91-9800000002");
        EmployeeModel lata = employee("Lata Sen", "Stores", "+91-9800000003");
        onWorker(() -> db().browseDataInterfaceInstance().insertIntoDeptCompanyNameListTable(Arrays.asList(finance, stores)));
        onWorker(() -> db().browseDataInterfaceInstance().insertIntoEmployeeListTable(Arrays.asList(asha, mohan, lata)));
        storeVisitor("Vendor", null, "/sdcard/Pictures/SecureVisitorSystem/IMG_1.jpg");

        VisitorWelcomeFragment welcome = show(home, new VisitorWelcomeFragment());
        Spinner departments = home.findViewById(R.id.dept_company_spinner);
        Spinner people = home.findViewById(R.id.employee_spinner);
        // The first department, Finance, starts selected, and its single employee fills the person
        // spinner, hence a count of 1.
        waitFor("the directory", () -> departments.isShown() && people.getCount() == 1);
        departments.setSelection(1);
        idle();
        // Stores has two of the three employees, so a count of 2 shows the people were reloaded
        // for the new department. Index 1 is then the third employee inserted, whose number is
        // expected as the host mobile.
        waitFor("the people of Stores", () -> people.getCount() == 2);
        people.setSelection(1);
        click(welcome.getView().findViewById(R.id.submit));

        waitFor("the code screen", () -> current(home) instanceof EnterOtpFragment);
        waitFor("the visit stored", () -> call(() -> "Lata Sen".equals(lastRow().getName_to_whom_meet())));
        VisitorModelClass visit = lastRow();
        assertEquals("Stores", visit.getCompany_name());
        assertEquals("+91-9800000003", visit.getHostMobileNo());
        assertNull(visit.getVisitDate());
    }

    // Only name, department and contact number are set; no other employee field is read in this
    // test.
    private static EmployeeModel employee(String name, String dept, String mobile) {
        EmployeeModel employee = new EmployeeModel();
        employee.setEmp_name(name);
        employee.setEmp_dept(dept);
        employee.setEmp_contact_no(mobile);
        return employee;
    }
}
