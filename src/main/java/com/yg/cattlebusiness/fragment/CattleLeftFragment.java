/*
 * Shows a paged, pull-to-refresh list of CheckBean items of type "yet". Data is fetched through
 * CheckingLeftViewModel with the category_id of the CheckListFragment two parent levels up.
 * onLazyInitView triggers the first load. Pull-down resets pageSize to 1 and reloads, and pull-up
 * requests the current pageSize. Replies reach getCheckResultList through the observed value,
 * which replaces or extends checkBeans, moves pageSize on after each non-empty page and sets the
 * footer state. Code 30001 sends the user to login. Tapping a row opens the detail screen with
 * that item's id.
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
import com.yg.cattlebusiness.databinding.FragmentCattleLeftUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.PullToRefreshView;
import com.yg.cattlebusiness.viewmodel.CheckingLeftViewModel;

import java.util.ArrayList;
import java.util.List;

public class CattleLeftFragment extends BaseBackFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Query type sent with every list request from this fragment.
     */
    private String type = "yet";
    /**
     * Number of the next page to request: 1 means a fresh load, and it grows by one after each
     * page that returns items.
     */
    private int pageSize = 1;
    /**
     * Backing list handed to the adapter; both are recreated in initList on every view creation.
     */
    private List<CheckBean> checkBeans;
    private CheckAdapter<CheckBean> adapter;
    private FragmentCattleLeftUserBinding binding;
    private CheckingLeftViewModel viewModel;
    public static CattleLeftFragment newInstance() {
        return new CattleLeftFragment();
    }
    public static CattleLeftFragment newInstance(Bundle bundle) {
        CattleLeftFragment fragment = new CattleLeftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cattle_left_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======CattleLeftFragment=======");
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

    private void initViewModel() {
        // Scoped to this fragment, so the same view model comes back after view recreation;
        // releaseData removes the observer so repeated initData calls do not stack observers.
        viewModel = ViewModelProviders.of(this).get(CheckingLeftViewModel.class);
        viewModel.setContext(activity);
        viewModel.getCheckList().observe(this,this::getCheckResultList);

    }

    /**
     * 样品结果
     *
     * @param checkBeanPackageBean
     */
    private void getCheckResultList(PackageBean<BaseCheckBean> checkBeanPackageBean) {
        // Code 1 is handled as success; a null reply or any code other than 1 or 30001 ends in the
        // failure toast.
        if (checkBeanPackageBean != null && checkBeanPackageBean.getCode() == 1) {
            if (pageSize != 1) {
                // Append path: for example, after a 10-item first page pageSize is 2, and a
                // non-empty page 2 is appended and makes it 3.
                if (checkBeanPackageBean.getData().getList()!=null&&checkBeanPackageBean.getData().getList().size() > 0) {
                    binding.pullRefresh.showMoreValue();
                    new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(false), 500);
                    checkBeans.addAll(checkBeanPackageBean.getData().getList());
                    adapter.refresh(checkBeans);
                    pageSize++;
                } else {
                    // An empty later page leaves pageSize unchanged, so the next pull-up asks for
                    // the same page again.
                    binding.pullRefresh.noHaveValue();
                    new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(true), 500);
                }
            } else {
                // First page replaces old contents, so clearing comes before adding.
                checkBeans.clear();
                binding.pullRefresh.showMoreValue();
                // The footer is reset to "more" shortly before the header spinner stops, so a
                // previous "no more" state does not carry over into a fresh load.
                new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(false), 10);
                binding.pullRefresh.onHeaderRefreshComplete();
                if (checkBeanPackageBean.getData().getList() != null && checkBeanPackageBean.getData().getList().size()!=0) {
                    checkBeans.addAll(checkBeanPackageBean.getData().getList());
                    adapter.refresh(checkBeans);
                    pageSize++;
                } else {
                    new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(true), 500);
                    // An empty first page shows a one-element list holding null, while checkBeans
                    // stays empty, which the click guard below relies on.
                    List<CheckBean> list=new ArrayList<>();
                    list.add(null);
                    adapter.refresh(list);
                }
            }
        } else if (checkBeanPackageBean!=null&&checkBeanPackageBean.getCode()==30001) {
            tokenInvalid();
        } else {
            showToast(getResources().getString(R.string.toast_get_search_fail));
        }
    }


    @Override
    protected void releaseData() {
        if (viewModel != null) {
            // The observer is removed in onDestroyView so a recreated view does not receive
            // replies on stale bindings.
            viewModel.getCheckList().removeObservers(this);
        }
    }

    /**
     * 上拉刷新
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageSize already names the next page, so no increment happens here; the parent chain
        // must be exactly two levels ending in a CheckListFragment, or the cast fails.
        viewModel.getCheckList(type,pageSize,((CheckListFragment)getParentFragment().getParentFragment()).category_id);
    }

    /**
     * 下拉刷新
     *
     * @param view
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Restarting at 1 makes the reply take the replace branch in getCheckResultList.
        pageSize=1;
        viewModel.getCheckList(type,pageSize,((CheckListFragment)getParentFragment().getParentFragment()).category_id);
    }

    private void initList() {
        checkBeans = new ArrayList<>();
        binding.pullRefresh.setmOnHeaderRefreshListener(this);
        binding.pullRefresh.setmOnFooterRefreshListener(this);
        // Both pull-down and pull-up loading are switched on.
        binding.pullRefresh.setEnablePullTorefresh(true);
        binding.pullRefresh.setEnablePullLoadMoreDataStatus(true);
        adapter = new CheckAdapter<>(getActivity(), checkBeans);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener((adapterView, view, position, l) -> {
            Log.i("YIGE","11111111");
            Bundle bundle=new Bundle();
            // position indexes checkBeans; the empty row (a null item) lies past its end.
            if (position >= checkBeans.size()) return;
            bundle.putInt("id",checkBeans.get(position).getId());
            activity.goToShoppingDetail(bundle);
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i("YIGE","类型type=====yet==");
        // First load; it depends on initData having already created viewModel during onCreateView.
        viewModel.getCheckList(type,pageSize,((CheckListFragment)getParentFragment().getParentFragment()).category_id);
    }


}
