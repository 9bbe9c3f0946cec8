/*
 * Verifies the visitor's phone number by one-time code before the visit is confirmed. onCreateView
 * reads the stored mobile number and asks Firebase PhoneAuthProvider to send a code, with results
 * coming back through mCallbacks; a 60-second countdown then reveals the resend controls. A code,
 * whether verified automatically or typed into the six-digit Pinview, becomes a
 * PhoneAuthCredential for verifyOtp, which signs in, refreshes the ID token, stamps the visit date
 * on the last inserted visitor record and opens the print-slip screen. Every failure path ends in
 * enableResendAndResetTimer, and the skip dialog reaches the print-slip screen with a password
 * instead.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.VisitorModelClass;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;
import com.goodiebag.pinview.Pinview;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the Pinview listener in onCreateView, so onDataEntered runs as digits are
 * entered.
 */
public class EnterOtpFragment extends Fragment implements Pinview.PinViewEventListener {

    @BindView(R.id.pinview)
    Pinview pinview;
    @BindView(R.id.enter_otp_text)
    TextView otpTitleText;
    @BindView(R.id.timer)
    TextView timer;
    /**
     * Root of the inflated layout; the timers and enableResendAndResetTimer look up resend_layout
     * through it because that view has no bound field.
     */
    View view;

