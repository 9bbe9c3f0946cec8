/*
 * Runs the client sign-in screen: it validates the typed email and password, sends them through
 * ClientViewModel, and reacts to the responses that the view model's LiveData emits. A successful
 * login response is stored field by field in SharedPreferences, and the stored business id is then
 * used to request the employee list at once. That second response fills the department and
 * employee tables on background threads, records in EMPLOYEE_LIST_EXIST whether a list came back,
 * and moves on to VisitorHomeActivity. Both responses reach the same observer and are told apart
 * only by their apiType string. Two links open ClientSignUpActivity for sign-up or password reset.
 */
package com.app.securevisitorsystem.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.MyApplication;
import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.app.securevisitorsystem.server_connection.Response;
import com.app.securevisitorsystem.server_request.ClientLoginRequest;
import com.app.securevisitorsystem.server_request.EmployeeListRequest;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.ClientViewModel;
import com.app.securevisitorsystem.viewmodels.ViewModelFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientHomeActivity extends AppCompatActivity {
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.client_id)
    EditText clientId;
    /**
     * Shown on LOADING and dismissed on every other status, so it spans both the login call and
     * the employee-list call.
     */
    ProgressDialog progressDialog;
    /**
     * The injected fields are filled by ClientHomeActivity_MembersInjector from onCreate; they are
     * package-private so that class can assign them.
     */
    @Inject
    ApiCallInterface apiCallInterface;
    @Inject
    Gson gson;
    @Inject
    SharedPreferences preferences;
    @Inject
    ViewModelFactory viewModelFactory;

    ClientViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_home_layout);
        // Must run before any bound view is read; it also attaches the click methods below.
        ButterKnife.bind(this);
        progressDialog = Utils.getProgressDialog(this, "Please wait...");

        ((MyApplication) getApplication()).getAppComponent().doInjection(this);
        // Needs viewModelFactory, so the injection call just above has to come first;
        // ViewModelProviders keeps the same ClientViewModel for this activity across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ClientViewModel.class);
        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // the screen is at least started.
        viewModel.clientModelResponse().observe(this, response -> processResponse(response));
    }

    /**
     * Only LOADING leaves the dialog up; a LOADING that is never followed by another status keeps
     * it showing.
     */
    private void processResponse(Response response) {
        switch (response.status) {
            case LOADING:
                progressDialog.show();
                break;
            case SUCCESS:
                progressDialog.dismiss();
                renderSuccessResponse(response.apiType, response.data);
                break;
            // An error without an apiType shows a retry message, while one with any apiType moves
            // on to VisitorHomeActivity and closes this screen.
            case ERROR:
                progressDialog.dismiss();
                Utils.sop("api: response=3: " + response.error.getMessage());
                if (response.apiType == null) {
                    showSnakeBar("Something went wrong, Please try again.");
                } else {
                    startActivity(new Intent(this, VisitorHomeActivity.class));
                    finish();
                }
                break;
            default:
                progressDialog.dismiss();
                break;
        }
    }

    /**
     * A JSON-null body is ignored: it leads to no message, no stored values and no navigation.
     */
    private void renderSuccessResponse(String apiType, JsonElement data) {
        if (!data.isJsonNull()) {
            Utils.sop("api: response=: " + data.toString());
            // The match ignores case; every other apiType, null included, is handled as the login
            // response in the else branch.
            if (apiType != null && apiType.equalsIgnoreCase("visitor_settings_api/getEmployeeList")) {
                try {
                    // Gson writes the JsonElement back to text so org.json can parse it; a body
                    // that is not a JSON object throws JSONException.
                    JSONObject jsonObject = new JSONObject(gson.toJson(data));
                    // Status 3104 marks the list absent and skips parsing; any other status
                    // expects both deptList and empListByDept, and getJSONArray throws if either
                    // is missing.
                    if (jsonObject.getString("status").equalsIgnoreCase("3104")) {
                        preferences.edit().putBoolean("EMPLOYEE_LIST_EXIST", false).apply();
                    } else {
                        preferences.edit().putBoolean("EMPLOYEE_LIST_EXIST", true).apply();
                        JSONArray deptArray = jsonObject.getJSONArray("deptList");
                        JSONArray empList = jsonObject.getJSONArray("empListByDept");
                        Utils.sop("empList: length:= " + deptArray.length() + "," + empList.length());
                        List<DeptCompanyModel> deptData = new ArrayList<>();
                        for (int i = 0; i < deptArray.length(); i++) {
                            JSONObject deptObj = deptArray.getJSONObject(i);
                            DeptCompanyModel deptCompanyModel = new DeptCompanyModel();
                            // getString throws for a department without a name, which abandons the
                            // rest of the parse.
                            deptCompanyModel.setName(deptObj.getString("name").trim());
                            deptData.add(deptCompanyModel);
                        }
                        Utils.sop("employeeData: length:1= " + deptData.size());
                        // The insert runs on its own thread and its result is only logged; nothing
                        // waits for it before this screen finishes.
                        new Thread(() -> Utils.sop("employeeData: id:= " + viewModel.insertIntoDeptCompanyNameListTable(deptData).toString()
                        )).start();
                        List<EmployeeModel> employeeData = new ArrayList<>();
                        // empListByDept is an array of arrays, and every inner array is flattened
                        // into one list, so [[a, b], [c]] gives three employees.
                        for (int i = 0; i < empList.length(); i++) {
                            JSONArray allEmp = empList.getJSONArray(i);
                            for (int j = 0; j < allEmp.length(); j++) {
                                JSONObject empData = allEmp.getJSONObject(j);
                                EmployeeModel employeeModel = new EmployeeModel();
                                // optString returns an empty string for a missing key, so absent
                                // employee fields are stored as empty strings instead of failing
                                // the parse.
                                employeeModel.setEmployeeId(empData.optString("employee_id").trim());
                                employeeModel.setEmp_name(empData.optString("emp_name").trim());
                                employeeModel.setEmp_email(empData.optString("emp_email").trim());
                                employeeModel.setEmp_dept(empData.optString("emp_dept").trim());
                                employeeModel.setEmp_designation(empData.optString("emp_designation").trim());
                                employeeModel.setEmp_contact_no(empData.optString("emp_contact_no").trim());
                                employeeModel.setBuilding_name(empData.optString("building_name").trim());
                                employeeModel.setFloor(empData.optString("floor").trim());
                                employeeData.add(employeeModel);
                            }
                        }
                        new Thread(() -> Utils.sop("employeeData: length:id= " + viewModel.insertIntoEmployeeListTable(employeeData).toString() + " , " + employeeData.size())
                        ).start();
                    }
                } catch (JSONException e) {
                    // A parse failure still falls through to VisitorHomeActivity, with the list
                    // marked absent.
                    e.printStackTrace();
                    preferences.edit().putBoolean("EMPLOYEE_LIST_EXIST", false).apply();
                }
                // Reached whatever the status or the parse outcome, so any non-null employee-list
                // response leaves this screen.
                startActivity(new Intent(this, VisitorHomeActivity.class));
                finish();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(data));
                    // Status 3200 stores the session, 3300 shows the server's msg text, and any
                    // other status shows a generic toast.
                    if (jsonObject.getString("status").equalsIgnoreCase("3200")) {
                        // Each key gets its own edit and apply, and getString or getInt throws on
                        // a missing key, so a failure part-way leaves the keys written before it
                        // in place.
                        preferences.edit().putString("business_id", jsonObject.getString("business_id")).apply();
                        // country_code and mobile use optString, so missing values are stored as
                        // empty strings instead of aborting.
                        preferences.edit().putString("country_code", jsonObject.optString("country_code")).apply();
                        preferences.edit().putString("CLIENT_MOBILE_NO", jsonObject.optString("mobile")).apply();
                        preferences.edit().putString("client_login_id", jsonObject.getString("user_id")).apply();
                        preferences.edit().putInt("branch_id", jsonObject.getInt("branch_id")).apply();
                        preferences.edit().putString("api_key", jsonObject.getString("api_key")).apply();
                        preferences.edit().putString("client_name", jsonObject.getString("user_name")).apply();
                        preferences.edit().putString("profile_img_upload_status", jsonObject.getString("profile_img_upload_status")).apply();

                        preferences.edit().putString("otp_send_status", jsonObject.getString("otp_send_status")).apply();
                        // The override pass is stored only when otp_send_status is "yes" in any
                        // case and the key is present; otherwise any value saved earlier is left
                        // as it was.
                        if (jsonObject.getString("otp_send_status").equalsIgnoreCase("yes") && jsonObject.has("otp_over_ridden_pass")) {
                            preferences.edit().putString("otp_over_ridden_pass", jsonObject.getString("otp_over_ridden_pass")).apply();
                        }

                        // visitor types are stored as a single colon-separated string
                        StringBuilder stringBuilder = new StringBuilder();
                        // For example ["A", "B", "C"] becomes "A:B:C", while an empty array or a
                        // non-array value stores an empty string; get throws if the key is absent.
                        if (jsonObject.get("visitor_type") instanceof JSONArray) {
                            JSONArray array = jsonObject.getJSONArray("visitor_type");
                            for (int i = 0; i < array.length(); i++) {
                                if (i != array.length() - 1) {
                                    stringBuilder.append(array.get(i));
                                    stringBuilder.append(":");
                                } else {
                                    stringBuilder.append(array.get(i));
                                }
                            }
                        }
                        preferences.edit().putString("visitor_meeting_purpose_type", stringBuilder.toString()).apply();
                        // apply updates the in-memory preferences at once, so the business_id
                        // written above is already visible here.
                        EmployeeListRequest employeeListRequest = new EmployeeListRequest(preferences.getString("business_id", ""));
                        // Its response comes back through processResponse and is matched by the
                        // getEmployeeList apiType above.
                        viewModel.hitEmployeeListApi(employeeListRequest);
                    } else if (jsonObject.getString("status").equalsIgnoreCase("3300")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A missing or mistyped field in the login body ends here with a snackbar and
                    // no navigation.
                    Utils.sop("api: response=2: " + e.getMessage());
                    showSnakeBar("Something went wrong, Please try again.");
                }
            }
        }
    }

    public void showSnakeBar(String msg) {
        // Anchored to the activity's content view, so it appears over whatever layout is showing.
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.sign_in)
    void signInClicked() {
        // Nothing is sent unless validation passes and a network connection is reported.
        if (isValid()) {
            Utils.hideSoftKeyboard(this);
            if (!Utils.isNetworkConnected(this)) {
                showSnakeBar("No network connection.");
            } else {
                ClientLoginRequest clientLoginRequest = new ClientLoginRequest(email.getText().toString(), password.getText().toString());
                Utils.sop("api: request: " + clientLoginRequest);
                viewModel.hitClientLoginApi(clientLoginRequest);
            }
        }
    }

    @OnClick(R.id.parent)
    void onParentClicked() {
        Utils.hideSoftKeyboard(this);
    }


    /**
     * Checks stop at the first failure and set an error on that field only; an empty email
     * together with an empty password flags just the email, and a password of only spaces counts
     * as empty.
     */
    private boolean isValid() {
        if (email.getText().toString().trim().isEmpty()) {
            email.setError("Please enter email-id.");
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
            email.setError("Please enter valid email-id.");
            return false;
        } else if (password.getText().toString().trim().isEmpty()) {
            password.setError("Please enter password.");
            return false;
        } else {
            return true;
        }
    }


    @OnClick(R.id.forgot_pswrd)
    void forgotPasswordClicked() {
        // The "for" extra selects the page that ClientSignUpActivity loads; see its pageUrl.
        startActivity(new Intent(this, ClientSignUpActivity.class).putExtra("for", "forgotPassword"));
    }

    @OnClick(R.id.signup)
    void signUpClicked() {
        startActivity(new Intent(this, ClientSignUpActivity.class).putExtra("for", "SignUp"));
    }
}
