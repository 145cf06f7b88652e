/*
 * Drives the personal center, the profile editor and the real-name form through Robolectric. It
 * checks what each screen shows, what it keeps in AppApplication.mSharedPref and what the test
 * server returns on a fresh login. Each test opens the My tab for the demo user or a new user and
 * acts on views by id. Calling expire() before a request checks that the login screen opens
 * instead. Region choices go through pick, which answers the latest AlertDialog list by item
 * title, and commitExpecting checks the toast a refused submit leaves.
 */
package com.yg.cattlebusiness;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.fragment.EditDataFragment;
import com.yg.cattlebusiness.fragment.PersonalCenterFragment;
import com.yg.cattlebusiness.fragment.RealNameFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: personal center, edit profile, real-name verification. */
public class ProfileTest extends AppTestBase {

    /** Opens the picker of a region row and taps the option with that title. */
    void pick(Fragment f, int row, String title) {
        // The row's click is expected to show an AlertDialog. The cast below reads whatever dialog
        // was shown last, so a click that showed nothing would read the list of an earlier pick.
        click(view(f, row));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = 0;
        while (i < list.getCount() && !title.equals(list.getItemAtPosition(i))) i++;
        assertTrue(title + " not offered", i < list.getCount());
        // A null view is passed and the position doubles as the id, so the dialog's item listener
        // receives the index found above.
        list.performItemClick(null, i, i);
        // Lets any request started by the pick finish before the caller checks the form or opens
        // the next level's picker.
        netIdle();
    }

    /**
     * Reads the toast right after the click with no netIdle, so it suits checks that the form
     * makes before sending anything.
     */
    void commitExpecting(Fragment f, int prompt) {
        click(view(f, R.id.commit));
        assertEquals(activity.getString(prompt), lastToast());
    }

    @Test
    public void personalCenterShowsServerProfileAndRedrawsFromStorage() {
        // Judging by the asserts below, the demo user's server profile carries nickname 老王牧场, an
        // avatar, and the VIP and verified flags set to 1.
        PersonalCenterFragment pc = openMy(DEMO_PHONE);
        assertEquals("老王牧场", text(pc, R.id.name));
        assertEquals(View.VISIBLE, view(pc, R.id.img_vip).getVisibility());
        assertEquals(activity.getString(R.string.yyz), text(pc, R.id.tv_one));
        assertEquals("老王牧场", pref("nickname"));
        // head_pic is stored as a full URL on the test server, not as a bare path.
        assertEquals(server.baseUrl() + "img/avatar1.png", pref("head_pic"));
        assertEquals(1, prefInt("is_vip"));
        assertEquals(1, prefInt("is_renzheng"));

        // Coming back to the tab redraws from storage, without asking the server again.
        AppApplication.mSharedPref.putSharePrefString("nickname", "存储的昵称");
        // Both flags are set to 0 here, the opposite of the server's 1, so a redraw from storage
        // can be told apart from a fresh fetch.
        AppApplication.mSharedPref.putSharePrefInteger("is_vip", 0);
        AppApplication.mSharedPref.putSharePrefInteger("is_renzheng", 0);
        // Leaving for the home tab and coming back triggers the redraw. The asserts expect the
        // stored values, so a new server fetch here would make them fail.
        click(activity.findViewById(R.id.ll_home));
        click(activity.findViewById(R.id.ll_my));
        netIdle();
        assertEquals("存储的昵称", text(pc, R.id.name));
        assertEquals(View.GONE, view(pc, R.id.img_vip).getVisibility());
        assertEquals(activity.getString(R.string.wyz), text(pc, R.id.tv_one));
    }

    @Test
    public void personalCenterFallsBackToMobileAndOpensLoginOn30001() {
        // A new user has no nickname, so the phone number is shown and stored in its place, with
        // no VIP badge.
        String phone = newUser();
        PersonalCenterFragment pc = openMy(phone);
        assertEquals(phone, text(pc, R.id.name));
        assertEquals(phone, pref("nickname"));
        assertEquals(View.GONE, view(pc, R.id.img_vip).getVisibility());
        assertEquals(0, prefInt("is_vip"));

        // The activity is torn down before expire(), so the relaunch starts the My tab from
        // scratch with an expired token.
        controller.pause().stop().destroy();
        expire();
        launch();
        click(activity.findViewById(R.id.ll_my));
        assertLoginOpened();
    }

