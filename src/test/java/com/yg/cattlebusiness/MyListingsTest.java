/*
 * Tests my listings, opened from the personal center. The screen has two sides, switched by
 * tv_right_siliao, each with three state tabs, and every tab is checked against the server's own
 * list reply for the same state and category. open() launches the app and stores the listings
 * fragment in mine; child and list then find the side and tab fragments inside it by type. Helpers
 * post straight to the server with a token, both to create listings and to read the expected
 * titles.
 */
package com.yg.cattlebusiness;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.yg.cattlebusiness.SharedPref.Url;
import com.yg.cattlebusiness.bean.CheckBean;
import com.yg.cattlebusiness.fragment.CattleLeftFragment;
import com.yg.cattlebusiness.fragment.CattleLeftThreeFragment;
import com.yg.cattlebusiness.fragment.CattleLeftTwoFragment;
import com.yg.cattlebusiness.fragment.CheckListFragment;
import com.yg.cattlebusiness.fragment.CheckingFragment;
import com.yg.cattlebusiness.fragment.CheckingRightFragment;
import com.yg.cattlebusiness.fragment.PersonalCenterFragment;
import com.yg.cattlebusiness.fragment.ShopDetailFragment;
import com.yg.cattlebusiness.fragment.ViewPagerFragment;
import com.yg.cattlebusiness.view.PullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, my listings: cattle and feed sides, each checking / on sale / closed, from the personal center. */
public class MyListingsTest extends AppTestBase {
    /**
     * Set by open(); tests read it only after calling open.
     */
    private CheckListFragment mine;

