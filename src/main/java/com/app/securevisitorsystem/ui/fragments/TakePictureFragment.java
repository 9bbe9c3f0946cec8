/*
 * Greets the current visitor and sends the "take picture" tap to the next capture step. onCreate
 * caches the hosting VisitorHomeActivity, and onCreateView uses it to fetch the activity-scoped
 * VisitorViewModel. The last inserted visitor record from that model fills the welcome text. On
 * tap, the activity's profile_img_upload_status preference decides whether the profile image
 * screen or the ID proof capture screen replaces this one.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;

public class TakePictureFragment extends Fragment {
    View view;
    @BindView(R.id.welcome_text)
    TextView welcomeText;
    private VisitorViewModel visitorViewModel;
    private VisitorHomeActivity visitorHomeActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitorHomeActivity = (VisitorHomeActivity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.take_picture_screen, container, false);
        ButterKnife.bind(this, view);

        // Scoping the view model to the activity rather than to this fragment lets it share data
        // with other fragments of the same activity, such as VisitorHomeFragment, which inserts
        // visitor records through it.
        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(getViewLifecycleOwner(), visitorModelClass -> {
            if (visitorModelClass != null) {
                // Upper-cases only the first letter of the first name: "sam" gives "Welcome Sam",
                // and a one-letter name "s" gives "Welcome S" because the length check then
                // appends "".
                welcomeText.setText("Welcome " +
                        visitorModelClass.getFirst_name().substring(0, 1).toUpperCase() +
                        (visitorModelClass.getFirst_name().length() > 1 ? visitorModelClass.getFirst_name().substring(1) : ""));
            }

        });


        return view;
    }

    @OnClick(R.id.take_picture_layout)
    void takePicture() {

        // The comparison ignores case, so "YES" also counts. A missing preference defaults to ""
        // and takes the ID proof capture branch.
        if (visitorHomeActivity.preferences.getString("profile_img_upload_status", "").equalsIgnoreCase("yes")) {
            FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
            // Both branches use the same slide animations and add to the back stack under the new
            // fragment's class name, so Back returns to this screen.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.container, new VisitorProfileImageFragment())
                    .addToBackStack(VisitorProfileImageFragment.class.getName()).commit();

        } else {
            FragmentTransaction transaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.container, new VisitorIdProofCaptureFragment())
                    .addToBackStack(VisitorIdProofCaptureFragment.class.getName()).commit();
        }
    }


}
