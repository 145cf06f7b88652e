/*
 * Robolectric tests of the account screens, run against the backend server started by AppTestBase.
 * Each test drives fragments by typing and clicking, then checks toasts, shown fragments and
 * stored preferences, and posts to the server directly to confirm what it now holds. Accounts come
 * from freshPhone or newUser, so tests that register or change a password never touch the demo
 * account. The private helpers at the end open the login and password screens and check the toast
 * a submit shows.
 */
package com.yg.cattlebusiness;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.fragment.AgreementFragment;
import com.yg.cattlebusiness.fragment.EditPwdFragment;
import com.yg.cattlebusiness.fragment.LoginFragment;
import com.yg.cattlebusiness.fragment.PersonalCenterFragment;
import com.yg.cattlebusiness.fragment.RegisterFragment;
import com.yg.cattlebusiness.fragment.ViewPagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 8: register, log in, log out, change password, expired token. */
public class AccountTest extends AppTestBase {

    @Test
    public void registerFromLoginWithSmsCode() {
        String phone = freshPhone();
        LoginFragment login = openLogin();
        click(view(login, R.id.tv_goto_register));
        RegisterFragment register = waitFor(RegisterFragment.class);
        type(register, R.id.et_name, phone);
        TextView getCode = view(register, R.id.get_yzm);
        click(getCode);
        // Clicking starts the 60-second countdown at once and disables the button.
        assertEquals(activity.getString(R.string.view_send_code_left, 60), getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Waits for the server's reply to sending the code, then idles the looper one second so
        // the countdown reads 59.
        waitUntil(() -> activity.getString(R.string.toast_get_pwd_success).equals(lastToast()));
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(activity.getString(R.string.view_send_code_left, 59), getCode.getText().toString());
        // server.smsCode returns the code the server issued for this phone.
        type(register, R.id.et_yzm, server.smsCode(phone));
        type(register, R.id.et_pwd, "abcd1234");
        click(view(register, R.id.tv_login));
        waitUntil(() -> shown(RegisterFragment.class) == null);
        assertEquals(activity.getString(R.string.toast_register_success), lastToast());
        assertNotNull(shown(LoginFragment.class));
        // A direct login with the new password that answers code 1 proves the server created the
        // account.
        assertTrue(post("pbc/pbc/dologin", "username", phone, "password", "abcd1234").contains("\"code\":1"));
    }

    @Test
    public void registerChecksInOrderAgreementAndWrongCode() {
        String phone = freshPhone();
        click(view(openLogin(), R.id.tv_goto_register));
        RegisterFragment register = waitFor(RegisterFragment.class);
        View submit = view(register, R.id.tv_login);
        // A 7-digit number is rejected as a phone, so no code is sent.
        type(register, R.id.et_name, "1380000");
        click(view(register, R.id.get_yzm));
        assertEquals(activity.getString(R.string.toast_input_phone), lastToast());
        // Every field now holds an invalid value, so each submit reports only the first failing
        // check. Fixing them one at a time walks the checks in order: name, code, password,
        // agreement.
        type(register, R.id.et_yzm, "123");
        type(register, R.id.et_pwd, "123");
        expectToast(submit, R.string.et_input_name);
        type(register, R.id.et_name, phone);
        expectToast(submit, R.string.et_input_yzm);
        type(register, R.id.et_yzm, "1234");
        expectToast(submit, R.string.et_input_pwd);
        type(register, R.id.et_pwd, "12345678");
        CheckBox agree = view(register, R.id.cb_child);
        // The agreement box starts checked, so one click unchecks it.
        click(agree);
        assertFalse(agree.isChecked());
        expectToast(submit, R.string.check_xieyi);
        // Everything is valid now, so the request goes out. No code was ever sent for this phone,
        // so the server refuses registration and the register screen stays.
        click(agree);
        click(submit);
        waitUntil(() -> activity.getString(R.string.toast_register_fail).equals(lastToast()));
        assertNotNull(shown(RegisterFragment.class));
        // Login answering code 0 confirms no account was created.
        assertTrue(post("pbc/pbc/dologin", "username", phone, "password", "12345678").contains("\"code\":0"));

        // The agreement link opens AgreementFragment, and its back button returns to the register
        // screen.
        click(view(register, R.id.tv_xieyi));
        AgreementFragment agreement = waitFor(AgreementFragment.class);
        click(view(agreement, R.id.back));
        waitFor(RegisterFragment.class);
    }

    @Test
    public void logInStoresProfileAndReturns() {
        LoginFragment login = openLogin();
        type(login, R.id.et_name, DEMO_PHONE);
        type(login, R.id.et_pwd, DEMO_PASSWORD);
        click(view(login, R.id.tv_login));
        waitUntil(() -> shown(LoginFragment.class) == null);
        assertEquals(activity.getString(R.string.toast_login_success), lastToast());
        assertNotNull(shown(ViewPagerFragment.class));
        // The stored token must be accepted by the server's user centre call.
        assertTrue(serverKnows(pref("token")));
        assertEquals("老王牧场", pref("nickname"));
        assertTrue(pref("head_pic").endsWith("img/avatar1.png"));
        assertEquals("410102198001011234", pref("idcard"));
        assertEquals("建设路88号", pref("address"));
        // Integers are read with default -1, so a missing key shows as -1 in the joined string.
        int[] stored = new int[5];
        String[] keys = {"is_vip", "is_renzheng", "province", "city", "district"};
        for (int i = 0; i < 5; i++) {
            stored[i] = AppApplication.mSharedPref.getSharePrefInteger(keys[i], -1);
        }
        assertEquals("[1, 1, 410000, 410100, 410102]", java.util.Arrays.toString(stored));
    }

    @Test
    public void logInChecksWrongPasswordAndNicknameFallback() {
        // newUser's account has no nickname, so after login the nickname preference falls back to
        // the phone number.
        String phone = newUser();
        LoginFragment login = openLogin();
        View submit = view(login, R.id.tv_login);
        type(login, R.id.et_name, "1380000");
        // A 7-character password fails the length check once the phone is valid.
        type(login, R.id.et_pwd, "1234567");
        expectToast(submit, R.string.toast_input_phone);
        type(login, R.id.et_name, phone);
        expectToast(submit, R.string.toast_input_pwd);
        // A well-formed but wrong password reaches the server and fails; the login screen stays
        // and no token is stored.
        type(login, R.id.et_pwd, "87654321");
        click(submit);
        waitUntil(() -> activity.getString(R.string.toast_login_fail).equals(lastToast()));
        assertNotNull(shown(LoginFragment.class));
        assertEquals("", pref("token"));
        type(login, R.id.et_pwd, DEMO_PASSWORD);
        click(submit);
        waitUntil(() -> shown(LoginFragment.class) == null);
        assertEquals(phone, pref("nickname"));
        // A non-VIP account stores is_vip as 0.
        assertEquals(0, AppApplication.mSharedPref.getSharePrefInteger("is_vip", -1));
    }

    @Test
    public void logOutEndsTokenClearsDataAndOpensLogin() {
        // The token is stored before launch, so the app starts logged in.
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        View tabs = shown(ViewPagerFragment.class).getView();
        click(tabs.findViewById(R.id.ll_my));
        PersonalCenterFragment center = waitFor(PersonalCenterFragment.class);
        // Waits for the personal centre's profile request to fill the nickname.
        waitUntil(() -> "老王牧场".equals(pref("nickname")));
        // tapLater waits past the row's tap debounce, taps the logout row, and waits for the
        // network.
        tapLater(view(center, R.id.rl_seven));
        waitFor(LoginFragment.class);
        assertEquals(activity.getString(R.string.toast_logout_ok), lastToast());
        assertEquals("", pref("token"));
        assertEquals("", pref("nickname"));
        // The server now answers the old token with 30001.
        assertFalse(serverKnows(token));
    }

    @Test
    public void changePasswordThenNewPasswordLogsIn() {
        String phone = newUser();
        // Logged in first, because openEditPwd reaches the password row through the personal
        // centre.
        loginAs(phone, DEMO_PASSWORD);
        EditPwdFragment edit = openEditPwd();
        type(edit, R.id.et_phone, phone);
        TextView sendCode = view(edit, R.id.send_yzm);
        click(sendCode);
        // Sending a code starts the same 60-second countdown as on the register screen.
        assertEquals(activity.getString(R.string.view_send_code_left, 60), sendCode.getText().toString());
        waitUntil(() -> activity.getString(R.string.toast_get_pwd_success).equals(lastToast()));
        // et_name receives the SMS code on this screen, and et_phone the phone number.
        type(edit, R.id.et_name, server.smsCode(phone));
        type(edit, R.id.et__new_pwd, "newpass99");
        click(view(edit, R.id.tv_ok));
        // Success returns to login with toast_register_success, and the password screen is gone.
        LoginFragment login = waitFor(LoginFragment.class);
        assertEquals(activity.getString(R.string.toast_register_success), lastToast());
        assertNull(shown(EditPwdFragment.class));
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pwd, "newpass99");
        click(view(login, R.id.tv_login));
        waitUntil(() -> shown(LoginFragment.class) == null);
        assertEquals(activity.getString(R.string.toast_login_success), lastToast());
        // The old password now answers code 0.
        assertTrue(post("pbc/pbc/dologin", "username", phone, "password", DEMO_PASSWORD).contains("\"code\":0"));
    }