    @Test
    public void editProfilePicksUploadsAndSavesAvatarAndNickname() throws Exception {
        // Granted up front so that tapping the avatar row is expected to start the picker straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String phone = newUser();
        PersonalCenterFragment pc = openMy(phone);
        tapLater(view(pc, R.id.img_edit));
        EditDataFragment edit = shown(EditDataFragment.class);
        assertEquals(phone, text(edit, R.id.et_name));

        click(view(edit, R.id.rl_edite_head));
        // The picker has to be started for a result and offer images only, with no multiple
        // selection.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        assertFalse(picker.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        // These arbitrary bytes are compared byte for byte with what the server serves after the
        // upload.
        byte[] bytes = new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(image.toPath(), bytes);
        // -1 is Activity.RESULT_OK. The result carries a file Uri to the written image, and
        // netIdle waits for its upload.
        shadowOf(activity).receiveResult(picker, -1, new Intent().setData(Uri.fromFile(image)));
        netIdle();

        // Spaces are typed on both sides on purpose, because the saved and shown nickname is
        // expected to be trimmed.
        type(edit, R.id.et_name, "  草原牧歌 ");
        click(view(edit, R.id.tv_ok));
        netIdle();
        assertEquals(activity.getString(R.string.toast_edit_nickname_ok), lastToast());
        // Saving pops back to the same PersonalCenterFragment instance rather than a new one.
        assertTrue(shown(PersonalCenterFragment.class) == pc);
        assertEquals("草原牧歌", text(pc, R.id.name));
        String avatar = pref("head_pic");
        // The URL must lie under the server's upload path, and fetching it must return exactly the
        // picked bytes.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "upload/"));
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute().body().bytes());
        // Logging in again reads the account back from the server, which proves the nickname and
        // avatar were saved remotely and not only in local storage.
        String user = post("pbc/pbc/dologin", "username", phone, "password", DEMO_PASSWORD);
        assertTrue(user, user.contains("\"user_nickname\":\"草原牧歌\"") && user.contains("\"avatar\":\"" + avatar + "\""));