    /**
     * initTimer counts the first 60 seconds and smsTimer counts the 45 seconds after each resend;
     * both write to the same timer text.
     */
    private CountDownTimer initTimer, smsTimer;
    /**
     * mVerificationId stays empty until onCodeSent stores the id Firebase returns, and manual
     * entry passes it to getCredential as is.
     */
    private String mVerificationId = "", phoneNumber = "";
    private FirebaseAuth mAuth;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private ProgressDialog progressDialog;
    /**
     * Host activity, cast in onCreate; it supplies the preferences, the ViewModel scope and the
     * fragment manager used for navigation.
     */
    private VisitorHomeActivity visitorHomeActivity;
    private VisitorViewModel visitorViewModel;
    /**
     * Latest value of the last inserted visitor record; verifyOtp and the skip dialog set its
     * visit date and write it back through the ViewModel.
     */
    private VisitorModelClass modelClass;
    /**
     * Set by onCodeSent and handed to verifyPhoneNumber on resend; it is null until a code has
     * been sent.
     */
    private PhoneAuthProvider.ForceResendingToken resendingToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.otp_screen, container, false);
        ButterKnife.bind(this, view);
        timer.setText("00:00");
        progressDialog = Utils.getProgressDialog(visitorHomeActivity, "Please wait...");
        // Removes dashes from the stored number, so "12-34-56" becomes "123456"; a missing key
        // yields an empty string.
        phoneNumber = visitorHomeActivity.preferences.getString("MobileNumber", "").replace("-", "");
        // Scoped to the activity, so this fragment shares one VisitorViewModel and one
        // last-inserted record with the activity's other fragments.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        // Observed with the fragment itself as lifecycle owner, not its view lifecycle.
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(this, new Observer<VisitorModelClass>() {
            @Override
            public void onChanged(VisitorModelClass visitorModelClass) {
                modelClass = visitorModelClass;
            }
        });
        // The string resource and the number are joined with no separator between them.
        otpTitleText.setText(String.format("%s%s", getString(R.string.Please_enter_OTP_sent), phoneNumber));
        pinview.setPinViewEventListener(this);
        mAuth = FirebaseAuth.getInstance();
        initFireBaseCallbacks();
        // The 60-second timeout here matches initTimer's 60000 ms, and every outcome of this
        // request arrives in mCallbacks.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, visitorHomeActivity, mCallbacks);
        initTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The minutes part is fixed at "00", so only values under a minute read correctly;
                // 9500 ms left gives 9 seconds, padded to "00:09".
                int seconds = (int) (millisUntilFinished / 1000);
                String timeText = "00:" + ((seconds >= 0 && seconds < 10) ? "0" + seconds : String.valueOf(seconds));
                timer.setText(timeText);
            }

            public void onFinish() {
                // Once the first countdown ends, the resend controls become visible.
                view.findViewById(R.id.resend_layout).setVisibility(View.VISIBLE);
                timer.setText("00:00");
            }
        };
        initTimer.start();

        // Same 45 s as the timeout passed to verifyPhoneNumber in resendClicked, which starts it.
        smsTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                String timeText = "00:" + ((seconds >= 0 && seconds < 10) ? "0" + seconds : String.valueOf(seconds));
                timer.setText(timeText);
            }

            public void onFinish() {
                timer.setText("00:00");
                view.findViewById(R.id.resend_layout).setVisibility(View.VISIBLE);
            }
        };
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both timers are cancelled so that later ticks do not write to the views of a destroyed
        // layout.
        if (smsTimer != null)
            smsTimer.cancel();
        if (initTimer != null)
            initTimer.cancel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Utils.hideSoftKeyboard(visitorHomeActivity);
    }

    /**
     * Stops any running countdown, zeroes the display and shows the resend controls so the user
     * can request a new code. initTimer is set to null, but smsTimer is kept because resendClicked
     * only restarts it when it is non-null.
     */
    private void enableResendAndResetTimer() {
        if (smsTimer != null)
            smsTimer.cancel();
        if (initTimer != null) {
            initTimer.cancel();
            initTimer = null;
        }
        timer.setText("00:00");
        view.findViewById(R.id.resend_layout).setVisibility(View.VISIBLE);
    }

    private void initFireBaseCallbacks() {
        // Passed to verifyPhoneNumber for the first code in onCreateView and on each resend.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Utils.sop("OTPVerification= onVerificationCompleted=" + credential.toString());
                // Waits 500 ms, then shows the progress dialog if it is hidden and signs in with
                // the credential Firebase supplied; the user does not type anything on this path.
                new Handler().postDelayed(() -> {
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                    verifyOtp(credential);
                }, 500);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Utils.sop("OTPVerification= onVerificationFailed=" + e.getMessage() + "," + e.toString());
                // Only these two exception types show a toast; any other failure goes straight to
                // the resend state without a message.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(getActivity(), "Invalid request, please try again.", Toast.LENGTH_SHORT).show();
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Toast.makeText(getActivity(), "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                }
                enableResendAndResetTimer();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Utils.sop("OTPVerification= onCodeSent=" + verificationId + ",\n" + token.toString());
                Toast.makeText(visitorHomeActivity, "Verification code sent to registered number.", Toast.LENGTH_SHORT).show();
                // The stored id is what submitBtnClicked and onDataEntered combine with the typed
                // code; the token is reused on resend.
                mVerificationId = verificationId;
                resendingToken = token;
            }
        };
    }

    @OnClick(R.id.resend)
    void resendClicked() {
        // A resend uses a 45-second timeout and the token from the last onCodeSent, which is null
        // if no code was sent yet.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 45,
                TimeUnit.SECONDS, visitorHomeActivity, mCallbacks, resendingToken);
        // smsTimer exists once onCreateView has run, so this hides the resend controls and
        // restarts the 45-second countdown from zero.
        if (smsTimer != null) {
            smsTimer.cancel();
            view.findViewById(R.id.resend_layout).setVisibility(View.GONE);
            timer.setText("00:00");
            smsTimer.start();
        }
    }

    @OnClick(R.id.skip)
    void skipClicked() {
        Utils.hideSoftKeyboard(visitorHomeActivity);
        final Dialog dialog = new Dialog(visitorHomeActivity);
        // With cancelling disabled, the dialog closes only through the cancel button or a correct
        // password.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.client_password_dialog);
        // Before Lollipop, the platform title divider is looked up by resource name and coloured
        // transparent.
        if (Utils.androidVersion() < Build.VERSION_CODES.LOLLIPOP) {
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(visitorHomeActivity.getResources().getColor(R.color.colorTransparent));
        }
        // Gives the dialog a transparent window background and makes it span the full screen
        // width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        final EditText clientPassword = dialog.findViewById(R.id.client_password);
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            Utils.hideSoftKeyboard(visitorHomeActivity);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.submit).setOnClickListener(view -> {
            Utils.hideSoftKeyboard(visitorHomeActivity);
            // The emptiness check trims the input, but the comparison below uses the untrimmed
            // text, so surrounding spaces make a match fail.
            if (TextUtils.isEmpty(clientPassword.getText().toString().trim())) {
                clientPassword.setError("Enter Password to proceed.");
            } else {
                // The entry is compared, ignoring case, with the "otp_over_ridden_pass"
                // preference.
                if (clientPassword.getText().toString().equalsIgnoreCase(visitorHomeActivity.preferences.getString("otp_over_ridden_pass", ""))) {
                    Utils.hideSoftKeyboard(visitorHomeActivity);
                    modelClass.setVisitDate(new Date());
                    // The record is saved on its own thread, and the navigation posted 100 ms
                    // later does not wait for that save to finish.
                    new Thread(() -> visitorViewModel.updateVisitorTable(modelClass)).start();

                    new Handler().postDelayed(() -> {
                        VisitorPrintSlipFragment fragment = new VisitorPrintSlipFragment();
                        FragmentTransaction fragmentTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        fragmentTransaction.replace(R.id.container, fragment, "PrintScreen")
                                .addToBackStack(VisitorPrintSlipFragment.class.getName()).commit();
                    }, 100);
                    dialog.dismiss();
                } else {
                    // A wrong password clears the field and shows an error, and the dialog stays
                    // open.
                    clientPassword.setText("");
                    clientPassword.setError("Enter correct password.");
                }
            }
        });
        dialog.show();
    }

    // Verifies the entered OTP.
    @OnClick(R.id.submit)
    void submitBtnClicked() {
        // Spaces are stripped before counting, so only six non-space characters pass; the
        // credential below is still built from the raw value.
        if (pinview.getValue().replace(" ", "").trim().length() == 6) {

            Utils.hideSoftKeyboard(visitorHomeActivity);
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
            String otp = pinview.getValue();
            PhoneAuthCredential credential;
            try {
                credential = PhoneAuthProvider.getCredential(mVerificationId, otp);
                verifyOtp(credential);
            } catch (IllegalArgumentException e) {
                System.out.println("OTPVerification=exception: " + e.toString() + " , " + e.getMessage());
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(visitorHomeActivity, "Invalid credentials, Please try again.", Toast.LENGTH_SHORT).show();
                enableResendAndResetTimer();
            }
        } else {
            Toast.makeText(visitorHomeActivity, "Enter valid OTP.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataEntered(Pinview pinView, boolean fromUser) {
        // Runs the same checks as submitBtnClicked, but Pinview triggers it. The "Enter valid
        // OTP." toast appears whenever fewer than six characters are present when it fires.
        if (pinView.getValue().replace(" ", "").trim().length() == 6) {
            Utils.hideSoftKeyboard(visitorHomeActivity);
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
            String otp = pinView.getValue();
            PhoneAuthCredential credential;
            try {
                credential = PhoneAuthProvider.getCredential(mVerificationId, otp);
                verifyOtp(credential);
            } catch (IllegalArgumentException e) {
                System.out.println("OTPVerification=exception: " + e.toString() + " , " + e.getMessage());
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                enableResendAndResetTimer();
            }
        } else {
            Toast.makeText(visitorHomeActivity, "Enter valid OTP.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works in two stages, signInWithCredential and then getIdToken(true), which forces a token
     * refresh. The visit is recorded and the print-slip screen opened only when both succeed. Each
     * failure branch closes the progress dialog and calls enableResendAndResetTimer.
     */
    private void verifyOtp(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(visitorHomeActivity, task -> {
            if (task.isSuccessful()) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // A successful sign-in with no current user falls to the else branch, which is
                // treated as a failure.
                if (user != null) {
                    user.getIdToken(true).addOnCompleteListener(tokenTask -> {
                        if (tokenTask.isSuccessful()) {
                            modelClass.setVisitDate(new Date());
                            // The database update runs on a new thread, while navigation is posted
                            // to the main looper 200 ms later.
                            new Thread(() -> visitorViewModel.updateVisitorTable(modelClass)).start();
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                VisitorPrintSlipFragment fragment = new VisitorPrintSlipFragment();
                                FragmentTransaction fragmentTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                                fragmentTransaction.replace(R.id.container, fragment, "PrintScreen")
                                        .addToBackStack(VisitorPrintSlipFragment.class.getName()).commit();
                            }, 200);
                        } else {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            Toast.makeText(visitorHomeActivity, "Verification Failed, Please try again.", Toast.LENGTH_SHORT).show();
                            enableResendAndResetTimer();
                        }
                    });
                } else {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // A toast appears only for invalid credentials; other causes just reset to the
                    // resend state.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(visitorHomeActivity, "Verification Failed, Invalid credentials.", Toast.LENGTH_SHORT).show();
                    }
                    enableResendAndResetTimer();
                }
            } else {
                Utils.sop("OTPVerification= Not Successful=" + task.getException());
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(visitorHomeActivity, "Verification Failed, Invalid credentials.", Toast.LENGTH_SHORT).show();
                }
                enableResendAndResetTimer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Utils.sop("OTPVerification= FireBaseCallbacks=onFailure");
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(visitorHomeActivity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                enableResendAndResetTimer();
            }
        });
    }
}
