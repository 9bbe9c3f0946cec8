/*
 * Static helpers shared by the screens; none of them keeps state. Logs go to standard output. The
 * progress dialog is built but not shown. The two network checks always give the same answer.
 */
package com.app.securevisitorsystem.utililty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Small helpers shared by the screens: logging, the progress dialog, the keyboard, the network
 * check and short toasts.
 */
public class Utils {

    public static void sop(String msg) {
        System.out.println(msg);
    }

    public static ProgressDialog getProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // Back and outside taps don't close it, so the caller must dismiss it in code.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        // AppTest.setOnline switches this in tests through the shadow's active network.
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean checkInternetConnection(Context context) {
        return isNetworkConnected(context);
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int androidVersion() {
        return Build.VERSION.SDK_INT;
    }
}
