/*
 * Runs the welcome step of a visit. The activity-scoped VisitorViewModel streams the last inserted
 * visitor record into modelClass. submit() copies the chosen host onto that record, keeps it as
 * visit and saves it on a background thread. Registration then takes one of two calls: the
 * combined upload-and-register call when the ID scan is a local file, the plain registration call
 * otherwise, while storeUploadedFileNames writes back whatever file names the image-response
 * LiveData reports. The offline branch and processResponse both end in moveOn, which picks the
 * next fragment from the otp_send_status preference.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.server_connection.Response;
import com.app.securevisitorsystem.server_request.VisitorRegWithAllDetailsRequest;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.NetworkBroadcast;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Welcome page: greets the visitor of the last inserted record and asks whom they meet, from the
 * downloaded directory when there is one, typed otherwise. The choice, a new QR string and, when
 * no code is needed, the visit date are stored on that record. Online the visit is registered at
 * once (local photos uploaded first); a visit that is not accepted stays unsynced for
 * NetworkBroadcast. Then the code screen or the slip opens.
 */
public class VisitorWelcomeFragment extends Fragment {
    /** Local photo files sit in this folder; anything else is a file name on the server. */
    private static final String LOCAL_IMAGE_FOLDER = "Pictures/SecureVisitorSystem/";

    @BindView(R.id.welcome_text)
    TextView welcomeText;
    @BindView(R.id.directory_layout)
    LinearLayout directoryLayout;
    @BindView(R.id.typed_layout)
    LinearLayout typedLayout;
    @BindView(R.id.dept_company_spinner)
    Spinner deptCompanySpinner;
    @BindView(R.id.employee_spinner)
    Spinner employeeSpinner;
    @BindView(R.id.company_name_edit)
    EditText companyNameEdit;
    @BindView(R.id.person_name_edit)
    EditText personNameEdit;