    @Test
    public void changePasswordChecksAndWrongCode() {
        String phone = newUser();
        loginAs(phone, DEMO_PASSWORD);
        EditPwdFragment edit = openEditPwd();
        View submit = view(edit, R.id.tv_ok);
        // Sending a code with an empty phone field shows the phone toast.
        click(view(edit, R.id.send_yzm));
        assertEquals(activity.getString(R.string.toast_input_phone), lastToast());
        // Invalid values in every field make each submit name the first failing check: phone,
        // code, then password.
        type(edit, R.id.et_name, "123");
        type(edit, R.id.et__new_pwd, "123");
        expectToast(submit, R.string.et_input_name);
        type(edit, R.id.et_phone, phone);
        expectToast(submit, R.string.et_input_yzm);
        type(edit, R.id.et_name, "1234");
        expectToast(submit, R.string.et_input_pwd);
        type(edit, R.id.et__new_pwd, "newpass99");
        // No code was sent for this phone, so the server refuses. The app still goes to login with
        // toast_register_fail, and the old password keeps working.
        click(submit);
        waitFor(LoginFragment.class);
        assertEquals(activity.getString(R.string.toast_register_fail), lastToast());
        assertTrue(post("pbc/pbc/dologin", "username", phone, "password", DEMO_PASSWORD).contains("\"code\":1"));
    }

