/*
 * Builds the home screen: a list whose header holds a banner carousel, a fixed row of category
 * tiles and a "more" link, followed by articles loaded page by page when the footer is pulled.
 * initView sets up the views and adapters before it attaches the view model observers and sends
 * the first two requests, so the adapters exist when results arrive. dealBaseMainF fills the tiles
 * and the banner, and dealHomeListData applies article pages, with pageSize holding the next page
 * number for both the load call and the handler. Article, tile, "more" and search actions go
 * through the parent ViewPagerFragment, and article and tile actions need a stored token or open
 * login. Runnable r advances the carousel on mHandler until releaseData removes it.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.HomelistCopyAdapter;
import com.yg.cattlebusiness.adapter.MoudleAdapter;
import com.yg.cattlebusiness.adapter.VipAdapter;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.BannerBean;
import com.yg.cattlebusiness.bean.BaseMainFBean;
import com.yg.cattlebusiness.bean.HomeItemBean;
import com.yg.cattlebusiness.bean.HomeListBean;
import com.yg.cattlebusiness.bean.MainCatBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentMianUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.CardTransformer;
import com.yg.cattlebusiness.view.PullToRefreshView;
import com.yg.cattlebusiness.viewmodel.MainFViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseBackFragment implements VipAdapter.ClickListener, MoudleAdapter.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener {

    protected static final int MSG_START_IMAGE = 0;
    protected static final int MSG_UPDATE_IMAGE = 1;
    protected static final int MSG_KEEP_SILENT = 2;
    protected static final int MSG_BREAK_SILENT = 3;
    protected static final int MSG_PAGE_CHANGED = 4;
    protected static final long MSG_DELAY = 1500;

    private FragmentMianUserBinding binding;

    private MainFViewModel mainFViewModel;

    private ViewPager vpCard;

    /**
     * Carousel page views, one per banner item; initBannerData appends to it, MyAdapter serves it,
     * and r uses its size to wrap back to the first page.
     */
    private List<ViewGroup> lsimage;
    private MyAdapter viewPagerAdapter;
    private ViewPagerIndicator indicator;


    //banner
    private List<BannerBean> banner;
    private List<MainCatBean> cat;


    private RecyclerView recyclerView;

    private MoudleAdapter homeMoudleAdapter;

    private HomelistCopyAdapter adapter;


    //分页
    private int pageSize = 1;

    /**
     * Article rows; the same list instance is given to HomelistCopyAdapter and refreshed after
     * each page, and row index equals list position minus one because of the header.
     */
    private List<HomeItemBean> homeItemBeans;

    /**
     * Dot count for the indicator; set from the banner size before initBannerData, which reads it
     * through initViewPagerAdapter.
     */
    private int pointNum = 0;

    private TextView ckgd;


    /**
     * Carousel page index: -1 until initViewPagerAdapter sets it to 1, then updated by page
     * selection and by r.
     */
    private int currentItem = -1;
    /**
     * Reused as the width of one category tile: screen width divided by the tile count, capped at
     * 4, e.g. 1080 px with 3 tiles gives 360, with 6 tiles gives 270.
     */
    private int screenWidth = 0;
    Handler mHandler = new Handler();

    public static MainFragment newInstance(
    ) {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only the first time; later calls keep the held root and binding, so
        // the list and its data are not rebuilt.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mian_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======MainFragment=======");
        }else{
            LogUtils.showLog("============1111MainFragment==============");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        initTopTitle();
        // Lists must exist before initListView hands homeItemBeans and cat to the adapters, and
        // adapters must exist before the observers in initViewModelData can deliver data.
        initListData();
        initListView();
        initViewModelData();

        // Reads the display metrics only to log them.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.i("YIGE", "屏幕尺寸width="+ dm.widthPixels + ",height=" + dm.heightPixels + ",density=" + dm.density + ",densityDpi=" + dm.densityDpi);
    }

    private void initListData() {
        banner = new ArrayList<>();
        cat = new ArrayList<>();
        lsimage = new ArrayList<>();
        homeItemBeans = new ArrayList<>();

        // Search input goes through the setTextContent filter and is capped at 70 characters.
        binding.etSearch.setFilters(new InputFilter[]{setTextContent(), new InputFilter.LengthFilter(70)});
    }


    private void initViewModelData() {
        // The view model is scoped to this fragment, and both observers are tied to its lifecycle.
        mainFViewModel = ViewModelProviders.of(this).get(MainFViewModel.class);
        mainFViewModel.setContext(activity);
        mainFViewModel.getBaseMainFData().observe(this, this::dealBaseMainF);
        mainFViewModel.getHomeList().observe(this,this::dealHomeListData);

        // Asks for banner and category data; the result arrives in dealBaseMainF.
        mainFViewModel.getMainUpValue();

        //第一次加载数据
        mainFViewModel.getMainListData(pageSize);
    }

    /**
     * pageSize starts at 1: a first-page result replaces the list, later pages append, and
     * pageSize grows only when a page is applied. Example: after the first load pageSize is 2; a
     * footer pull asks for 2; 5 posts append and pageSize becomes 3, while an empty page shows "no
     * more" and keeps 2.
     */
    private void dealHomeListData(PackageBean<HomeListBean> listBeanPackageBean) {
        if (listBeanPackageBean != null && listBeanPackageBean.getCode() == 1) {

            if(pageSize != 1){

                if (listBeanPackageBean.getData().getPost() != null && listBeanPackageBean.getData().getPost().size() > 0){
                    // The footer state is shown at once and the refresh is closed 500 ms later;
                    // true tells the footer there is no more data.
                    binding.pullRefresh.showMoreValue();

                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            binding.pullRefresh.onFooterRefreshComplete(false);
                        }
                    }, 500);

                    homeItemBeans.addAll(listBeanPackageBean.getData().getPost());
                    adapter.refresh(homeItemBeans);
                    pageSize = pageSize + 1;
                }else{
                    binding.pullRefresh.noHaveValue();

                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            binding.pullRefresh.onFooterRefreshComplete(true);
                        }
                    }, 500);

                }

            }else{
                // Clearing first means a repeated first-page result replaces rows instead of
                // duplicating them.
                homeItemBeans.clear();
                if (listBeanPackageBean.getData().getPost() != null) {
                    homeItemBeans.addAll(listBeanPackageBean.getData().getPost());
                }
                adapter.refresh(homeItemBeans);
                pageSize = pageSize + 1;
            }
        }else{
            // A null or failed result still closes the footer refresh, and pageSize stays the
            // same, so the next pull asks for the same page again.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    binding.pullRefresh.onFooterRefreshComplete(false);
                }
            }, 500);
        }

    }

    /**
     * 初始化top
     */
    private void initTopTitle(){
        setStatusBar();
        // Sizes the filler view to the status bar height so the content starts below the system
        // bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.fillStatusBarView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = getStatusBar();
        binding.fillStatusBarView.setLayoutParams(params);
    }

    /**
     * 处理首页返回值
     *
     * @param baseMainFBean
     */
    private void dealBaseMainF(PackageBean<BaseMainFBean> baseMainFBean) {
        if (baseMainFBean != null && baseMainFBean.getCode() == 1) {
            BaseMainFBean beanInfo = baseMainFBean.getData();
            if (beanInfo != null) {

                // Replaces the empty lists from initListData with the response lists, which may be
                // null and are checked below.
                banner = beanInfo.getBanner();
                cat = beanInfo.getCat();
                if (cat != null && cat.size() > 0) {
                    screenWidth = getResources().getDisplayMetrics().widthPixels;
                    if(cat != null && cat.size() <= 4 && cat.size() > 0){
                        screenWidth = screenWidth / cat.size();
                    } else if(cat != null && cat.size() > 4 && cat.size() > 0){
                        screenWidth = screenWidth / 4;
                    }

                    // Hands the new list and the per-tile width to the tile adapter.
                    homeMoudleAdapter.refrush(cat,screenWidth);
                }
                if (banner != null && banner.size() > 0) {
                    // Must be set before initBannerData, since the indicator reads it when the
                    // pager adapter is built.
                    pointNum = banner.size();
                    initBannerData(banner);
                }
            }
        }
    }

    private void initListView() {
        // Inflated without a parent, so it needs explicit AbsListView layout params to be used as
        // a list header.
        View view = activity.getLayoutInflater().inflate(R.layout.home_add_listview, null);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));


        vpCard = view.findViewById(R.id.vp_card);
        indicator = view.findViewById(R.id.indicator_not_anim);
        ckgd = view.findViewById(R.id.ckgd);
        // Opens the result list with empty id and content and the manage string as title.
        ckgd.setOnClickListener(v -> {
            ((ViewPagerFragment)getParentFragment()).dealResultlist(getBean("","",getResources().getString(R.string.manage)));

        });

        recyclerView = view.findViewById(R.id.recycler);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // At this point cat is still the empty list from initListData, so neither branch applies
        // and the full width is passed; dealBaseMainF later recomputes it with real data.
        if(cat != null && cat.size() <= 4 && cat.size() > 0){
            screenWidth = screenWidth / cat.size();
        } else if(cat != null && cat.size() > 4 && cat.size() > 0){
            screenWidth = screenWidth / 4;
        }

        /**首页模块*/
        homeMoudleAdapter = new MoudleAdapter(getActivity(), cat, screenWidth);
        homeMoudleAdapter.setOnItemClickListener(this);

        // Refuses horizontal scrolling, so the tiles stay fixed in one row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(homeMoudleAdapter);
        /***咨询列表**************************/

        binding.pullRefresh.setmOnFooterRefreshListener(this);
        binding.pullRefresh.setEnablePullLoadMoreDataStatus(true);//控制footer是否可用
        // Only footer load-more is used; pull-down refresh is turned off.
        binding.pullRefresh.setEnablePullTorefresh(false);


        adapter = new HomelistCopyAdapter(getActivity(), homeItemBeans);
        // The header is position 0 in the list, so click positions are shifted by one against
        // homeItemBeans.
        binding.listview.addHeaderView(view);
        binding.listview.setAdapter(adapter);

        //点击
        binding.listview.setOnItemClickListener((parent, v, position, id) -> {
            if (position == 0) return;//头部不是文章
            // An empty stored token leads to activity.Login instead of the article page.
            if (getAddressString("token").length()!= 0) {

                Bundle bundle = new Bundle();
                //跳转文章详情
                bundle.putInt("id", homeItemBeans.get((position - 1)).getId());
                bundle.putString("title", "\u9972\u517b\u7ba1\u7406");
                ((ViewPagerFragment)getParentFragment()).startBrotherFragment(DetailsOfTheArticleFragment.newInstance(bundle));
            } else {
                activity.Login();
            }
        });

    }

    /**
     * Makes one card per banner item with its image resized to the dimension values and
     * center-cropped, then appends it to lsimage; a second base-data result appends further cards
     * to the same list.
     */
    private void initBannerData(List<BannerBean> banner) {
        for (int i = 0; i < banner.size(); i++) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_task_viewcard, null);
            ImageView imageView = view.findViewById(R.id.img_lunbotu);
            Picasso.with(AppApplication.getInstance())
                    .load(banner.get(i).getImage())
                    .resize((int)getResources().getDimension(R.dimen.x750),
                            (int)getResources().getDimension(R.dimen.y303))
                    .centerCrop()
                    .into(imageView);
            lsimage.add(view);
        }
        initViewPagerAdapter();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    public void initViewPagerAdapter() {
        // The adapter is built on the same lsimage list that r wraps against.
        viewPagerAdapter = new MyAdapter(lsimage, vpCard);
        vpCard.setPageMargin(25);
        vpCard.setClipChildren(false);
        vpCard.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setClickListener(this);
        vpCard.setPageTransformer(true, new CardTransformer());
        indicator.setViewPager(vpCard, pointNum);
        vpCard.setOffscreenPageLimit(1);

        vpCard.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:// 手势拖动中
                        mHandler.sendEmptyMessage(MSG_KEEP_SILENT);
                        break;
                }
            }
        });
        // Starts on page 1; automatic paging is scheduled only when there is more than one card,
        // first after 2500 ms.
        currentItem = 1;
        vpCard.setCurrentItem(currentItem, true);
        if (lsimage.size() > 1) {
            mHandler.postDelayed(r, 2500);
        }
    }


    @Override
    public void initData() {
        /**search搜索事件*/
        binding.imgSearch.setOnClickListener(view -> {
            // Trimmed text must be non-empty; otherwise a toast asks for input and no search is
            // sent.
            String content = binding.etSearch.getText().toString().trim();
            if (content == null || content.length() == 0) {
                showToast(getResources().getString(R.string.toast_input_searchcontent));
            } else {
                ((ViewPagerFragment)getParentFragment()).dealResultlist(getBean("",content,getResources().getString(R.string.manage)));
            }

        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on send, done or an Enter key-down; returning false leaves the editor's own
            // handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                Log.i("YIGE","22222222");
                String content = binding.etSearch.getText().toString().trim();
                if (content == null || content.length() == 0) {
                    showToast(getResources().getString(R.string.toast_input_searchcontent));
                } else {

                    ((ViewPagerFragment)getParentFragment()).dealResultlist(getBean("", content,getResources().getString(R.string.manage)));
                }
            }
            return false;
        });
    }


    @Override
    protected void releaseData() {
        // Removes both observers and the pending r so no results or carousel steps arrive after
        // release.
        if(mainFViewModel != null) {
            mainFViewModel.getBaseMainFData().removeObservers(this);
            mainFViewModel.getHomeList().removeObservers(this);
        }
        mHandler.removeCallbacks(r);//停止轮播图自动翻页
    }

    @Override
    public void clickListener(int position) {

    }

    /**
     * Supplies the carousel pages to VipAdapter; its size comes from the list given at
     * construction, which is lsimage itself.
     */
    class MyAdapter extends VipAdapter {
        private List<ViewGroup> images;

        public MyAdapter(List<ViewGroup> images, ViewPager pager) {
            super(images, pager);
            this.images = images;
        }

        @Override
        public int getGallerSize() {
            return images.size();
        }

        @Override
        public List<ViewGroup> getItemViewList() {
            return lsimage;
        }
    }

    @Override
    public void onItemClick(int position) {
        Log.i("YIGE","position=="+position);
        if(getAddressString("token").length()!= 0){
            // Tiles need a stored token; the index is bounds-checked against cat before use.
            if(cat != null && cat.size() > position && cat.get(position) != null){
                // A "post" tile opens the result list filtered by its id and named by it, a "mall"
                // tile opens ClassificationFragment with id and name; any other value does
                // nothing.
                if("post".equals(cat.get(position).getCat())){
                    ((ViewPagerFragment)getParentFragment()).dealResultlist(getBean(cat.get(position).getId()+"","",cat.get(position).getName()));
                }else if("mall".equals(cat.get(position).getCat())){

                    //跳转分类页
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ""+cat.get(position).getId());
                    bundle.putString("name", cat.get(position).getName());
                    ((ViewPagerFragment)getParentFragment()).startBrotherFragment(ClassificationFragment.newInstance(bundle));
                }
            }
        }else{
            activity.Login();
        }
    }


    // 轮播图自动翻页
    Runnable r = new Runnable() {
        // Steps one page and wraps at the card count, e.g. with 3 cards 1→2→0→1, then reposts
        // itself every 2500 ms until releaseData removes it.
        public void run() {
            currentItem = currentItem + 1;
            if (currentItem == lsimage.size()) {
                currentItem = 0;
            }
            vpCard.setCurrentItem(currentItem, true);
            mHandler.postDelayed(this, 2500); // 延时发送消息
        }
    };

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Asks for page pageSize, which after the first load is already the next page.
        mainFViewModel.getMainListData(pageSize);
    }
}
