/*
 * Collects the visitor's first name, last name, email and company. On Submit, it writes them into
 * the visitor record held by the shared VisitorViewModel, then moves to SelectPurposeFragment. The
 * record arrives through a LiveData observer set up in onCreateView, and submit goes ahead only
 * when isValid passes and that record has arrived. Tapping the background (reg_parent) hides the
 * keyboard.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;

public class VisitorRegistrationFragment extends Fragment {
    View view;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.company_org_name)
    EditText companyOrgName;

    VisitorHomeActivity visitorHomeActivity;

    private VisitorViewModel visitorViewModel;
    private VisitorModelClass modelClass;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept for the keyboard helper, the view model scope and the fragment
        // manager.
        visitorHomeActivity = (VisitorHomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.visitor_registeration, container, false);
        ButterKnife.bind(this, view);

        visitorHomeActivity.enableViews(true);

        // Activity scope, so this is the same view model and record that
        // VisitorProfileImageFragment observes.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        // modelClass arrives asynchronously. Until it is set, Submit does nothing.
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(getViewLifecycleOwner(), visitorModelClass -> {
            this.modelClass = visitorModelClass;
            Utils.sop("modelClass: RegisterFrag: " + (visitorModelClass != null ? visitorModelClass.toString() : "no record"));
        });

        return view;
    }

    @OnClick(R.id.reg_parent)
    void regParent() {
        Utils.hideSoftKeyboard(visitorHomeActivity);
    }

    @OnClick(R.id.submit)
    void submit() {
        // isValid runs first, so it marks the first empty required field even when modelClass has
        // not arrived yet.
        if (isValid() && modelClass != null) {
            Utils.hideSoftKeyboard(visitorHomeActivity);
            modelClass.setFirst_name(firstName.getText().toString().trim());
            // Last name is stored trimmed; isValid has already rejected a blank one.
            modelClass.setLast_name(lastName.getText().toString().trim().equals("") ? "" : lastName.getText().toString().trim());
            // Email is optional: blank input is stored as an empty string, and anything else is
            // stored as typed, without trimming.
            modelClass.setEmail(!email.getText().toString().trim().equals("") ? email.getText().toString() : "");
            modelClass.setCompany_org_name(companyOrgName.getText().toString().trim());
            // The table update runs on its own thread, and the screen change below does not wait
            // for it.
            new Thread(() -> visitorViewModel.updateVisitorTable(modelClass)).start();
            FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            // Added to the back stack, so Back returns here; onCreateView then inflates the form
            // again and observes the record again.
            transaction.replace(R.id.container, new SelectPurposeFragment())
                    .addToBackStack(SelectPurposeFragment.class.getName()).commit();
        }
    }

    /**
     * Checks the required fields in screen order and stops at the first empty one, so each tap
     * shows one error. For example, with first name filled but last name and company both blank,
     * only last name is marked. Email is not checked.
     */
    private boolean isValid() {
        if (firstName.getText().toString().trim().isEmpty()) {
            firstName.setError("Please enter First Name.");
            return false;
        }
        if (lastName.getText().toString().trim().isEmpty()) {
            lastName.setError("Please enter Last Name.");
            return false;
        }
        if (companyOrgName.getText().toString().trim().isEmpty()) {
            companyOrgName.setError("Please enter Company/Organization name.");
            return false;
        }
        return true;
    }
}
