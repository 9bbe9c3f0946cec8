/*
 * Collects a visitor's country code and mobile number and decides where the visitor goes next.
 * submit first searches the local visitor table, on a background thread, for a past completed
 * visit by that number. If one is found, it copies that record as a new visit and opens the
 * welcome screen. If none is found and the device is offline, it stores a number-only record and
 * opens registration. Otherwise it asks the server through the activity-scoped VisitorViewModel,
 * whose LiveData, observed in onCreateView, feeds processResponse and renderSuccessResponse; those
 * register, greet or toast according to a status code. Each path that moves on saves the combined
 * number under the MobileNumber preference.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.server_connection.Response;
import com.app.securevisitorsystem.server_request.CheckVisitorExistenceRequest;
import com.app.securevisitorsystem.ui.CountryListActivity;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorHomeFragment extends Fragment {

    /**
     * Created in onCreateView, then shown or dismissed as the existence check reports loading,
     * success or error.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.mobile_number)
    EditText mobileNumber;


    private VisitorHomeActivity visitorHomeActivity;
    private VisitorViewModel visitorViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to VisitorHomeActivity, whose preferences, gson and fragment
        // manager are used throughout.
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobile_number_screen, container, false);
        // Binding must come before any use of countryCode or mobileNumber below.
        ButterKnife.bind(this, view);

        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);

        progressDialog = Utils.getProgressDialog(visitorHomeActivity, "Please wait...");

        // The number is cleared each time the view is created, so coming back via Back shows an
        // empty field.
        mobileNumber.setText("");
        String code = visitorHomeActivity.preferences.getString("country_code", "");
        // Prefixes the stored code with "+": a stored "44" shows as "+44". With no stored code the
        // field shows just "+", which is not empty after trim, so submit's country-code check
        // passes.
        countryCode.setText("+".concat(code));
        // The observer is tied to the view lifecycle, so responses reach processResponse only
        // while this screen's view exists.
        visitorViewModel.getCheckUserExistenceResponseLiveData().observe(getViewLifecycleOwner(), this::processResponse);

        visitorHomeActivity.enableViews(false);

        return view;
    }

    private void processResponse(Response response) {
        // LOADING shows the dialog. SUCCESS and ERROR dismiss it before handling, and any other
        // status only dismisses it.
        switch (response.status) {
            case LOADING:
                progressDialog.show();
                break;
            case SUCCESS:
                progressDialog.dismiss();
                renderSuccessResponse(response.data);
                break;
            case ERROR:
                progressDialog.dismiss();
                showSnakeBar("Something went wrong, Please try again.");
                break;
            default:
                progressDialog.dismiss();
                break;
        }
    }

    private void showSnakeBar(String msg) {
        Snackbar.make(visitorHomeActivity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    private void renderSuccessResponse(JsonElement data) {


        // A null body and a JSON null body get the same toast, and neither saves nor navigates.
        if (data == null) {
            Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
        } else if (data.isJsonNull()) {
            Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();

        } else {

            try {
                // Rebuilt from the current fields in the same form submit uses: "+44" and
                // "7700900123" give "+44-7700900123".
                String mobileNumberWithCode = countryCode.getText().toString() + "-" + mobileNumber.getText().toString();
                // Round-trips the Gson tree through a JSON string so the org.json getters can be
                // used. getString throws JSONException for a missing key, which is caught below.
                JSONObject jsonObject = new JSONObject(visitorHomeActivity.gson.toJson(data));
                // Android's getString coerces non-string values, so a numeric status 3104 still
                // matches the string case "3104".
                String status = jsonObject.getString("status");

                switch (status) {

                    // server only returns a message to show
                    case "3105":
                        // A missing msg key throws here and ends in the error snackbar instead of
                        // a toast.
                        Toast.makeText(visitorHomeActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        break;

                    // visitor unknown to the server: start registration
                    case "3104":
                        // At this point the record holds only the mobile number.
                        VisitorModelClass modelClass = new VisitorModelClass();
                        modelClass.setMobile_number(mobileNumberWithCode);
                        // The insert runs on its own thread, and navigation below does not wait
                        // for it.
                        new Thread(() -> {
                            visitorViewModel.addIntoVisitorTable(modelClass);
                        }).start();

                        mobileNumber.setText("");
                        // Later screens read the number from this preference.
                        visitorHomeActivity.preferences.edit().putString("MobileNumber", mobileNumberWithCode).apply();

                        FragmentTransaction registrationTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                        registrationTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        registrationTransaction.replace(R.id.container, new VisitorRegistrationFragment())
                                .addToBackStack(VisitorRegistrationFragment.class.getName())
                                .commit();
                        break;

                    // visitor known to the server: store the returned details locally
                    case "3103":
                        VisitorModelClass knownVisitor = new VisitorModelClass();
                        knownVisitor.setMobile_number(mobileNumberWithCode);
                        // getString throws if any of these keys is absent. That abandons the whole
                        // case, so nothing is saved, no navigation happens and the error snackbar
                        // shows.
                        knownVisitor.setFirst_name(jsonObject.getString("visitor_first_name"));
                        knownVisitor.setLast_name(jsonObject.getString("visitor_last_name"));
                        knownVisitor.setEmail(jsonObject.getString("visitor_email"));
                        knownVisitor.setCompany_org_name(jsonObject.getString("visitor_organization"));
                        knownVisitor.setPurposeToMeet(jsonObject.getString("visitor_type"));
                        // isNull is true for a missing key as well as a JSON null, and both leave
                        // the image fields null. Otherwise the same server value fills both the
                        // local path and the image.
                        if (jsonObject.isNull("visitor_profile_img")) {
                            knownVisitor.setProfileImageLocalPath(null);
                            knownVisitor.setProfileImage(null);
                        } else {
                            knownVisitor.setProfileImageLocalPath(jsonObject.optString("visitor_profile_img"));
                            knownVisitor.setProfileImage(jsonObject.optString("visitor_profile_img"));
                        }
                        // optString returns "" rather than throwing when these keys are absent.
                        knownVisitor.setScannedIdImage(jsonObject.optString("visitor_photo_id"));

                        knownVisitor.setIdProofType(jsonObject.optString("visitor_photo_id_type"));

                        // With company and host name null, this row is skipped by submit's local
                        // search for a completed visit.
                        knownVisitor.setCompany_name(null);
                        knownVisitor.setName_to_whom_meet(null);
                        knownVisitor.setQrString(null);

                        new Thread(() -> {
                            visitorViewModel.addIntoVisitorTable(knownVisitor);
                        }).start();

                        VisitorWelcomeFragment fragment = new VisitorWelcomeFragment();
                        Bundle bundle = new Bundle();
                        // isOnlineDetail is set only on this server path. The local-record path in
                        // submit passes only alreadyRegistered.
                        bundle.putString("alreadyRegistered", "yes");
                        bundle.putString("isOnlineDetail", "yes");
                        fragment.setArguments(bundle);
                        visitorHomeActivity.preferences.edit().putString("MobileNumber", mobileNumberWithCode).apply();
                        mobileNumber.setText("");
                        FragmentTransaction welcomeTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                        welcomeTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        welcomeTransaction.replace(R.id.container, fragment)
                                .addToBackStack(VisitorWelcomeFragment.class.getName())
                                .commit();

                        break;


                    // Any status other than the three handled above gets the generic toast.
                    default:
                        Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();

                }


            } catch (JSONException e) {
                // Only the exception message is printed; the user sees the generic snackbar.
                System.out.println("e: " + e.getMessage());
                showSnakeBar("Something went wrong, Please try again.");
            }
        }
    }


    @OnClick(R.id.submit)
    void submit() {

        // The country code is checked before the number. Only the first failing check is reported,
        // and nothing is searched or sent.
        if (countryCode.getText().toString().trim().isEmpty())
            Utils.toastShort(visitorHomeActivity, "Please select country code.");
        else if (mobileNumber.getText().toString().trim().isEmpty())
            mobileNumber.setError("Please enter mobile number.");
        else {

            String mobileNumberWithCode = countryCode.getText().toString() + "-" +
                    mobileNumber.getText().toString();

            Utils.hideSoftKeyboard(visitorHomeActivity);

            // The local lookup and every branch below run on this background thread; the branch
            // taken decides what is saved and which screen opens.
            new Thread(() -> {
                List<VisitorModelClass> readWithMobileNumber = visitorViewModel.getRecordListMatchedWithMobileNo(mobileNumberWithCode);

                // latest local record of this number that already has a completed visit
                VisitorModelClass modelClass = null;
                // Scans from the end, so the last record in list order that has both host name and
                // company set wins. Records with either one null are skipped.
                for (int x = readWithMobileNumber.size() - 1; x >= 0; x--) {
                    if (readWithMobileNumber.get(x).getName_to_whom_meet() != null && readWithMobileNumber.get(x).getCompany_name() != null) {
                        modelClass = readWithMobileNumber.get(x);
                        break;
                    }

                }


                if (modelClass != null) {
                    // Reuses the old record as a new row: with a last row id of 7 the copy gets id
                    // 8, and its visit-specific fields are cleared before the insert.
                    modelClass.setId(visitorViewModel.getLastRowId() + 1);
                    modelClass.setCompany_name(null);
                    modelClass.setName_to_whom_meet(null);
                    modelClass.setQrString(null);
                    visitorViewModel.addIntoVisitorTable(modelClass);
                    Utils.sop("modelClass:homeFrag: " + modelClass.toString());
                    VisitorWelcomeFragment fragment = new VisitorWelcomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("alreadyRegistered", "yes");
                    fragment.setArguments(bundle);
                    visitorHomeActivity.preferences.edit().putString("MobileNumber", mobileNumberWithCode).apply();

                    // setText touches a view and the transaction changes the screen, so both are
                    // posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> mobileNumber.setText(""));
                    new Handler(Looper.getMainLooper()).post(() -> {
                        FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.container, fragment)
                                .addToBackStack(VisitorWelcomeFragment.class.getName())
                                .commit();
                    });

                } else if (!Utils.isNetworkConnected(visitorHomeActivity)) {

                    // Offline with no past visit, registration starts locally with a number-only
                    // record, without asking the server.
                    VisitorModelClass newVisitor = new VisitorModelClass();
                    newVisitor.setMobile_number(mobileNumberWithCode);
                    Utils.sop("modelClass:homeFrag:newUser= " + newVisitor.toString());
                    new Handler(Looper.getMainLooper()).post(() -> mobileNumber.setText(""));
                    visitorViewModel.addIntoVisitorTable(newVisitor);
                    visitorHomeActivity.preferences.edit().putString("MobileNumber", mobileNumberWithCode).apply();

                    new Handler(Looper.getMainLooper()).post(() -> {
                        FragmentTransaction registrationTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                        registrationTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        registrationTransaction.replace(R.id.container, new VisitorRegistrationFragment())
                                .addToBackStack(VisitorRegistrationFragment.class.getName())
                                .commit();
                    });


                } else {

                    // Sends the stored api_key with the number. The result does not come back
                    // here; it arrives through the LiveData observed in onCreateView.
                    String apiKey = visitorHomeActivity.preferences.getString("api_key", "");
                    CheckVisitorExistenceRequest request = new CheckVisitorExistenceRequest(apiKey, mobileNumberWithCode);
                    Utils.sop("api: request " + request.toString());
                    visitorViewModel.hitCheckUserExistenceApi(request);
                }

            }).start();
        }
    }

    @OnClick(R.id.mobile_parent)
    void onParentClicked() {
        // Tapping the mobile_parent view only hides the keyboard.
        Utils.hideSoftKeyboard(visitorHomeActivity);
    }

    @OnClick(R.id.country_code)
    void selectCountryCode() {
        Utils.hideSoftKeyboard(visitorHomeActivity);
        // Request code 101 is what onActivityResult checks to recognise this pick.
        startActivityForResult(new Intent(visitorHomeActivity, CountryListActivity.class), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 changes the field; a cancelled pick keeps the current
        // code.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code");
            countryCode.setText(code);
        }
    }
}