        // A save that changes only the nickname keeps the stored avatar.
        tapLater(view(pc, R.id.img_edit));
        EditDataFragment again = shown(EditDataFragment.class);
        // No picker result is given this time, so the avatar stored earlier has to survive a
        // nickname-only save.
        type(again, R.id.et_name, "牧歌");
        click(view(again, R.id.tv_ok));
        netIdle();
        assertEquals("牧歌", text(pc, R.id.name));
        assertEquals(avatar, pref("head_pic"));
    }

    @Test
    public void editProfileNeedsNicknameAndOpensLoginOn30001() {
        PersonalCenterFragment pc = openMy(newUser());
        // rl_ziliao is a second way into the editor besides img_edit.
        tapLater(view(pc, R.id.rl_ziliao));
        EditDataFragment edit = shown(EditDataFragment.class);
        // A name made only of spaces counts as empty, so the editor stays open with a prompt
        // toast.
        type(edit, R.id.et_name, "   ");
        click(view(edit, R.id.tv_ok));
        netIdle();
        assertEquals(activity.getString(R.string.toast_input_nickname), lastToast());
        assertTrue(shown(EditDataFragment.class) == edit);

        type(edit, R.id.et_name, "新昵称");
        // The name is now valid, so the save reaches the server with an expired token and the
        // login screen is expected.
        expire();
        click(view(edit, R.id.tv_ok));
        assertLoginOpened();
    }

    @Test
    public void realNameVerifiesWithPickedRegions() {
        String phone = newUser();
        // Values the login screen stores from the account.
        AppApplication.mSharedPref.putSharePrefString("idcard", "410105199001011111");
        AppApplication.mSharedPref.putSharePrefString("address", "人民路1号");
        AppApplication.mSharedPref.putSharePrefInteger("province", 370000);
        AppApplication.mSharedPref.putSharePrefInteger("city", 371500);
        AppApplication.mSharedPref.putSharePrefInteger("district", 371521);
        // The three region rows are expected to show the names of the stored codes.
        PersonalCenterFragment pc = openMy(phone);
        tapLater(view(pc, R.id.rl_one));
        RealNameFragment rn = shown(RealNameFragment.class);
        assertEquals(Arrays.asList(phone, "410105199001011111", "人民路1号", "山东省", "聊城市", "阳谷县"),
                Arrays.asList(text(rn, R.id.tv_name), text(rn, R.id.tv_sfz), text(rn, R.id.tv_address),
                        text(rn, R.id.tv_one), text(rn, R.id.tv_two), text(rn, R.id.tv_three)));

        // Picking a new province resets the city and district rows to their prompt texts.
        pick(rn, R.id.ll_one, "河南省");
        assertEquals(activity.getString(R.string.input_city), text(rn, R.id.tv_two));
        assertEquals(activity.getString(R.string.input_xian), text(rn, R.id.tv_three));
        pick(rn, R.id.ll_two, "郑州市");
        pick(rn, R.id.ll_three, "金水区");
        // The name row starts with the new user's phone number, and type replaces it with the real
        // name.
        type(rn, R.id.tv_name, "张三");
        click(view(rn, R.id.commit));
        netIdle();
        assertEquals(activity.getString(R.string.toast_renzheng_ok), lastToast());
        assertTrue(shown(PersonalCenterFragment.class) == pc);
        assertEquals(activity.getString(R.string.yyz), text(pc, R.id.tv_one));
        // After success the verified flag is 1, and the region prefs hold the codes of the picked
        // names rather than the earlier ones.
        assertEquals(Arrays.asList(1, 410000, 410100, 410105), Arrays.asList(prefInt("is_renzheng"),
                prefInt("province"), prefInt("city"), prefInt("district")));
        String user = post("pbc/pbc/dologin", "username", phone, "password", DEMO_PASSWORD);
        assertTrue(user, user.contains("\"is_real\":1") && user.contains("\"district\":410105")
                && user.contains("\"idcard\":\"410105199001011111\""));

        // Once verified, tapping the row again only shows a toast and stays on the personal
        // center.
        tapLater(view(pc, R.id.rl_one));
        assertEquals(activity.getString(R.string.toast_yanzheng_success), lastToast());
        assertTrue(shown(PersonalCenterFragment.class) == pc);
    }

    @Test
    public void realNameChecksFieldsInOrderAndClearsLowerLevels() {
        PersonalCenterFragment pc = openMy(newUser());
        tapLater(view(pc, R.id.rl_one));
        RealNameFragment rn = shown(RealNameFragment.class);
        // A new user has no stored region, so the province row shows its prompt.
        assertEquals(activity.getString(R.string.input_sheng), text(rn, R.id.tv_one));
        // The city row won't open without a province, and the district row won't open without a
        // city. Each shows the prompt for the missing level.
        click(view(rn, R.id.ll_two));
        assertEquals(activity.getString(R.string.input_sheng), lastToast());
        click(view(rn, R.id.ll_three));
        assertEquals(activity.getString(R.string.input_city), lastToast());

        // A commit fails on the first empty field in the order name, ID number, province, city,
        // district, address. A blank name counts as empty, and filling each field moves the toast
        // on to the next one.
        type(rn, R.id.tv_name, " ");
        commitExpecting(rn, R.string.input_name_hint);
        type(rn, R.id.tv_name, "李四");
        commitExpecting(rn, R.string.input_sfz_hint);
        type(rn, R.id.tv_sfz, "370102198502021234");
        commitExpecting(rn, R.string.input_sheng);
        pick(rn, R.id.ll_one, "河南省");
        commitExpecting(rn, R.string.input_city);
        pick(rn, R.id.ll_two, "洛阳市");
        commitExpecting(rn, R.string.input_xian);
        pick(rn, R.id.ll_three, "涧西区");
        commitExpecting(rn, R.string.input_address);

        // Another province clears city and district; another city clears the district.
        pick(rn, R.id.ll_one, "山东省");
        type(rn, R.id.tv_address, "泉城路2号");
        // The address is now filled, so the city cleared by the new province is the first missing
        // field.
        commitExpecting(rn, R.string.input_city);
        // The district row refuses again because the city was cleared.
        click(view(rn, R.id.ll_three));
        assertEquals(activity.getString(R.string.input_city), lastToast());
        pick(rn, R.id.ll_two, "济南市");
        pick(rn, R.id.ll_three, "历下区");
        // Changing only the city keeps the province but resets the district row to its prompt.
        pick(rn, R.id.ll_two, "聊城市");
        assertEquals(activity.getString(R.string.input_xian), text(rn, R.id.tv_three));
        commitExpecting(rn, R.string.input_xian);
        pick(rn, R.id.ll_three, "东昌府区");

        // Every field is valid, so the submit reaches the server with an expired token. Login
        // opens and the verified flag stays 0.
        expire();
        click(view(rn, R.id.commit));
        assertLoginOpened();
        assertEquals(0, prefInt("is_renzheng"));
    }
}
