/*
 * Paged search results list. A search comes from typed keywords or from a SearchConditionBean
 * posted to ChangeSearchResultLiveData, and goes to SearchResultViewModel.getResultList with
 * cat_id, keywords and a page number. The getSearchResultList observer writes each page into the
 * shared list and refreshes the adapter. pageSize holds the next page to request: a new search or
 * pull-down resets it to 1, and each applied non-empty page advances it. Pull-up asks for the
 * current pageSize, and item clicks open the article details through the parent ViewPagerFragment.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.SearchResultAdapter;
import com.yg.cattlebusiness.bean.BaseSearchResultBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.SearchConditionBean;
import com.yg.cattlebusiness.bean.SearchResultBean;
import com.yg.cattlebusiness.databinding.FragmentSearchResultUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.PullToRefreshView;
import com.yg.cattlebusiness.viewmodel.ChangeSearchResultLiveData;
import com.yg.cattlebusiness.viewmodel.SearchResultViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseBackFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    private FragmentSearchResultUserBinding binding;
    private SearchResultViewModel resultViewModel;
    /**
     * Current search condition. It is replaced whole by getSearchResult; a typed search only
     * overwrites its keywords and keeps its cat_id.
     */
    private SearchConditionBean bean = new SearchConditionBean();
    private List<SearchResultBean> list;
    /**
     * Despite the name, this is the page number of the next request, starting at 1.
     */
    private int pageSize = 1;
    private SearchResultAdapter<SearchResultBean> searchResultAdapter;

    public static SearchResultFragment newInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======SearchResultFragment=======");
        } else {
            LogUtils.showLog("======11111SearchResultFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void initView() {
        // initListView creates list and the adapter, which getSearchResultList uses, so it runs
        // before the observers are registered in initViewModel.
        initTitle();
        initListView();
        initViewModel();
    }

    @Override
    public void initData() {
        /**
         * 点击搜索按钮，事件绑定
         */
        binding.imgSearch.setOnClickListener(view -> {
            String searchContent = binding.etInput.getText().toString().trim();
            if (null == searchContent || searchContent.length() == 0) {
                showToast(getResources().getString(R.string.toast_input_searchcontent));
            } else {
                //得到搜索内容
                pageSize = 1;
                bean.setPost_keywords(searchContent);
                searchResultList(bean, pageSize);
            }
        });

        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Send, Done, or an Enter key-down all trigger a search. Returning false lets the
            // editor's default action handling run as well.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event
                    .getAction())) {
                //处理事件，得到搜索内容
                String searchContent = binding.etInput.getText().toString().trim();
                Log.i("YIGE", "4444444");
                if (null == searchContent || searchContent.length() == 0) {
                    showToast(getResources().getString(R.string.toast_input_searchcontent));
                } else {
                    pageSize = 1;
                    bean.setPost_keywords(searchContent);
                    searchResultList(bean, pageSize);
                }
            }
            return false;
        });

    }

    private void initViewModel() {
        resultViewModel = ViewModelProviders.of(this).get(SearchResultViewModel.class);
        resultViewModel.setContext(activity);
        //获取搜索结果
        resultViewModel.getSearchResultList().observe(this, this::getSearchResultList);
        //接收搜索条件
        ChangeSearchResultLiveData.getInstance().observe(this,this::getSearchResult);

    }

    private void getSearchResultList(PackageBean<BaseSearchResultBean> basebean) {
        // Only code 1 updates the list; code 30001 goes to tokenInvalid() and anything else,
        // including null, shows the failure toast with pageSize unchanged.
        if (basebean != null && basebean.getCode() == 1) {
            Log.i("YIGE", "获取搜索结果列表成功");
            //第一页：首次加载或下拉刷新；否则为上拉加载更多
            if (pageSize == 1) {
                //清空集合数据
                list.clear();
                // On page 1 the list is cleared so results replace rather than append. The footer
                // and header states are reset, and the footer completion is posted 10 ms later.
                binding.pullRefresh.showMoreValue();
                new Handler().postDelayed(() -> {
                    binding.pullRefresh.onFooterRefreshComplete(false);
                }, 10);
                binding.pullRefresh.onHeaderRefreshComplete();
                if (basebean.getData().getList() != null && basebean.getData().getList().size() != 0) {
                    Log.i("YIGE", "返回的集合有值");
                }
                // getData() must be non-null here. A null list on page 1 still clears the shown
                // results.
                if (basebean.getData().getList() != null) {
                    list.addAll(basebean.getData().getList());
                }
                searchResultAdapter.refresh(list);
                // Example: a first page of 10 items leaves 10 in the list and pageSize 2, so the
                // next pull-up requests page 2.
                pageSize++;
            } else {
                // An empty later page does not advance pageSize, so another pull-up asks for the
                // same page again. The footer is marked as having no more data.
                if (basebean.getData().getList() != null && basebean.getData().getList().size() > 0) {
                    binding.pullRefresh.showMoreValue();
                    new Handler().postDelayed(() -> {
                        binding.pullRefresh.onFooterRefreshComplete(false);
                    }, 500);
                    list.addAll(basebean.getData().getList());
                    searchResultAdapter.refresh(list);
                    pageSize++;
                } else {
                    binding.pullRefresh.noHaveValue();
                    new Handler().postDelayed(() -> {
                        binding.pullRefresh.onFooterRefreshComplete(true);
                    }, 500);
                }
            }


        } else if (basebean != null && basebean.getCode() == 30001) {
            //token失效
            tokenInvalid();
        } else {
            showToast(getResources().getString(R.string.toast_get_search_fail));
        }
    }

    /**
     * 接收搜索条件，刷新标题并重新搜索
     * @param bean 搜索条件
     */
    private void getSearchResult(SearchConditionBean bean) {
        // A missing or empty title falls back to R.string.sygl. The received bean becomes
        // this.bean, so later refreshes and pages use its cat_id and keywords.
        if (null != bean) {
            Log.i("YIGE", "SearchResultFragment中getSearchResult方法接收到点击事件绑定,传递的参数是==" + bean.getCat_id() + "," + bean.getPost_keywords());
            if (bean.getTitle()!=null&&bean.getTitle().length()!=0){
                binding.tvTitle.setText(bean.getTitle());
            }else {
                binding.tvTitle.setText(getResources().getString(R.string.sygl));
            }
            this.bean = bean;
            //请求服务器获取对应的结果列表
            pageSize = 1;
            searchResultList(bean, pageSize);
        }

    }
    private void searchResultList(SearchConditionBean bean, int p) {
        if (bean != null) {
            // A null condition sends nothing; otherwise resultViewModel must already be set by
            // initViewModel.
            resultViewModel.getResultList(bean.getCat_id(), bean.getPost_keywords(), p);
        }
    }

    /**
     * 初始化listView
     */
    private void initListView() {
        list = new ArrayList<>();
        // Input passes through the filter from setTextContent() and a 70-character cap.
        binding.etInput.setFilters(new InputFilter[]{setTextContent(), new InputFilter.LengthFilter(70)});
        binding.pullRefresh.setmOnHeaderRefreshListener(this);
        binding.pullRefresh.setmOnFooterRefreshListener(this);
        binding.pullRefresh.setEnablePullTorefresh(true);
        binding.pullRefresh.setEnablePullLoadMoreDataStatus(true);
        searchResultAdapter = new SearchResultAdapter<>(getActivity(), R.layout.item_search_result, list);
        binding.listview.setAdapter(searchResultAdapter);
        // position indexes list directly; the detail screen gets the item's id and a fixed title,
        // and it opens through the parent, which must be a ViewPagerFragment.
        searchResultAdapter.setOnItemClickListener(position ->  {
            LogUtils.showLog("点击的是第" + position + "个");
            //当数据不为空才需要跳转
            if (null != list & list.size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", list.get(position).getId());
                bundle.putString("title", "饲养管理");
                ((ViewPagerFragment) getParentFragment()).startBrotherFragment(DetailsOfTheArticleFragment.newInstance(bundle));
            }
        });
    }

    @Override
    protected void releaseData() {
        //注销监听
        if (resultViewModel != null) {
            // The singleton ChangeSearchResultLiveData is cleared of this fragment's observers
            // even when the view model was never created.
            resultViewModel.getSearchResultList().removeObservers(this);
        }
        ChangeSearchResultLiveData.getInstance().removeObservers(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageSize already points past the last page that was applied, so pull-up continues with
        // the same condition bean.
        searchResultList(bean, pageSize);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down restarts at page 1, so the response path clears and reloads the list.
        pageSize = 1;
        searchResultList(bean, pageSize);
    }
}
