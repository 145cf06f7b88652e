/*
 * Exercises publishing from the main tabs' send panel. It covers the gate that sends an unverified
 * user to real-name, a non-VIP user to the VIP purchase and a logged-out user to login. It also
 * covers the order in which the form checks its fields and the two outcomes after submitting: a
 * cattle listing lands on my listings, while a feed listing leads to a fee screen and then
 * payment. start launches the app and keeps the tabs fragment in a field that send and openForm
 * rely on, so it has to run first. pickPhotos, choose and writeDetails fill the photo grid, the
 * two attribute rows and the rich-text details, each checking what the form shows afterwards.
 */
package com.yg.cattlebusiness;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yg.cattlebusiness.SharedPref.Url;
import com.yg.cattlebusiness.bean.CheckBean;
import com.yg.cattlebusiness.fragment.CheckListFragment;
import com.yg.cattlebusiness.fragment.PayFragment;
import com.yg.cattlebusiness.fragment.RealNameFragment;
import com.yg.cattlebusiness.fragment.SendInformationFragment;
import com.yg.cattlebusiness.fragment.SendPayFragment;
import com.yg.cattlebusiness.fragment.ViewPagerFragment;
import com.yg.cattlebusiness.fragment.VipBuyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, publishing: the send panel and the server's gate, the form's checks, type 1 into my listings, type 2 into its fee. */
public class PublishTest extends AppTestBase {
    /**
     * Set by start and read by send and by the gate test. It stays null until start has run.
     */
    private Fragment tabs;