    /**
     * Set in onCreate by casting the host, so this fragment only works inside VisitorHomeActivity;
     * any other host throws ClassCastException.
     */
    private VisitorHomeActivity visitorHomeActivity;
    private VisitorViewModel visitorViewModel;
    private ProgressDialog progressDialog;
    /**
     * Replaced on every emission of the last-record LiveData and may be null until the first one
     * arrives; submit() refuses to run while it is null.
     */
    private VisitorModelClass modelClass;
    /** The record being registered, fixed when submit is accepted. */
    private VisitorModelClass visit;
    /**
     * True only after loadDirectory finds at least one department; submit() reads the spinners
     * when true and the two text fields when false.
     */
    private boolean useDirectory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visitor_welcome_screen, container, false);
        ButterKnife.bind(this, view);
        // Both enableViews and the progress dialog use the activity as their context, so they need
        // the host captured in onCreate.
        visitorHomeActivity.enableViews(true);
        progressDialog = Utils.getProgressDialog(visitorHomeActivity, "Please wait...");

        // Scoped to the activity rather than the fragment, so the following code screen and slip
        // fragments reach the same ViewModel instance and the same LiveData.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so returning from the back stack does not stack a second set of them.
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(getViewLifecycleOwner(), record -> {
            modelClass = record;
            if (record != null && record.getFirst_name() != null) {
                welcomeText.setText("Welcome " + record.getFirst_name());
            }
        });
        visitorViewModel.getImageResponseLiveData().observe(getViewLifecycleOwner(), this::storeUploadedFileNames);
        visitorViewModel.getWelcomePageApiResponseLiveData().observe(getViewLifecycleOwner(), this::processResponse);

        // The flag decides whether the directory is even tried; without it the typed fields stay
        // and useDirectory stays false.
        if (visitorHomeActivity.preferences.getBoolean("EMPLOYEE_LIST_EXIST", false)) {
            loadDirectory();
        }
        return view;
    }

    /**
     * Shows the department/company list and its people in place of the typed fields, once the
     * table has rows.
     */
    private void loadDirectory() {
        // The table read runs on a plain thread and the view work is posted to the main looper,
        // because views may only be touched on the main thread.
        new Thread(() -> {
            List<DeptCompanyModel> departments = visitorViewModel.getDeptCompanyModelListFromTable();
            new Handler(Looper.getMainLooper()).post(() -> {
                // An empty table leaves the typed layout in place. isAdded() skips the view
                // changes if the fragment left its activity while the query ran.
                if (departments.isEmpty() || !isAdded()) {
                    return;
                }
                useDirectory = true;
                directoryLayout.setVisibility(View.VISIBLE);
                typedLayout.setVisibility(View.GONE);
                deptCompanySpinner.setAdapter(new ArrayAdapter<>(visitorHomeActivity, android.R.layout.simple_spinner_dropdown_item, departments));
                deptCompanySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        loadEmployees(departments.get(position).getName());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Fills the person list for the first department at once, so the employee spinner
                // is never empty while the department spinner shows an entry.
                loadEmployees(departments.get(0).getName());
            });
        }).start();
    }

    private void loadEmployees(String deptOrCompanyName) {
        new Thread(() -> {
            List<EmployeeModel> employees = visitorViewModel.getEmployeeListByDeptOrCompanyName(deptOrCompanyName);
            new Handler(Looper.getMainLooper()).post(() -> {
                // The same guard as in loadDirectory: a result that arrives after the fragment has
                // been detached is dropped.
                if (isAdded()) {
                    employeeSpinner.setAdapter(new ArrayAdapter<>(visitorHomeActivity, android.R.layout.simple_spinner_dropdown_item, employees));
                }
            });
        }).start();
    }

    @OnClick(R.id.submit)
    void submit() {
        // No record has been delivered yet, so there is nothing to attach the host to and the tap
        // is ignored.
        if (modelClass == null) {
            return;
        }
        String companyName;
        String personName;
        // Only a directory entry carries a phone number; typed entries leave it null on the
        // record.
        String hostMobileNo = null;
        if (useDirectory) {
            DeptCompanyModel department = (DeptCompanyModel) deptCompanySpinner.getSelectedItem();
            EmployeeModel employee = (EmployeeModel) employeeSpinner.getSelectedItem();
            if (department == null || employee == null) {
                Utils.toastShort(visitorHomeActivity, "Please choose whom to meet.");
                return;
            }
            companyName = department.getName();
            personName = employee.getEmp_name();
            hostMobileNo = employee.getEmp_contact_no();
        } else {
            companyName = companyNameEdit.getText().toString().trim();
            personName = personNameEdit.getText().toString().trim();
            if (companyName.isEmpty()) {
                companyNameEdit.setError("Please enter department/company name.");
                return;
            }
            if (personName.isEmpty()) {
                personNameEdit.setError("Please enter whom to meet.");
                return;
            }
        }
        Utils.hideSoftKeyboard(visitorHomeActivity);

        // From here on visit and modelClass are the same object, so every later write to visit
        // also changes what modelClass refers to.
        visit = modelClass;
        visit.setCompany_name(companyName);
        visit.setName_to_whom_meet(personName);
        visit.setHostMobileNo(hostMobileNo);
        // A fresh random UUID on each submit, so a second submit on the same record replaces the
        // earlier QR string.
        visit.setQrString(UUID.randomUUID().toString());
        Bundle arguments = getArguments();
        // The "alreadyRegistered" argument, compared without case, gives "existing" for "yes"; a
        // missing bundle, a missing key or any other value gives "new".
        visit.setUserRegistrationType(arguments != null && "yes".equalsIgnoreCase(arguments.getString("alreadyRegistered")) ? "existing" : "new");
        // The visit date is stamped here only when no code step follows; with the code step the
        // date is left as it was.
        if (!otpNeeded()) {
            visit.setVisitDate(new Date());
        }
        // The thread captures this local rather than the field, so it writes the object that is
        // current now even if visit is reassigned before the thread runs.
        VisitorModelClass record = visit;
        new Thread(() -> visitorViewModel.updateVisitorTable(record)).start();

        // Offline, the record is saved but not registered, and the flow continues at once without
        // a progress dialog.
        if (!Utils.isNetworkConnected(visitorHomeActivity)) {
            moveOn();
            return;
        }
        VisitorRegWithAllDetailsRequest request = NetworkBroadcast.createVisitorDetailRequestObject(visitorHomeActivity.preferences, visit);
        // Example: a path containing "Pictures/SecureVisitorSystem/" is a photo on the device and
        // is uploaded first, while a bare name such as "id_12.jpg" already lives on the server.
        // The profile photo goes up only when it is local, and null is passed in its place
        // otherwise.
        if (isLocal(visit.getScannedIdImage())) {
            File profileImage = isLocal(visit.getProfileImage()) ? new File(visit.getProfileImage()) : null;
            visitorViewModel.hitImageUploadAndVisitorRegistrationApiInaRow(visitorHomeActivity.preferences.getString("api_key", ""),
                    profileImage, new File(visit.getScannedIdImage()), request);
        } else {
            visitorViewModel.hitVisitorRegistrationApiWithAllDetails(request);
        }
    }

    /**
     * A null path counts as not local, so a record without a scanned ID image takes the plain
     * registration call.
     */
    private static boolean isLocal(String path) {
        return path != null && path.contains(LOCAL_IMAGE_FOLDER);
    }

    private boolean otpNeeded() {
        // A missing preference reads as "", which is not "yes", so the default is no code step.
        return visitorHomeActivity.preferences.getString("otp_send_status", "").equalsIgnoreCase("yes");
    }

    /**
     * The photos are on the server now: the record keeps the server's file names, as
     * NetworkBroadcast does after its own upload.
     */
    private void storeUploadedFileNames(VisitorRegWithAllDetailsRequest uploaded) {
        // An empty name from the server becomes null on the record; the ID image name is stored as
        // given.
        visit.setProfileImage(uploaded.getVisitorProfileImg().isEmpty() ? null : uploaded.getVisitorProfileImg());
        visit.setScannedIdImage(uploaded.getVisitorPhotoId());
        VisitorModelClass record = visit;
        new Thread(() -> visitorViewModel.updateVisitorTable(record)).start();
    }

    /**
     * Shows the progress dialog while loading and dismisses it on every other status before moving
     * on.
     */
    private void processResponse(Response response) {
        switch (response.status) {
            case LOADING:
                progressDialog.show();
                break;
            case SUCCESS:
                progressDialog.dismiss();
                try {
                    // The response body is turned back into JSON text through Gson so its "status"
                    // field can be read. Only "3200", compared as a string without case, marks the
                    // record as synced; any other value leaves it unsynced and still moves on.
                    if (new JSONObject(visitorHomeActivity.gson.toJson(response.data)).getString("status").equalsIgnoreCase("3200")) {
                        visit.setSyncWithServer(true);
                        VisitorModelClass record = visit;
                        new Thread(() -> visitorViewModel.updateVisitorTable(record)).start();
                    }
                } catch (JSONException e) {
                    // A body with no "status" field lands here and is only logged, so the record
                    // stays unsynced.
                    Utils.sop("api: welcome page: " + e.getMessage());
                }
                moveOn();
                break;
            default:
                // Not registered now: the record stays unsynced and NetworkBroadcast sends it later.
                progressDialog.dismiss();
                moveOn();
                break;
        }
    }

    private void moveOn() {
        FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so going back slides this
        // page in from the left.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Both branches add to the back stack, so the Back key returns to this page. The slip gets
        // the tag "PrintScreen" so it can be found by tag.
        if (otpNeeded()) {
            transaction.replace(R.id.container, new EnterOtpFragment())
                    .addToBackStack(EnterOtpFragment.class.getName()).commit();
        } else {
            transaction.replace(R.id.container, new VisitorPrintSlipFragment(), "PrintScreen")
                    .addToBackStack(VisitorPrintSlipFragment.class.getName()).commit();
        }
    }
}
