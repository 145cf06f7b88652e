/*
 * Drives the app under Robolectric against the seeded test server and checks the home page, its
 * paging, every way into article search, and opening articles in the detail web view. Tests log in
 * first where search or the manage tab needs it, launch, and then wait for a fragment and for list
 * counts before asserting, because replies arrive asynchronously. The home list has one banner
 * header row ahead of the articles, so its counts run one higher than the search list's: 11, 21
 * and 25 against 10, 20 and 24. The tests below share assertArticle and rowTitle.
 */
package com.yg.cattlebusiness;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.yg.cattlebusiness.fragment.DetailsOfTheArticleFragment;
import com.yg.cattlebusiness.fragment.LoginFragment;
import com.yg.cattlebusiness.fragment.MainFragment;
import com.yg.cattlebusiness.fragment.SearchResultFragment;
import com.yg.cattlebusiness.fragment.ViewPagerFragment;
import com.yg.cattlebusiness.view.PullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: start, home paging, article search and reading. Seed: 24 listed articles, newest id 26. */
public class HomeAndArticlesTest extends AppTestBase {

    @Test
    public void startShowsBannersModulesAndFirstArticles() {
        launch();
        MainFragment home = waitFor(MainFragment.class);
        ListView list = view(home, R.id.listview);
        ViewPager cards = view(home, R.id.vp_card);
        // 11 rows is the banner header plus the first page of 10 articles. The card pager's
        // adapter is set by a separate reply, so both are waited on.
        waitUntil(() -> list.getCount() == 11 && cards.getAdapter() != null);
        assertEquals(3, cards.getAdapter().getCount());
        RecyclerView modules = view(home, R.id.recycler);
        assertEquals(5, modules.getAdapter().getItemCount());
        // Settling lets the module RecyclerView lay out, so getChildAt(0) returns a measured cell
        // rather than null or a zero-width view.
        settle();
        View cell = modules.getChildAt(0);
        // Each module cell takes a quarter of the screen width, so four fit across; on a 1080 px
        // wide screen a cell is 270 px.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4, cell.getWidth());
        assertEquals("行业资讯", text(cell, R.id.name));
        int page = cards.getCurrentItem();
        // Running the main looper 2.5 seconds ahead lets the banner advance by one card. The
        // modulo wraps the last of the 3 cards, index 2, back to 0.
        ShadowLooper.idleMainLooper(2500, MILLISECONDS);
        assertEquals((page + 1) % 3, cards.getCurrentItem());
        // Only the smallest and largest scale are compared after sorting, so the check holds
        // whichever card is centred and however many cards are attached.
        float[] scales = new float[cards.getChildCount()];
        for (int i = 0; i < scales.length; i++) {
            scales[i] = cards.getChildAt(i).getScaleY();
        }
        java.util.Arrays.sort(scales); // CardTransformer: side cards at 0.85, the current one full
        assertEquals("[0.85, 1.0]", java.util.Arrays.toString(new float[]{scales[0], scales[scales.length - 1]}));
        // Row 1 is the first article because row 0 is the banner header.
        assertEquals("下半年肉牛市场展望", rowTitle(list, 1));

        controller.pause().stop().destroy(); // the banner stops paging with the home page
        controller = null;
        // After destruction, idling five seconds must leave no scheduled task; a banner timer
        // still posting itself would show up as a non-zero next task time.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void homePullUpAppendsPagesUntilNoMore() {
        launch();
        MainFragment home = waitFor(MainFragment.class);
        ListView list = view(home, R.id.listview);
        PullToRefreshView pull = view(home, R.id.pullRefresh);
        waitUntil(() -> list.getCount() == 11);
        // Direction -1 pulls up to load the next page: 11 becomes 21 (header plus 20), then 25
        // (header plus all 24).
        pull(pull, -1);
        waitUntil(() -> list.getCount() == 21);
        pull(pull, -1);
        waitUntil(() -> list.getCount() == 25);
        // A third pull has nothing left to load, so the count stays at 25 and the footer shows the
        // no-more text.
        pull(pull, -1);
        settle();
        assertEquals(25, list.getCount());
        assertTrue(texts(pull).contains(activity.getString(R.string.view_no_more)));
        // Position 24 is the last of the 24 articles, because the header occupies position 0.
        assertEquals("全国肉牛存栏量稳步增长", rowTitle(list, 24));
    }

