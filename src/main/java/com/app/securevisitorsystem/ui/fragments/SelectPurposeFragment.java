/*
 * Lets the visitor pick a meeting purpose and records it on the visit. onCreateView fills a
 * LinearLayout with one tappable row per purpose listed in the "visitor_meeting_purpose_type"
 * preference, or a single "Visitor" row when that preference is empty. A tap on a row, or on one
 * of three fixed layouts bound by id, calls moveToNextStep. moveToNextStep sets the purpose on the
 * last inserted visitor record from the activity-scoped VisitorViewModel, saves it on a background
 * thread and replaces the screen with TakePictureFragment. A tap relies on the LiveData having
 * delivered that record already.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;

public class SelectPurposeFragment extends Fragment {
    @BindView(R.id.l_layout)
    LinearLayout linearLayout;
    private VisitorViewModel visitorViewModel;
    private VisitorHomeActivity visitorHomeActivity;
    /**
     * Latest value of the last inserted visitor record, set by the observer in onCreateView and
     * changed by moveToNextStep.
     */
    private VisitorModelClass modelClass;
    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitorHomeActivity = (VisitorHomeActivity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.visitor_purpose_screen, container, false);
        ButterKnife.bind(this, view);

        visitorViewModel = ViewModelProviders.of(visitorHomeActivity).get(VisitorViewModel.class);
        // Uses the view lifecycle owner, so the observer is removed with this layout.
        visitorViewModel.getLastInsertedVisitorRecordLiveData().observe(getViewLifecycleOwner(), new Observer<VisitorModelClass>() {
            @Override
            public void onChanged(VisitorModelClass visitorModelClass) {
                modelClass = visitorModelClass;
            }
        });

        // The preference holds colon-separated labels, for example "Guest:Vendor:Staff".
        String visitorTypeString = visitorHomeActivity.preferences.getString("visitor_meeting_purpose_type", "");
        ArrayList<String> visitorTypes = new ArrayList<>();
        LayoutInflater layoutInflater = (LayoutInflater) visitorHomeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (visitorTypeString == null || visitorTypeString.equalsIgnoreCase("")) {

            // Inflated with no parent, so the layout params and the 30-pixel top and bottom
            // margins are set by hand before the row is added.
            View childLayout = layoutInflater.inflate(R.layout.meet_purpose_type_layout, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 30);
            ImageView emp_icon = childLayout.findViewById(R.id.employee_icon);

            TextView textView = childLayout.findViewById(R.id.tv);

            textView.setText("Visitor");
            emp_icon.setImageResource(R.drawable.visitor_icon);
            childLayout.setOnClickListener(v -> moveToNextStep("Visitor"));
            childLayout.setLayoutParams(params);
            linearLayout.addView(childLayout);
        } else {

            // "Guest:Vendor" splits into two entries and a value with no colon gives one; split
            // also keeps empty middle entries, so "A::B" gives three rows, one of them blank.
            if (visitorTypeString.contains(":")) {
                visitorTypes = new ArrayList<String>(Arrays.asList(visitorTypeString.split(":")));
            } else {
                visitorTypes.add(visitorTypeString);
            }
            Utils.sop("api: visitorType=" + visitorTypes.toString());
            for (int i = 0; i < visitorTypes.size(); i++) {
                View childLayout = layoutInflater.inflate(R.layout.meet_purpose_type_layout, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 30, 0, 30);
                ImageView emp_icon = childLayout.findViewById(R.id.employee_icon);

                TextView textView = childLayout.findViewById(R.id.tv);

                textView.setText(visitorTypes.get(i));
                // Icons cycle every three rows: indexes 0, 3, 6 get the visitor icon, 1, 4 get the
                // vendor icon and 2, 5 get the employee drawable.
                int x = i % 3;
                if (x == 0) {
                    emp_icon.setImageResource(R.drawable.visitor_icon);
                } else if (x == 1) {
                    emp_icon.setImageResource(R.drawable.vendor_icon);
                } else {
                    emp_icon.setImageResource(R.drawable.eployee_icon);
                }
                childLayout.setLayoutParams(params);
                // Reads the label from the row at click time, so the stored purpose is exactly the
                // text shown.
                childLayout.setOnClickListener(v -> moveToNextStep(((TextView) childLayout.findViewById(R.id.tv)).getText().toString()));
                linearLayout.addView(childLayout);
            }
        }
        return view;
    }

    /**
     * The fixed layouts pass constant labels instead of the preference values.
     */
    @OnClick(R.id.employee_layout)
    void meetAsEmployee() {
        moveToNextStep("Employee");
    }

    @OnClick(R.id.vendor_layout)
    void meetAsVendor() {
        moveToNextStep("Vendor");
    }

    @OnClick(R.id.visitor_layout)
    void meetAsVisitor() {
        moveToNextStep("Visitor");
    }

    /**
     * The purpose is saved on a new thread while the transaction commits right away; adding to the
     * back stack lets Back return to this screen.
     */
    private void moveToNextStep(String purpose) {
        modelClass.setPurposeToMeet(purpose);
        new Thread(() -> visitorViewModel.updateVisitorTable(modelClass)).start();
        FragmentTransaction fragmentTransaction = visitorHomeActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.container, new TakePictureFragment())
                .addToBackStack(TakePictureFragment.class.getName()).commit();
    }
}
