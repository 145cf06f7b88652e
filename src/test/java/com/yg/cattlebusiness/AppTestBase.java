package com.yg.cattlebusiness;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.ui.MainActivity;
import com.yg.cattlebusiness.viewmodel.ChangeGeneralResultLiveData;
import com.yg.cattlebusiness.viewmodel.ChangeSearchResultLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against one backend stand-in per sandbox; Url reads its address at first load. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "12345678";
    protected static final BackendServer server = BackendServer.start(0);

    static {
        System.setProperty("cattle.base.url", server.baseUrl());
    }

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /**
     * The app's shared LiveData singletons outlive a test in this JVM; a new process starts without
     * their values.
     */
    @Before
    public void freshSharedValues() {
        ChangeSearchResultLiveData.getInstance().updateValue(null);
        ChangeGeneralResultLiveData.getInstance().updateValue(false);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper until the condition holds, waiting for the server's replies. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** Lets pending replies arrive and delayed tasks (under a second) run. */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** The resumed, shown fragment of that class anywhere in the activity, or null. */
    protected <T extends Fragment> T shown(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                if (type.isInstance(f) && f.isResumed()) {
                    return type.cast(f);
                }
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitFor(Class<T> type) {
        waitUntil(() -> shown(type) != null);
        return shown(type);
    }

    protected void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void back() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through the server and stores the token as the login screen does. */
    protected String loginAs(String phone, String password) {
        String body = post("pbc/pbc/dologin", "username", phone, "password", password, "device_type", "android");
        String token = body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        AppApplication.mSharedPref.putSharePrefString("token", token);
        return token;
    }

    protected static String post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Visible texts under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static Looper mainLooper() {
        return Looper.getMainLooper();
    }
}
