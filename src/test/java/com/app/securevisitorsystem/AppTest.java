package com.app.securevisitorsystem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.securevisitorsystem.database.MyDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the application Robolectric made from the manifest, its preferences,
 * the main looper, and a fresh database for every test (MyDataBase keeps its instance in a static
 * field, which outlives one test's files).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("SecureVisitorSystem", Context.MODE_PRIVATE);
    }

    protected static void signIn(String otpSendStatus, String profileImgUploadStatus) {
        prefs().edit().putString("client_login_id", "7").putString("api_key", "key-1").putString("business_id", "11")
                .putInt("branch_id", 2).putString("country_code", "91").putString("otp_send_status", otpSendStatus)
                .putString("otp_over_ridden_pass", "desk123").putString("profile_img_upload_status", profileImgUploadStatus).apply();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    protected static MyDataBase db() {
        return MyDataBase.getDatabase(app());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-arms its clicks there). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds; background threads (Room, RxJava, OkHttp) run meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs a database call off the main thread, as the app does, and returns its result. */
    protected static <T> T onWorker(java.util.concurrent.Callable<T> call) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** ButterKnife ignores taps until a posted task re-arms them; a test that ends first leaves it unarmed. */
    @Before
    public void armClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void closeDatabase() throws Exception {
        Field field = MyDataBase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDataBase database = (MyDataBase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }
}
