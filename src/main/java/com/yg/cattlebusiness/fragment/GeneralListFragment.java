/*
 * Shows a paged, searchable list of GeneralBean items and opens a ShopDetailFragment for a tapped
 * item. Every request goes through GeneralListViewmodel.getGeneralList with the current keywords,
 * a page number and the fixed type "list". The reply arrives at getGneralList, which replaces or
 * extends the shared list and refreshes the adapter. pageSize holds the next page to ask for:
 * searches, the header pull and a true value from the ChangeGeneralResultLiveData singleton reset
 * it to 1, while the footer pull reuses it.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.GeneralListAdapter;
import com.yg.cattlebusiness.bean.BaseGeneralBean;
import com.yg.cattlebusiness.bean.GeneralBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentGeneralListUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.PullToRefreshView;
import com.yg.cattlebusiness.viewmodel.ChangeGeneralResultLiveData;
import com.yg.cattlebusiness.viewmodel.GeneralListViewmodel;

import java.util.ArrayList;
import java.util.List;

public class GeneralListFragment extends BaseBackFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private FragmentGeneralListUserBinding binding;
    private GeneralListViewmodel viewmodel;
    /**
     * Next page number to request. It starts at 1 and advances only after a first page or a
     * non-empty later page is shown.
     */
    private int pageSize = 1;
    private GeneralListAdapter<GeneralBean> adapter;
    private List<GeneralBean> list;
    /**
     * Last submitted search term. Footer and header pulls reuse it, so editing the field without
     * submitting does not change what they load.
     */
    private String keywords = "";
    private String type = "list";

    public static GeneralListFragment newInstance() {
        return new GeneralListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mViewGroup) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_list_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======GeneralListFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        initList();
        initViewmodel();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load comes from ChangeGeneralResultLiveData, which the tab posts on each entry;
        // loading here as well would append page 1 twice.
    }

    private void initList() {
        list = new ArrayList<>();
        // Input passes the filter from setTextContent and is cut at 70 characters.
        binding.etInput.setFilters(new InputFilter[]{setTextContent(), new InputFilter.LengthFilter(70)});
        binding.pullRefresh.setmOnHeaderRefreshListener(this);
        binding.pullRefresh.setmOnFooterRefreshListener(this);
        binding.pullRefresh.setEnablePullLoadMoreDataStatus(true);
        binding.pullRefresh.setEnablePullTorefresh(true);
        adapter = new GeneralListAdapter<>(getActivity(), list);
        binding.gview.setAdapter(adapter);
        // Positions index straight into list, the same list the adapter is given. The parent
        // fragment must be a ViewPagerFragment, or the cast fails on click.
        binding.gview.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            ((ViewPagerFragment) getParentFragment()).startBrotherFragment(ShopDetailFragment.newInstance(bundle));
        });
    }

    private void initViewmodel() {
        viewmodel = ViewModelProviders.of(this).get(GeneralListViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getGneral().observe(this, this::getGneralList);
        ChangeGeneralResultLiveData.getInstance().observe(this, this::getGeneralResult);
    }

    /** 刷新搜索结果 */
    private void getGeneralResult(Boolean flag) {
        // On true the field and keywords are cleared, so searchResult requests page 1 with an
        // empty keyword; false is ignored.
        if (flag) {
            Log.i("YIGE", "搜索结果======");
            binding.etInput.setText("");
            keywords = "";
            searchResult();
        }
    }

    /** 展示搜索结果 */
    private void getGneralList(PackageBean<BaseGeneralBean> bean) {
        if (null != bean && 1 == bean.getCode()) {
            // A pageSize other than 1 marks a load-more reply. Example: after a first page
            // pageSize is 2, and a footer pull asks for page 2. A non-empty reply is appended and
            // pageSize becomes 3. An empty reply marks the footer as having no more data and
            // leaves pageSize at 2, so the next pull asks for page 2 again.
            if (1 != pageSize) {
                if (null != bean.getData().getList() && 0 < bean.getData().getList().size()) {
                    binding.pullRefresh.showMoreValue();
                    new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(false), 500);
                    list.addAll(bean.getData().getList());
                    adapter.refresh(list);
                    pageSize++;
                } else {
                    binding.pullRefresh.noHaveValue();
                    new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(true), 500);
                }
            } else {
                // A page-1 reply replaces the whole list, resets the footer to accept more loads
                // and ends the header animation. A null item list leaves the list empty, but
                // pageSize still moves to 2.
                list.clear();
                binding.pullRefresh.showMoreValue();
                new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(false), 500);
                binding.pullRefresh.onHeaderRefreshComplete();
                if (null != bean.getData().getList()) {
                    list.addAll(bean.getData().getList());
                }
                adapter.refresh(list);
                pageSize++;
            }
        } else if (null != bean && 30001 == bean.getCode()) {
            tokenInvalid();
        } else {
            showToast(getResources().getString(R.string.toast_get_search_fail));
        }
    }

    private void searchResult() {
        String key = binding.etInput.getText().toString().trim();
        // trim() never returns null, so this always sends a request, even with an empty keyword;
        // unlike the keyboard path, the search icon does not reject empty input.
        if (null != key) {
            pageSize = 1;
            keywords = key;
            viewmodel.getGeneralList(keywords, pageSize, type);
        }
    }

    @Override
    public void initData() {
        binding.imgSearch.setOnClickListener(v -> searchResult());
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // For the Enter key only ACTION_DOWN counts, so a press and its release trigger one
            // search, not two.
            if (actionId == EditorInfo.IME_ACTION_SEND ||     // 输入法发送键
                    actionId == EditorInfo.IME_ACTION_DONE ||     // 输入法完成键
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) { //回车键
                Log.i("YIGE", "333333");
                String key = binding.etInput.getText().toString().trim();
                // An empty trimmed key shows a toast and leaves pageSize and keywords as they
                // were.
                if (null != key && 0 != key.length()) {
                    pageSize = 1;
                    keywords = key;
                    viewmodel.getGeneralList(keywords,pageSize, type);
                } else {
                    showToast(getResources().getString(R.string.toast_input_searchcontent));
                }
            }
            // Returning false does not consume the action, so the editor's default handling still
            // runs.
            return false;
        });
    }

    @Override
    protected void releaseData() {
        if (null != viewmodel) {
            viewmodel.getGneral().removeObservers(this);
        }
        // ChangeGeneralResultLiveData is reached through getInstance rather than the view model,
        // so its observer is removed separately.
        ChangeGeneralResultLiveData.getInstance().removeObservers(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the page after the last one shown, without resetting pageSize.
        viewmodel.getGeneralList(keywords, pageSize, type);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageSize = 1;
        viewmodel.getGeneralList(keywords, pageSize, type);
    }
}