    @Test
    public void unknownTokenClearsItAndOpensLogin() {
        // A token the server never issued. Opening the personal tab then gets a 30001 reply, which
        // clears the token and opens login.
        AppApplication.mSharedPref.putSharePrefString("token", "made-up-token");
        launch();
        click(view(shown(ViewPagerFragment.class), R.id.ll_my));
        assertLoginOpened();
    }

    /**
     * Tapping the personal tab without a login shows LoginFragment.
     */
    private LoginFragment openLogin() {
        launch();
        click(view(shown(ViewPagerFragment.class), R.id.ll_my));
        return waitFor(LoginFragment.class);
    }

    /**
     * Needs a token already stored so the tab shows PersonalCenterFragment. rl_four is the row
     * that opens the password screen, tapped through tapLater.
     */
    private EditPwdFragment openEditPwd() {
        launch();
        View tabs = shown(ViewPagerFragment.class).getView();
        click(tabs.findViewById(R.id.ll_my));
        waitFor(PersonalCenterFragment.class);
        tapLater(tabs.findViewById(R.id.rl_four));
        return waitFor(EditPwdFragment.class);
    }

    /**
     * The validation toast is read right after the click's looper idle.
     */
    private void expectToast(View submit, int message) {
        click(submit);
        assertEquals(activity.getString(message), lastToast());
    }

    /**
     * A 30001 in the user centre reply marks a token the server does not accept.
     */
    private static boolean serverKnows(String token) {
        return !postAs(token, "aapi/user/center").contains("30001");
    }
}
