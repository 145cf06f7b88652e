package com.yg.cattlebusiness;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.fragment.LoginFragment;
import com.yg.cattlebusiness.fragment.PersonalCenterFragment;
import com.yg.cattlebusiness.ui.MainActivity;
import com.yg.cattlebusiness.view.PullToRefreshView;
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
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against one backend stand-in per sandbox; Url reads its address at first load. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "12345678";
    protected static final BackendServer server = BackendServer.start(0);
    private static final AtomicInteger PHONES = new AtomicInteger();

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
        return postAs(null, path, keyValues);
    }

    /** A request to the server, with that token header (when not null) as the app's logged-in calls send it. */
    protected static String postAs(String token, String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A phone number no account has: a prefix new to each call, then random digits. */
    protected static String freshPhone() {
        return "13" + (100 + PHONES.getAndIncrement() % 900) + (100000 + new Random().nextInt(900000));
    }

    /** A new account registered through the server (password DEMO_PASSWORD; unverified, no VIP, no nickname). */
    protected static String newUser() {
        String phone = freshPhone();
        post("pbc/pbc/sendSMS", "username", phone);
        post("pbc/pbc/register", "username", phone, "verification_code", server.smsCode(phone), "password", DEMO_PASSWORD);
        return phone;
    }

    /** Runs the main looper until no request of the app is in flight and its replies are handled. */
    protected void netIdle() {
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(mainLooper()).isIdle());
    }

    /** Taps a row of the personal center (it ignores taps within 800 ms of the previous one), then waits for the network. */
    protected void tapLater(View row) {
        long from = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - from > 850);
        click(row);
        netIdle();
    }

    /** Logs in as that user and opens the personal center tab. */
    protected PersonalCenterFragment openMy(String phone) {
        loginAs(phone, DEMO_PASSWORD);
        launch();
        click(activity.findViewById(R.id.ll_my));
        netIdle();
        return shown(PersonalCenterFragment.class);
    }

    protected static void expire() {
        AppApplication.mSharedPref.putSharePrefString("token", "expired");
    }

    protected static String pref(String key) {
        return AppApplication.mSharedPref.getSharePrefString(key, "");
    }

    protected static int prefInt(String key) {
        return AppApplication.mSharedPref.getSharePrefInteger(key, 0);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Fragment f, int id) {
        return (T) f.getView().findViewById(id);
    }

    protected static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Fragment f, int id, String text) {
        ((TextView) view(f, id)).setText(text);
    }

    /** The laid-out row at that position. */
    protected static View row(AbsListView list, int position) {
        for (int i = 0; i < 50 && list.getChildCount() <= position - list.getFirstVisiblePosition(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static void tapRow(AbsListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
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

    /** Drags the pull view at its list's end: direction 1 pulls down at the top, -1 up at the bottom. */
    protected void pull(PullToRefreshView pull, int direction) {
        AbsListView list = (AbsListView) pull.getChildAt(1);
        list.setSelection(direction > 0 ? 0 : list.getCount() - 1);
        settle();
        float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f, d = direction * 300;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + d / 3, y + d, y + d};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
        }
        settle();
    }

    /** A 30001 reply: login opens with toast_token_fail and the stored token cleared. */
    protected void assertLoginOpened() {
        waitFor(LoginFragment.class);
        assertEquals(activity.getString(R.string.toast_token_fail), lastToast());
        assertEquals("", pref("token"));
    }
}