    @Test
    public void personalCenterOpensEachSideAndStateAndAListing() {
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        open();
        Fragment cattle = child(mine, CheckingFragment.class);
        // Each side and state is matched to a server query. Cattle tabs use category 19 and feed
        // tabs use 20, with types yet, up and down for the first, second and third tabs.
        assertRows(token, "yet", "19", list(cattle, CattleLeftFragment.class));
        click(view(cattle, R.id.ll_two));
        assertRows(token, "up", "19", list(cattle, CattleLeftTwoFragment.class));
        click(view(cattle, R.id.ll_three));
        assertRows(token, "down", "19", list(cattle, CattleLeftThreeFragment.class));

        click(view(mine, R.id.tv_right_siliao));
        Fragment feed = child(mine, CheckingRightFragment.class);
        assertRows(token, "yet", "20", list(feed, CattleLeftFragment.class));
        click(view(feed, R.id.ll_two));
        assertRows(token, "up", "20", list(feed, CattleLeftTwoFragment.class));
        click(view(feed, R.id.ll_three));
        ListView closed = list(feed, CattleLeftThreeFragment.class);
        assertRows(token, "down", "20", closed);

        // The closed feed list's first row opens a detail whose web view loads the detail address
        // plus that row's listing id.
        tapRow(closed, 0);
        ShopDetailFragment detail = waitFor(ShopDetailFragment.class);
        assertEquals(Url.GET_SHOPPING_DETAIL + ((CheckBean) closed.getItemAtPosition(0)).getId(),
                shadowOf((WebView) find(detail.getView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void pagesRefreshesAndShowsTheEmptyRow() {
        // A new user starts with no listings, so the 11 created below are the only ones shown.
        String phone = newUser();
        String token = loginAs(phone, DEMO_PASSWORD);
        for (int i = 1; i <= 11; i++) {
            create(token, "L" + i);
        }
        open();
        Fragment cattle = child(mine, CheckingFragment.class);
        ListView yet = list(cattle, CattleLeftFragment.class);
        assertEquals(10, yet.getCount());
        // Listings come newest first: page one holds L11 down to L2, 10 rows.
        assertEquals("L11", text(row(yet, 0), R.id.title));
        // The list sits directly inside the pull view, so its parent is what gets dragged.
        // Direction -1 pulls up for page two, adding L1 as the 11th row.
        pull((PullToRefreshView) yet.getParent(), -1);
        waitUntil(() -> yet.getCount() == 11 && "L1".equals(((CheckBean) yet.getItemAtPosition(10)).getTitle()));
        // A further pull up finds nothing, and the footer shows the no-more text.
        pull((PullToRefreshView) yet.getParent(), -1);
        settle();
        assertEquals(11, yet.getCount());
        assertEquals(activity.getString(R.string.view_no_more), text((View) yet.getParent(), R.id.tv_pull_footer));
        create(token, "L12");
        // Pulling down reloads page one only: the count returns to 10 with the new L12 on top.
        pull((PullToRefreshView) yet.getParent(), 1);
        waitUntil(() -> yet.getCount() == 10 && "L12".equals(text(row(yet, 0), R.id.title)));

        click(view(cattle, R.id.ll_two));
        ListView onSale = list(cattle, CattleLeftTwoFragment.class);
        // An empty tab still shows one row with no item behind it, its content set to INVISIBLE.
        assertEquals(1, onSale.getCount());
        assertNull(onSale.getItemAtPosition(0));
        assertEquals(View.INVISIBLE, row(onSale, 0).findViewById(R.id.rl_item).getVisibility());
        // Tapping the empty row, in each kind of tab, opens nothing.
        tapRow(onSale, 0);
        click(view(cattle, R.id.ll_three));
        tapRow(list(cattle, CattleLeftThreeFragment.class), 0);
        click(view(mine, R.id.tv_right_siliao));
        tapRow(list(child(mine, CheckingRightFragment.class), CattleLeftFragment.class), 0);
        settle();
        assertNull(shown(ShopDetailFragment.class));
    }

    @Test
    public void staleTokenOpensLogin() {
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        click(view(shown(ViewPagerFragment.class), R.id.ll_my));
        PersonalCenterFragment center = waitFor(PersonalCenterFragment.class);
        // The token is logged out on the server after the screens are open, so the next request
        // with it fails and must lead to login.
        postAs(token, "aapi/user/logout");
        click(view(center, R.id.rl_two));
        assertLoginOpened();
    }

    /** Launches and opens my listings from the personal center's row. */
    private void open() {
        launch();
        click(view(shown(ViewPagerFragment.class), R.id.ll_my));
        click(view(waitFor(PersonalCenterFragment.class), R.id.rl_two));
        mine = waitFor(CheckListFragment.class);
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        // Returns the first child fragment of the given type, or null while none is attached.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The list of that tab once its first page has arrived. */
    private ListView list(Fragment side, Class<?> tab) {
        // A tab's fragment appears when its tab is chosen; waiting until it is resumed ensures its
        // view exists before searching it.
        waitUntil(() -> child(side, tab) != null && child(side, tab).isResumed());
        ListView list = (ListView) find(child(side, tab).getView(), ListView.class);
        // An empty tab still counts its placeholder row, so this wait also ends for empty tabs.
        waitUntil(() -> list.getCount() > 0);
        return list;
    }

    private static View find(View view, Class<?> type) {
        // Searches depth-first, including the root itself; the first match in child order wins,
        // and null means none.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows show the server's first page of the seller's listings in that state and category. */
    private static void assertRows(String token, String type, String category, ListView list) {
        // Titles are taken from every title field of the raw list reply, in order, and compared
        // with the titles of the CheckBean items the list holds.
        Matcher m = Pattern.compile("\"title\":\"([^\"]*)\"")
                .matcher(postAs(token, "aapi/mall/list", "type", type, "category_id", category, "page", "1"));
        List<String> expected = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        while (m.find()) {
            expected.add(m.group(1));
        }
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(((CheckBean) list.getItemAtPosition(i)).getTitle());
        }
        assertEquals(expected, shown);
        // The first rendered row must show the first title; the reply needs at least one listing
        // for get(0).
        assertEquals(expected.get(0), text(row(list, 0), R.id.title));
    }

    /** A cattle listing made through the server's publish address. */
    private static void create(String token, String title) {
        // Sends one photo from the test server, short content, category 19 and the given title;
        // attrs 1 and 2 go with fixed values.
        postAs(token, "aapi/mall/createItem", "item[photo_urls][0]", server.baseUrl() + "img/cattle1.png",
                "item[photo_names][0]", "cattle1.png", "item[content]", "<p>ok</p>", "item[category_id]", "19",
                "item[title]", title, "attrs[1]", "1", "attrs[2]", "5");
    }
}