    @Test
    public void publishCattleOpensMyListingsWithItUnderChecking() throws Exception {
        // The returned token is used below for direct API calls as the same user.
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SendInformationFragment form = openForm(R.id.ll_niu);
        assertEquals(activity.getString(R.string.send_information), text(form, R.id.tv_title));
        String title = "T" + System.nanoTime();
        type(form, R.id.tv_title_content, title);
        GridView grid = view(form, R.id.mygridview);
        pickPhotos(grid, 3);
        // Tapping a photo cell shows a plain Dialog as a preview, not the AlertDialog used by the
        // pickers.
        tapRow(grid, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing() && !(preview instanceof AlertDialog));
        preview.dismiss();
        // Three photos plus the add cell make four cells. Deleting the second photo leaves three
        // cells, so two photos are published.
        click(row(grid, 1).findViewById(R.id.tv_delete));
        assertEquals(3, grid.getCount());
        ListView attrs = view(form, R.id.lv);
        choose(attrs, 0, 1);
        choose(attrs, 1, 2);
        writeDetails(form, token);
        click(view(form, R.id.tv_submit));

        // The listing fills in asynchronously, so its first row is polled until it carries the new
        // title.
        CheckListFragment mine = waitFor(CheckListFragment.class);
        ListView yet = view(mine, R.id.listview);
        waitUntil(() -> yet.getCount() > 0 && title.equals(((CheckBean) yet.getItemAtPosition(0)).getTitle()));
        assertNull(shown(SendInformationFragment.class));
        // The same listing fetched straight from the API as this user. Its first row must be the
        // new listing.
        JsonObject row = new JsonParser().parse(postAs(token, "aapi/mall/list", "type", "yet", "category_id", "19"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(title, row.get("title").getAsString());
        assertEquals("the deleted photo is not published", 2, row.getAsJsonArray("photos").size());
        // The detail page has to embed the HTML that writeDetails fed back from the editor.
        assertTrue(postAs(token, "portal/article/goodsDetail?id=" + row.get("id").getAsInt())
                .contains("<div><p class=\"lead\">health</p></div>"));
    }

    @Test
    public void publishFeedChecksInOrderThenOpensItsFeeAndPayment() throws Exception {
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SendInformationFragment form = openForm(R.id.ll_food);
        assertEquals(activity.getString(R.string.send_food_information), text(form, R.id.tv_title));
        String title = "F" + System.nanoTime();
        type(form, R.id.tv_title_content, title);
        View submit = view(form, R.id.tv_submit);
        // Submit is pressed after each step to show the order of the checks: photos, then both
        // attributes, then the details text.
        click(submit);
        assertEquals(activity.getString(R.string.upload_pic), lastToast());
        pickPhotos(view(form, R.id.mygridview), 1);
        click(submit);
        assertEquals(activity.getString(R.string.toast_choose), lastToast());
        ListView attrs = view(form, R.id.lv);
        // With only the first attribute chosen, the submit still fails with the same toast.
        choose(attrs, 0, 0);
        click(submit);
        assertEquals(activity.getString(R.string.toast_choose), lastToast());
        choose(attrs, 1, 0);
        click(submit);
        assertEquals(activity.getString(R.string.toast_fwb_failed), lastToast());
        writeDetails(form, token);
        click(submit);

        // A feed listing opens a fee screen showing 10.00 instead of my listings.
        SendPayFragment fee = waitFor(SendPayFragment.class);
        assertEquals(activity.getString(R.string.please_pay) + "10.00" + activity.getString(R.string.yuan),
                text(fee, R.id.tv_content));
        // Waits for the dialog shown with the fee screen to hide before tapping pay.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(view(fee, R.id.tv_pay));
        PayFragment pay = waitFor(PayFragment.class);
        // The title is polled until it reads send_xinxi followed by the listing title.
        waitUntil(() -> (activity.getString(R.string.send_xinxi) + title).equals(text(pay, R.id.title)));
        assertTrue(texts(pay.getView()).toString().contains("10.00"));
        // Back from payment returns to the fee screen, whose home icon goes back to the tabs with
        // the form gone.
        back();
        click(view(waitFor(SendPayFragment.class), R.id.home_icon));
        assertNotNull(shown(ViewPagerFragment.class));
        assertNull(shown(SendInformationFragment.class));
    }

    @Test
    public void gateOpensRealNameThenVipThenLogin() {
        // A new user is neither verified nor VIP, so the first send is refused with a toast and
        // the real-name screen.
        String phone = newUser();
        String token = loginAs(phone, DEMO_PASSWORD);
        start();
        send(R.id.ll_niu);
        waitFor(RealNameFragment.class);
        assertEquals(activity.getString(R.string.toast_send_yz_fail), lastToast());
        // The gate is also expected to move the tabs' pager to index 3.
        assertEquals(3, ((android.support.v4.view.ViewPager) view(tabs, R.id.viewPager)).getCurrentItem());

        // Verifying through the API skips the form, so the next gate check can fail only on VIP.
        postAs(token, "aapi/user/realname", "realname", "张三", "idcard", "410102199001011234", "province", "410000",
                "city", "410100", "district", "410102", "address", "1号");
        back();
        send(R.id.ll_food);
        waitFor(VipBuyFragment.class);
        assertEquals(activity.getString(R.string.toast_send_huiyuan_fail), lastToast());

        back();
        // A server-side logout makes the stored token invalid, so the third send is expected to
        // open login.
        postAs(token, "aapi/user/logout");
        send(R.id.ll_niu);
        assertLoginOpened();
    }

    private void start() {
        // Granted before launch so that picking photos isn't interrupted by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        launch();
        tabs = shown(ViewPagerFragment.class);
    }

    /** Taps send (the panel shows), then the type row (the panel hides). */
    private void send(int typeRow) {
        View panel = view(tabs, R.id.rl_send);
        click(view(tabs, R.id.img_send));
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(view(tabs, typeRow));
        assertEquals(View.GONE, panel.getVisibility());
    }

    private SendInformationFragment openForm(int typeRow) {
        start();
        send(typeRow);
        SendInformationFragment form = waitFor(SendInformationFragment.class);
        ListView attrs = view(form, R.id.lv);
        // Every helper indexes attribute rows 0 and 1, so this waits until both have loaded.
        waitUntil(() -> attrs.getCount() == 2);
        return form;
    }

    /** Taps the add cell and answers the picker with n new images; waits until all are uploaded. */
    private void pickPhotos(GridView grid, int n) throws Exception {
        // The add cell is the grid's last cell.
        tapRow(grid, grid.getCount() - 1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // All images go into one ClipData, the way a multi-select picker replies. The first item
        // creates it and later items are added, so n = 3 gives cow0 to cow2 in one clip.
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File file = new File(activity.getCacheDir(), "cow" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a real 8 by 8 PNG so the app can decode it.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
        // The success toast marks the end of the uploads. The grid then holds n photo cells plus
        // the add cell.
        waitUntil(() -> activity.getString(R.string.toast_uploadpic_success).equals(lastToast()));
        assertEquals(n + 1, grid.getCount());
    }

    /** Taps attribute row, then option in the picker; the row shows the chosen value. */
    private void choose(ListView attrs, int rowIndex, int option) {
        tapRow(attrs, rowIndex);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The option's text is read before the tap so the row can be checked against it
        // afterwards.
        String value = (String) options.getItemAtPosition(option);
        tapRow(options, option);
        assertEquals(value, text(row(attrs, rowIndex), R.id.tv_value));
    }

    /** Opens the editor (its page loaded with the token), goes back, and answers its content request as the page would. */
    private void writeDetails(SendInformationFragment form, String token) {
        View frame = view(form, R.id.fl);
        click(view(form, R.id.tv_add));
        assertEquals(View.VISIBLE, frame.getVisibility());
        ShadowWebView page = shadowOf((WebView) frame.findViewById(R.id.wb));
        // The editor's WebView must load Url.FUWENBEN and send the user's token as a header.
        assertEquals(Url.FUWENBEN, page.getLastLoadedUrl());
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("token"));
        // Back, while the editor is open, is expected to ask the page for its content through
        // getUeditorContent rather than leave the form.
        back();
        assertEquals("javascript:getUeditorContent()", page.getLastEvaluatedJavascript());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"\\u003Cp class=\\\"lead\\\">health\\u003C/p>\"");
        assertEquals(View.GONE, frame.getVisibility());
    }
}
