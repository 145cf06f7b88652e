/*
 * Tests the mall in three areas: the mall tab's grid with keyword search, paging and reset on
 * re-entry; a cattle category reached from the home modules, with attribute filters and photo
 * zoom; and a listing's detail page with its web view, seller and dial button. Native graphics
 * mode lets views be drawn to bitmaps, so centre and near can check that a remote image has really
 * been drawn, by the colour at its middle. openMallTab and openCategory leave the screen settled
 * with its first reply in place. tapShownRow and tapText then click rows and text as a user would,
 * settling after each click.
 */
package com.yg.cattlebusiness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.yg.cattlebusiness.fragment.ClassificationFragment;
import com.yg.cattlebusiness.fragment.GeneralListFragment;
import com.yg.cattlebusiness.fragment.LoginFragment;
import com.yg.cattlebusiness.fragment.MainFragment;
import com.yg.cattlebusiness.fragment.ShopDetailFragment;
import com.yg.cattlebusiness.fragment.ShowPhotoFragment;
import com.yg.cattlebusiness.view.PullToRefreshView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the mall tab, a mall category (filters, photos), a listing's detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallTest extends AppTestBase {

    @Test
    public void mallTab() {
        // Logged out, the mall tab opens login instead; back returns before logging in.
        launch();
        click(activity.findViewById(R.id.ll_feed));
        waitFor(LoginFragment.class);
        back();
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        AdapterView<?> grid = view(openMallTab(), R.id.gview);
        assertEquals(10, grid.getCount());
        assertTrue(texts(grid.getChildAt(0)).contains("供应预混料 25公斤/袋"));
        // Grid position 1 is listing 19, so the detail web view loads page(19).
        tapShownRow(grid, 1);
        assertEquals(page(19), shadowOf(web(waitFor(ShopDetailFragment.class))).getLastLoadedUrl());
    }

    @Test
    public void mallTabSearchPagingAndReentry() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        View root = openMallTab().getView();
        AdapterView<?> grid = root.findViewById(R.id.gview);
        EditText input = root.findViewById(R.id.et_input);
        input.setText("西门塔尔");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> grid.getCount() == 3);
        // A blank keyword sent through the keyboard action is rejected: a toast appears and the 3
        // results stay.
        input.setText(" ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(activity.getString(R.string.toast_input_searchcontent), lastToast());
        assertEquals(3, grid.getCount());
        // The search button with the same blank box instead reloads the unfiltered list, back to
        // the first page of 10.
        click(root.findViewById(R.id.img_search));
        waitUntil(() -> grid.getCount() == 10);
        // Unfiltered, the mall tab has 18 listings: 10 on page one and 8 more after one pull up.
        assertPaging(root.findViewById(R.id.pullRefresh), 10, 18);
        input.setText("安格斯");
        click(root.findViewById(R.id.img_search));
        waitUntil(() -> grid.getCount() == 3);
        // Leaving to home and coming back reloads the tab: the 3 filtered rows give way to page
        // one and the box is emptied.
        click(activity.findViewById(R.id.ll_home));
        click(activity.findViewById(R.id.ll_feed));
        // Waiting for the count to leave 3 and then settling makes sure the reloaded list, not the
        // old filtered one, is asserted.
        waitUntil(() -> grid.getCount() != 3);
        settle();
        assertEquals(10, grid.getCount());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void mallCategory() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        View root = openCategory().getView();
        assertEquals("肉牛", text(root, R.id.tv_title));
        AdapterView<?> list = root.findViewById(R.id.lv);
        View attrs = root.findViewById(R.id.srcoll);
        // The attribute bar lists the category's two attributes; tapping one opens a popup with
        // its options.
        assertEquals("[品种, 重量]", texts(attrs).toString());
        tapText(attrs, "品种");
        assertEquals("[西门塔尔, 安格斯, 利木赞, 鲁西黄牛]", texts(popup()).toString());
        tapText(popup(), "西门塔尔");
        waitUntil(() -> list.getCount() == 3);
        settle();
        // Choosing an option must also close the popup.
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        View row = list.getChildAt(0);
        // A row's texts come in view order: seller name, the yyz string, time as yyyy-MM-dd HH:mm,
        // title, then a number followed by the read string.
        List<String> shown = texts(row);
        assertEquals("鑫源牛业", shown.get(0));
        assertEquals(activity.getString(R.string.yyz), shown.get(1));
        assertTrue(shown.get(2).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("出售西门塔尔 500公斤以上", shown.get(3));
        assertTrue(shown.get(4).matches("\\d+" + activity.getString(R.string.read)));
        AdapterView<?> photos = row.findViewById(R.id.gview);
        assertEquals(2, photos.getCount());
        // Tapping a photo opens it zoomed. The wait ends only once the loaded image is drawn, with
        // its centre within near's colour tolerance.
        tapShownRow(photos, 0);
        View zoom = view(waitFor(ShowPhotoFragment.class), R.id.zoomimg);
        waitUntil(() -> near(0x8B5A2B, centre(zoom)));
        // After back, the category list must settle before its first row is used again.
        back();
        settle();
        // The look_detail text inside the first row opens that listing, 9, in the detail page.
        tapText(list.getChildAt(0), activity.getString(R.string.look_detail));
        assertEquals(page(9), shadowOf(web(waitFor(ShopDetailFragment.class))).getLastLoadedUrl());
    }

    @Test
    public void mallCategoryPagingAndCombinedFilters() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        View root = openCategory().getView();
        AdapterView<?> list = root.findViewById(R.id.lv);
        View attrs = root.findViewById(R.id.srcoll);
        // The unfiltered category has 11 listings: 10, then 1 more after a pull up.
        assertPaging(root.findViewById(R.id.pullRefresh), 10, 11);
        tapText(attrs, "品种");
        tapText(popup(), "安格斯");
        waitUntil(() -> list.getCount() == 3);
        // Filters combine: with the breed set, choosing a weight narrows 3 rows to 2.
        tapText(attrs, "重量");
        tapText(popup(), "300-500公斤");
        waitUntil(() -> list.getCount() == 2);
        tapText(attrs, "品种");
        // Reopening the breed popup shows the chosen option in colorPrimary and the others in
        // another colour.
        int green = activity.getResources().getColor(R.color.colorPrimary);
        TextView chosen = (TextView) findText(popup(), "安格斯");
        assertEquals(green, chosen.getCurrentTextColor());
        assertFalse(green == ((TextView) findText(popup(), "西门塔尔")).getCurrentTextColor());
        // Switching breed keeps the weight filter, so only 1 row remains.
        tapText(popup(), "西门塔尔");
        waitUntil(() -> list.getCount() == 1);
        settle();
        tapText(list.getChildAt(0), "出售西门塔尔 300-500公斤");
        assertEquals(page(5), shadowOf(web(waitFor(ShopDetailFragment.class))).getLastLoadedUrl());
    }

    @Test
    public void listingDetail() {
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        AdapterView<?> grid = view(openMallTab(), R.id.gview);
        // Grid position 4 is listing 14; tapShownRow scrolls it on screen first.
        tapShownRow(grid, 4);
        View root = waitFor(ShopDetailFragment.class).getView();
        WebView web = root.findViewById(R.id.wb);
        assertEquals(page(14), shadowOf(web).getLastLoadedUrl());
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        TextView name = root.findViewById(R.id.name);
        // The seller's name and avatar come from a separate reply after the page opens, so both
        // are waited for.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("绿丰饲料", name.getText().toString());
        waitUntil(() -> near(0x70AD47, centre(root.findViewById(R.id.img_head))));
        // The phone row starts the dial screen with the seller's number rather than placing a
        // call.
        click(root.findViewById(R.id.rl_phone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        click(root.findViewById(R.id.back));
        // Back leaves the detail and returns to the mall tab's list fragment.
        waitFor(GeneralListFragment.class);
    }

    @Test
    public void expiredTokenOnMallScreensOpensLogin() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        // expire() is called right before each action, so that action meets the stale token. The
        // mall tab, the home's cattle module and a mall row must each open login.
        expire();
        click(activity.findViewById(R.id.ll_feed));
        assertLoginOpened();
        back();
        settle();
        click(activity.findViewById(R.id.ll_home));
        expire();
        tapText(waitFor(MainFragment.class).getView(), "肉牛");
        assertLoginOpened();
        back();
        back();
        settle();
        // A fresh login is needed before the mall tab can load its grid for the last case.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        AdapterView<?> grid = view(openMallTab(), R.id.gview);
        expire();
        tapShownRow(grid, 0);
        assertLoginOpened();
    }

    private static String page(int id) {
        // The detail page address for a listing id, as the detail web view must load it.
        return server.baseUrl() + "portal/article/goodsDetail?id=" + id;
    }

    private static WebView web(ShopDetailFragment f) {
        return view(f, R.id.wb);
    }

    /** The tab's grid after its first reply has settled. */
    private GeneralListFragment openMallTab() {
        click(activity.findViewById(R.id.ll_feed));
        GeneralListFragment mall = waitFor(GeneralListFragment.class);
        AdapterView<?> grid = view(mall, R.id.gview);
        waitUntil(() -> grid.getCount() > 0);
        // Settling after the first rows arrive lays the grid out, so its children exist for
        // getChildAt and clicks.
        settle();
        return mall;
    }

    /** Opens the home tab's cattle module; returns when its first page has settled. */
    private ClassificationFragment openCategory() {
        View home = waitFor(MainFragment.class).getView();
        // The home modules load asynchronously; the category entry can be tapped only once its
        // text is shown.
        waitUntil(() -> texts(home).contains("肉牛"));
        tapText(home, "肉牛");
        ClassificationFragment cat = waitFor(ClassificationFragment.class);
        AdapterView<?> list = view(cat, R.id.lv);
        waitUntil(() -> list.getCount() > 0);
        settle();
        // Each test entering the category starts from its full first page of 10.
        assertEquals(10, list.getCount());
        return cat;
    }

    /** Pull up appends the last page, pull up again shows the end, pull down reloads page one. */
    private void assertPaging(PullToRefreshView pull, int first, int all) {
        // The list is taken as the pull view's second child, so the view must keep that child
        // order. first is the page-one count and all is the total; for the mall tab first is 10
        // and all is 18.
        AdapterView<?> list = (AdapterView<?>) pull.getChildAt(1);
        pull(pull, -1);
        waitUntil(() -> list.getCount() == all);
        // Pulling up at the end must change nothing but the footer text.
        pull(pull, -1);
        assertEquals(all, list.getCount());
        assertTrue(texts(pull).contains(activity.getString(R.string.view_no_more)));
        pull(pull, 1);
        waitUntil(() -> list.getCount() == first);
    }

    private View popup() {
        // Robolectric keeps the last popup window the app has shown; its content holds the option
        // texts.
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void tapShownRow(AdapterView<?> list, int position) {
        // setSelection scrolls the position into view so a laid-out row exists. The child index is
        // the offset from the first visible position, so with position 4 and first visible 2 the
        // row is child 2.
        list.setSelection(position);
        settle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull(row);
        // The click goes through performItemClick with the adapter's id, as a real tap on the row
        // would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Clicks the nearest clickable view around the shown text. */
    private void tapText(View root, String text) {
        View v = findText(root, text);
        // Fails with the sought text as its message when no shown view holds it.
        assertNotNull(text, v);
        // Text views often carry no listener themselves, so parents are climbed until one does;
        // the walk relies on such an ancestor existing.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
        settle();
    }

    private static View findText(View v, String text) {
        // A depth-first search that returns the first shown TextView whose whole text matches.
        // Hidden views are skipped, and null is returned when nothing matches.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        View found = null;
        // The loop stops at the first child subtree that holds a match, so child order decides
        // between duplicates.
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = findText(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /** The colour drawn at the view's centre. */
    private static int centre(View v) {
        // The view is drawn into an ARGB bitmap of its own size, so it must already be laid out
        // with non-zero width and height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    private static boolean near(int rgb, int pixel) {
        // The three bytes below alpha (blue, green, then red) must each differ by at most 8; alpha
        // is ignored. For example, 0x102030 against 0x1A2030 fails on red, which differs by 10.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((rgb >> shift & 0xFF) - (pixel >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }
}
