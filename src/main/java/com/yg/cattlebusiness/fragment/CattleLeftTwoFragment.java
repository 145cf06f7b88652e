/*
 * Shows one pull-to-refresh list of check records, paged through CheckingLeftViewModel. initData
 * creates the view model and observes its check list, onLazyInitView asks for the first page, and
 * header and footer pulls ask for page 1 again or for the next page. Every request passes the
 * fixed type "up", pageSize, and the category_id read from the grandparent CheckListFragment at
 * call time. Each reply lands in getCheckResultList, which grows checkBeans, refreshes the adapter
 * and advances pageSize; checkBeans is shared by the adapter and the item click handler.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.CheckAdapter;
import com.yg.cattlebusiness.bean.BaseCheckBean;
import com.yg.cattlebusiness.bean.CheckBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentCattleLeftTwoUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.PullToRefreshView;
import com.yg.cattlebusiness.viewmodel.CheckingLeftViewModel;

import java.util.ArrayList;
import java.util.List;

public class CattleLeftTwoFragment extends BaseBackFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private FragmentCattleLeftTwoUserBinding binding;
    /**
     * Sent as the type argument of each request; nothing in this class changes it.
     */
    private String type = "up";
    /**
     * Number of the next page to request, not a page length: it starts at 1, goes up by one after
     * each non-empty page and goes back to 1 on a header pull.
     */
    private int pageSize = 1;
    private List<CheckBean> checkBeans;
    private CheckAdapter adapter;
    private CheckingLeftViewModel viewModel;

    public static CattleLeftTwoFragment newInstance() {
        CattleLeftTwoFragment fragment = new CattleLeftTwoFragment();
        return fragment;
    }

    public static CattleLeftTwoFragment newInstance(Bundle args) {
        CattleLeftTwoFragment fragment = new CattleLeftTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only while mViewGroup is null, so a recreated view reuses the first
        // binding.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cattle_left_two_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======CattleLeftTwoFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        initList();
    }

    @Override
    public void initData() {
        initViewModel();
    }

    /**
     * Must run before onLazyInitView, which calls viewModel directly.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CheckingLeftViewModel.class);
        viewModel.setContext(activity);
        viewModel.getCheckList().observe(this, this::getCheckResultList);
    }

    /**
     * Handles each reply: code 1 is success, 30001 calls tokenInvalid, and anything else, null
     * included, shows a failure toast. Example: page 1 brings 10 rows, so checkBeans is cleared,
     * filled to 10 and pageSize becomes 2; a footer pull then asks for page 2, and if that comes
     * back empty the view shows no more data and pageSize stays 2.
     */
    private void getCheckResultList(PackageBean<BaseCheckBean> baseCheckBean) {
        if (baseCheckBean != null && baseCheckBean.getCode() == 1) {
            if (pageSize == 1) {
                checkBeans.clear();
                binding.pullRefreshLeftTwo.showMoreValue();
                // Posted rather than called directly, so it runs after the current calls return;
                // in the empty branch below, the later post at 500 ms sets the footer to finished
                // after this one.
                new Handler().postDelayed(() -> binding.pullRefreshLeftTwo.onFooterRefreshComplete(false), 10);
                binding.pullRefreshLeftTwo.onHeaderRefreshComplete();
                if (baseCheckBean.getData().getList() == null || baseCheckBean.getData().getList().size() == 0) {
                    new Handler().postDelayed(() -> binding.pullRefreshLeftTwo.onFooterRefreshComplete(true), 500);
                    // a single null item makes the adapter show its empty placeholder
                    List<CheckBean> ysList = new ArrayList<>();
                    ysList.add(null);
                    adapter.refresh(ysList);
                } else {
                    checkBeans.addAll(baseCheckBean.getData().getList());
                    adapter.refresh(checkBeans);
                    // Advanced only when rows arrived, so after an empty first page the next pull
                    // asks for page 1 again.
                    pageSize++;
                }
            } else {
                // A later page with no rows marks the end of the data and leaves pageSize
                // unchanged.
                if (baseCheckBean.getData().getList() == null || baseCheckBean.getData().getList().size() <= 0) {
                    binding.pullRefreshLeftTwo.noHaveValue();
                    new Handler().postDelayed(() -> binding.pullRefreshLeftTwo.onFooterRefreshComplete(true), 500);
                } else {
                    binding.pullRefreshLeftTwo.showMoreValue();
                    new Handler().postDelayed(() -> binding.pullRefreshLeftTwo.onFooterRefreshComplete(false), 500);
                    checkBeans.addAll(baseCheckBean.getData().getList());
                    adapter.refresh(checkBeans);
                    pageSize++;
                }
            }
        } else {
            if (baseCheckBean != null && baseCheckBean.getCode() == 30001) {
                tokenInvalid();
            } else {
                showToast(getResources().getString(R.string.toast_get_search_fail));
            }
        }
    }

    @Override
    protected void releaseData() {
        if (viewModel != null) {
            // Detaches this fragment's observer from the view model's list.
            viewModel.getCheckList().removeObservers(this);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The cast throws unless the grandparent fragment is a CheckListFragment.
        viewModel.getCheckList(type, pageSize,((CheckListFragment) getParentFragment().getParentFragment()).category_id);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resets paging so the reply takes the first-page branch and replaces the list instead of
        // appending.
        pageSize = 1;
        viewModel.getCheckList(type, pageSize,((CheckListFragment) getParentFragment().getParentFragment()).category_id);
    }

    private void initList() {
        checkBeans = new ArrayList<>();
        binding.pullRefreshLeftTwo.setmOnHeaderRefreshListener(this);
        binding.pullRefreshLeftTwo.setmOnFooterRefreshListener(this);
        binding.pullRefreshLeftTwo.setEnablePullTorefresh(true);
        binding.pullRefreshLeftTwo.setEnablePullLoadMoreDataStatus(true);
        // The adapter starts on checkBeans, and item clicks index into checkBeans; the empty
        // row (a null item) lies past its end.
        adapter = new CheckAdapter<>(getActivity(), checkBeans);
        binding.listviewLeftTwo.setAdapter(adapter);
        binding.listviewLeftTwo.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= checkBeans.size()) return;
            Bundle bundle = new Bundle();
            // Only the row's id is passed to the detail screen.
            bundle.putInt("id",checkBeans.get(position).getId());
            activity.goToShoppingDetail(bundle);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i("YIGE", "类型type=====up==");
        viewModel.getCheckList(type, pageSize,((CheckListFragment) getParentFragment().getParentFragment()).category_id);
    }
}
