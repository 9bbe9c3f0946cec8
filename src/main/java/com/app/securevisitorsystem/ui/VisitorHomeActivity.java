/*
 * Hosts the visitor-side screens: it builds a toolbar with a side navigation drawer, asks for
 * storage and camera permissions, and puts VisitorHomeFragment into R.id.container on first
 * creation. Navigation state is split between the fragment back stack and the isAtLastFrag flag.
 * The public methods enableViews and hideBackBtnOnPrintSlip switch the toolbar between drawer mode
 * and back-button mode and set that flag. onBackPressed reads the flag to choose between jumping
 * straight to VisitorHomeFragment and stepping back through toolbarBackClicked. Logout clears
 * preferences and the department/company and employee tables through VisitorViewModel, then opens
 * ClientHomeActivity. A NetworkBroadcast receiver is registered in onStart and unregistered in
 * onStop.
 */
package com.app.securevisitorsystem.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.securevisitorsystem.MyApplication;
import com.app.securevisitorsystem.R;
import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.ui.fragments.VisitorHomeFragment;
import com.app.securevisitorsystem.utililty.NetworkBroadcast;
import com.app.securevisitorsystem.utililty.Utils;
import com.app.securevisitorsystem.viewmodels.ViewModelFactory;
import com.app.securevisitorsystem.viewmodels.VisitorViewModel;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VisitorHomeActivity extends AppCompatActivity
{

    VisitorViewModel visitorViewModel;
    /**
     * Request code passed to requestPermissions in onCreate and matched in
     * onRequestPermissionsResult to recognise that same request.
     */
    private static final int PERMISSIONS_CODE = 111;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ActionBarDrawerToggle mDrawerToggle;

    @Inject
    public Gson gson;
    @Inject
    ViewModelFactory viewModelFactory;

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    NetworkBroadcast myReceiver;

    @Inject
    public SharedPreferences preferences;

    /**
     * Lets enableViews(true) set the toolbar navigation listener only once; enableViews(false)
     * clears the listener and resets this flag.
     */
    private boolean mToolBarNavigationListenerIsRegistered = false;

    /**
     * The same three permissions checked in onCreate; if any one is missing, all three are
     * requested together.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Both lists are overwritten on the logout thread with the current table rows, which are then
     * handed back to the delete calls.
     */
    List<DeptCompanyModel> deptCompanyModelList = new ArrayList<>();
    List<EmployeeModel> employeeModelList = new ArrayList<>();
    /**
     * Set by hideBackBtnOnPrintSlip and cleared by enableViews; onBackPressed reads it to decide
     * how far Back goes.
     */
    boolean isAtLastFrag = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.getWindow().setBackgroundDrawableResource(R.drawable.bg);
        setContentView(R.layout.visitor_home_activity_with_nv);


        ((MyApplication) getApplication()).getAppComponent().doInjection(this);
        // Binding needs the content view set above, and the drawer setup below uses the bound
        // fields. The injection just before it supplies viewModelFactory, which the ViewModel
        // lookup further down relies on.
        ButterKnife.bind(this);

        //--- For side navigation drawer ---//
        setSupportActionBar(toolbar);
        setupDrawerContent(navigationView);

        // Besides opening and closing the drawer from the toolbar icon, this toggle hides the soft
        // keyboard each time the drawer finishes opening.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close) {
            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Utils.hideSoftKeyboard(VisitorHomeActivity.this);
            }
        };
        drawerLayout.addDrawerListener(mDrawerToggle);

        // getSupportActionBar is non-null here because setSupportActionBar was called with the
        // bound toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Brings the hamburger icon in line with the drawer's current open or closed state.
        mDrawerToggle.syncState();
        //--- End of Nav Drawer ---//

        visitorViewModel = ViewModelProviders.of(this,viewModelFactory).get(VisitorViewModel.class);

        //--- Check for Runtime Permission ---//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23, permissions are granted at install time, so a runtime request is only
            // made on newer versions.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, PERMISSIONS_CODE);
            }
        }
        //--- end of check for runtime permission ---//

        if (savedInstanceState == null) {
            // Only on a fresh start, because after recreation the FragmentManager restores the
            // fragment itself. The entry is named by class name so onBackPressed can pop back to
            // it. With only this entry the count is 1, so toolbarBackClicked finishes the activity
            // instead of popping to an empty container.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new VisitorHomeFragment())
                    .addToBackStack(VisitorHomeFragment.class.getName())
                    .commit();
        }
    }

    //----------------------- For side navigation drawer ---------------------------//
    private void setupDrawerContent(NavigationView navigationView)
    {
        // Marks the tapped item, runs its action, closes the drawer after 300 ms, and re-checks
        // the first menu item after 500 ms. The highlight therefore returns to the first entry
        // once the drawer has closed.
        navigationView.setNavigationItemSelectedListener(
                menuItem -> {
                    navigationView.setCheckedItem(menuItem.getItemId());
                    selectDrawerItem(menuItem);

                    new Handler().postDelayed(() -> drawerLayout.closeDrawers(), 300);
                    new Handler().postDelayed(() -> navigationView.getMenu().getItem(0).setChecked(true), 500);
                    return true;
                });
    }

    /**
     * Privacy policy and About both open PrivacyPolAboutUsActivity, told apart only by the "for"
     * extra. Logout goes through a confirmation dialog, and any other id is ignored.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {

            case R.id.navigation_privacy_policy:

                intent = new Intent(this, PrivacyPolAboutUsActivity.class);
                intent.putExtra("for", "privacyPolicy");
                startActivity(intent);
                break;

            case R.id.navigation_about:

                intent = new Intent(this, PrivacyPolAboutUsActivity.class);
                intent.putExtra("for", "AboutUs");
                startActivity(intent);
                break;

            case R.id.logout:
                // Logs the stored login id before the dialog can clear the preferences.
                Utils.sop("pref:"+preferences.getString("client_login_id",""));


                showLogoutPopup();
                break;

            default:
                break;
        }
    }

    /**
     * On "Yes", the preferences are cleared at once and the table reads and deletes run on a new
     * background thread. ClientHomeActivity is started and this activity finished without waiting
     * for that thread. "No" just dismisses the dialog.
     */
    private void showLogoutPopup()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure, you want to logout?")
                .setPositiveButton("Yes", (dialog, which) ->
                {
                    //clear shared pref. data
                    preferences.edit().clear().apply();

                    //clear db table
                    new Thread(() ->
                    {
                        // The rows are read first so the delete calls receive them. The log lines
                        // show the row counts before deleting and the values the delete calls
                        // return.
                        deptCompanyModelList = visitorViewModel.getDeptCompanyModelListFromTable();
                        employeeModelList = visitorViewModel.getEmployeeModelListFromTable();

                        Utils.sop("employeeData:1= "+deptCompanyModelList.size()+", "+employeeModelList.size());

                        Utils.sop("employeeData:2= "+visitorViewModel.deleteDataFromDeptCompanyTable(deptCompanyModelList)
                        +", "+visitorViewModel.deleteDataEmployeeTable(employeeModelList));

                    }).start();

                    startActivity(new Intent(VisitorHomeActivity.this,ClientHomeActivity.class));
                    finish();

                })
                .setNegativeButton("No", null)
                .create();

        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only grantResults[0], WRITE_EXTERNAL_STORAGE in the requested order, is checked, and a
        // denial just skips the log.
        if (requestCode == PERMISSIONS_CODE) // for storage and camera
        {
            // The length check covers an empty grantResults array, which Android delivers when the
            // request is interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                Utils.sop("Permission Granted: " + grantResults.length);

            }
        }
    }

    @OnClick(R.id.toolbar_back)
    void toolbarBackClicked() {
        // More than one entry pops one fragment; with one entry (the home fragment) or none, the
        // activity finishes. Example: home plus two fragments gives 3, so one pop leaves 2.
        int cnt = getSupportFragmentManager().getBackStackEntryCount();
        Utils.sop("api: toolbarBackClicked=" + cnt);
        if (cnt > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Passing flags 0 pops every entry above the VisitorHomeFragment entry but keeps that
        // entry. A stack of 4 drops to 1, and the back step through toolbarBackClicked is skipped.
        if(isAtLastFrag)
            getSupportFragmentManager().popBackStack(VisitorHomeFragment.class.getName(),0);
        else
            toolbarBackClicked();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to every fragment the FragmentManager currently holds, so the fragment
        // that expects it receives it whichever one made the request.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragmentList)
        {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Hides the back button and sets isAtLastFrag, so the next Back press returns straight to
     * VisitorHomeFragment.
     */
    public void hideBackBtnOnPrintSlip()
    {
        isAtLastFrag = true;
        toolbarBack.setVisibility(View.GONE);
    }


    /**
     * true locks the drawer closed, swaps the hamburger for the back button and routes toolbar
     * navigation clicks to toolbarBackClicked; false undoes each step. Either call clears
     * isAtLastFrag.
     */
    public void enableViews(boolean enable)
    {
        isAtLastFrag = false;
        if (enable)
        {
            // lock drawer
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerToggle.setDrawerIndicatorEnabled(false);

            //show back button
            toolbarBack.setVisibility(View.VISIBLE);
            if (!mToolBarNavigationListenerIsRegistered)
            {
                // Toolbar navigation clicks then behave like the bound toolbar_back view.
                mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toolbarBackClicked();
                    }
                });
                mToolBarNavigationListenerIsRegistered = true;
            }
        }
        else
        {
            // unlock drawer
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            //hide back button
            toolbarBack.setVisibility(View.GONE);

            mDrawerToggle.setDrawerIndicatorEnabled(true);

            // Removing the listener keeps back handling out of drawer mode, and resetting the flag
            // lets the next enableViews(true) register it again.
            mDrawerToggle.setToolbarNavigationClickListener(null);
            mToolBarNavigationListenerIsRegistered = false;
        }

    }

    @Override
    protected void onStop() {


        super.onStop();
        // Pairs with registerReceiver in onStart; the same receiver object is kept and registered
        // again on the next start.
        unregisterReceiver(myReceiver);

    }

    @Override
    protected void onStart() {

        super.onStart();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // The receiver is created once and reused on every later start.
        if (myReceiver == null) {
            myReceiver = new NetworkBroadcast();
        }
        registerReceiver(myReceiver, intentFilter);
    }


}