    @Test
    public void homeSearchBoxShowsMatchesOnManageTabAndSearchesAgain() {
        // Search from home needs a logged-in user; logged out, the same button opens login
        // instead, as the logged-out test below checks.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        MainFragment home = waitFor(MainFragment.class);
        type(home, R.id.et_search, "价格");
        click(view(home, R.id.img_search));
        SearchResultFragment search = waitFor(SearchResultFragment.class);
        ListView list = view(search, R.id.listview);
        waitUntil(() -> list.getCount() == 5);
        // The tab pager switches to item 1 to show the results, and the result page's title shows
        // the manage string rather than the keyword.
        assertEquals(1, ((ViewPager) view(shown(ViewPagerFragment.class), R.id.viewPager)).getCurrentItem());
        assertEquals(activity.getString(R.string.manage), text(search, R.id.tv_title));
        for (int i = 0; i < 5; i++) {
            assertTrue(rowTitle(list, i).contains("价格"));
        }
        // A second search on the result page replaces the list: the 5 rows become the 2 matches
        // for the new keyword.
        type(search, R.id.et_input, "犊");
        click(view(search, R.id.img_search));
        waitUntil(() -> list.getCount() == 2);
        assertEquals("西门塔尔牛犊价格走势分析", rowTitle(list, 0));
    }

    @Test
    public void everySearchEntryOpensManageTabWithItsCondition() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        MainFragment home = waitFor(MainFragment.class);
        // The result fragment already exists once the pager is up, so its list can be held before
        // any search and reused across all four entries.
        View tabs = shown(ViewPagerFragment.class).getView();
        SearchResultFragment search = waitFor(SearchResultFragment.class);
        ListView list = view(search, R.id.listview);
        RecyclerView modules = view(home, R.id.recycler);
        // The modules must have loaded and been laid out before their view holder at position 3
        // can be found.
        waitUntil(() -> modules.getAdapter().getItemCount() == 5);
        settle();
        type(home, R.id.et_search, "价格");
        ((EditText) view(home, R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> list.getCount() == 5);
        // Each entry below is clicked from the home tab, so the count each time comes from that
        // entry's own condition.
        click(tabs.findViewById(R.id.ll_home));
        // ckgd searches with no keyword, giving the full first page of 10 under the manage title.
        click(view(home, R.id.ckgd));
        waitUntil(() -> list.getCount() == 10);
        assertEquals(activity.getString(R.string.manage), text(search, R.id.tv_title));
        click(tabs.findViewById(R.id.ll_home));
        click(modules.findViewHolderForAdapterPosition(3).itemView); // "养殖技术", a post module of 8
        waitUntil(() -> list.getCount() == 8);
        assertEquals("养殖技术", text(search, R.id.tv_title));
        click(tabs.findViewById(R.id.ll_home));
        // The manage tab itself also loads the unfiltered first page of 10, but titled with sygl.
        click(tabs.findViewById(R.id.ll_manage));
        waitUntil(() -> list.getCount() == 10);
        assertEquals(activity.getString(R.string.sygl), text(search, R.id.tv_title));
    }

    @Test
    public void searchResultsPullDownReloadsAndPullUpAppends() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        click(view(shown(ViewPagerFragment.class), R.id.ll_manage));
        SearchResultFragment search = waitFor(SearchResultFragment.class);
        ListView list = view(search, R.id.listview);
        PullToRefreshView pull = view(search, R.id.pullRefresh);
        waitUntil(() -> list.getCount() == 10);
        // Search results page by 10 with no header row: 10, 20, then all 24.
        pull(pull, -1);
        waitUntil(() -> list.getCount() == 20);
        pull(pull, -1);
        waitUntil(() -> list.getCount() == 24);
        pull(pull, -1);
        settle();
        assertTrue(texts(pull).contains(activity.getString(R.string.view_no_more)));
        // Direction 1 pulls down, which reloads from page one. The list drops back to 10 and
        // starts with the same article the home page shows at row 1.
        pull(pull, 1);
        waitUntil(() -> list.getCount() == 10);
        assertEquals("下半年肉牛市场展望", rowTitle(list, 0));
    }

    @Test
    public void emptyKeywordToastsAndLoggedOutSearchOpensLogin() {
        launch();
        MainFragment home = waitFor(MainFragment.class);
        View tabs = shown(ViewPagerFragment.class).getView();
        // With the home box empty, the search button only toasts and opens nothing.
        click(view(home, R.id.img_search));
        assertEquals(activity.getString(R.string.toast_input_searchcontent), lastToast());
        type(home, R.id.et_search, "价格");
        // Logged out, each of these three entries (search button, ckgd and the manage tab) opens
        // login. Back must return to home before the next one is tried.
        View[] entries = {view(home, R.id.img_search), view(home, R.id.ckgd), tabs.findViewById(R.id.ll_manage)};
        for (View entry : entries) {
            click(entry);
            waitFor(LoginFragment.class);
            back();
            waitFor(MainFragment.class);
        }
        // Logging in while the app runs is enough for the manage tab to open results without a
        // relaunch.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        click(tabs.findViewById(R.id.ll_manage));
        SearchResultFragment search = waitFor(SearchResultFragment.class);
        waitUntil(() -> ((ListView) view(search, R.id.listview)).getCount() == 10);
        // The result page's own search button with an empty box toasts and keeps the 10 rows
        // already shown.
        click(view(search, R.id.img_search));
        assertEquals(activity.getString(R.string.toast_input_searchcontent), lastToast());
        assertEquals(10, ((ListView) view(search, R.id.listview)).getCount());
    }

    @Test
    public void articlesOpenWithTheirAddressAndTokenHeader() {
        String token = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        launch();
        MainFragment home = waitFor(MainFragment.class);
        View tabs = shown(ViewPagerFragment.class).getView();
        ListView homeList = view(home, R.id.listview);
        waitUntil(() -> homeList.getCount() == 11);
        // Position 0 is the banner header; clicking it must open no article.
        homeList.performItemClick(homeList.getAdapter().getView(0, null, homeList), 0, 0); // the banner header
        assertNull(shown(DetailsOfTheArticleFragment.class));
        // Row 2 is the second article, id 25, the newest being 26. getView builds the row, so the
        // click works without scrolling.
        homeList.performItemClick(homeList.getAdapter().getView(2, null, homeList), 2, 2);
        assertArticle(25, activity.getString(R.string.manage), token);

        click(tabs.findViewById(R.id.ll_manage));
        SearchResultFragment search = waitFor(SearchResultFragment.class);
        ListView list = view(search, R.id.listview);
        waitUntil(() -> list.getCount() == 10);
        // Settling lays out the rows so getChildAt(1), the second on-screen row, exists. With no
        // header here it is the same article, 25.
        settle();
        click(list.getChildAt(1));
        assertArticle(25, activity.getString(R.string.manage), token);

        // The my tab's rows rl_five and rl_six open fixed articles 1 and 2 with the gsjj and lxwm
        // titles.
        click(tabs.findViewById(R.id.ll_my));
        tapLater(tabs.findViewById(R.id.rl_five));
        assertArticle(1, activity.getString(R.string.gsjj), token);
        tapLater(tabs.findViewById(R.id.rl_six));
        assertArticle(2, activity.getString(R.string.lxwm), token);
    }

    /**
     * Checks the open detail page, closes it, and waits until the tab pager is back, so the next
     * step starts from the tabs. The page must load the server's article address for that id and
     * send the login token as the token header; back must remove the detail fragment.
     */
    private void assertArticle(int id, String title, String token) {
        DetailsOfTheArticleFragment detail = waitFor(DetailsOfTheArticleFragment.class);
        assertEquals(title, text(detail, R.id.tv_title));
        WebView web = view(detail, R.id.wb);
        assertEquals(server.baseUrl() + "portal/Article/index?id=" + id, shadowOf(web).getLastLoadedUrl());
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        click(view(detail, R.id.back));
        assertNull(shown(DetailsOfTheArticleFragment.class));
        waitFor(ViewPagerFragment.class);
    }

    /** A finger drag on the pull view: down from the top (direction 1) or up from the bottom (-1). */
    private static String rowTitle(ListView list, int position) {
        // A fresh row is built through getView with no recycled view, so titles can be read for
        // positions that are not on screen, such as 24.
        return text(list.getAdapter().getView(position, null, list), R.id.title);
    }
}
