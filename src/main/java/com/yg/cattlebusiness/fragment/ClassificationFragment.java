/*
 * Shows a category's item list with an optional row of attribute filters above it, and pages
 * through results with pull-to-refresh. initData reads the category id and title from the
 * arguments and asks the view model for the category's attributes. getAttrResult then either
 * builds the horizontal filter bar or, when there are no attributes, goes straight to loading the
 * list. Every list request (first load, header refresh, footer pull or popup choice) collects the
 * selected value id of each attribute from the shared attr list and sends it with pageSize.
 * getSearchResult replaces or appends rows depending on whether pageSize is still 1, and advances
 * pageSize after each page that brought rows.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.zhouwei.library.CustomPopWindow;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.ClassificationTitleAdapter;
import com.yg.cattlebusiness.adapter.GridViewAdapter;
import com.yg.cattlebusiness.adapter.PopListAdapter;
import com.yg.cattlebusiness.bean.AttrBean;
import com.yg.cattlebusiness.bean.AttrValueBean;
import com.yg.cattlebusiness.bean.BaseAttrCodeBean;
import com.yg.cattlebusiness.bean.BaseItemClassificatonDetailBean;
import com.yg.cattlebusiness.bean.ItemClassificatonDetailBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.PhotoBean;
import com.yg.cattlebusiness.databinding.FragmentClassificationUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.PullToRefreshView;
import com.yg.cattlebusiness.viewmodel.ClassificationViewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 分类搜索
 */

public class ClassificationFragment extends BaseBackFragment implements ClassificationTitleAdapter.ShowPhotoListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, PopListAdapter.PopClickListener {

    /**
     * Its two LiveData streams deliver the attribute result and the list result; they are observed
     * in initViewmodel and released in releaseData.
     */
    private ClassificationViewmodel viewmodel;

    /**
     * Inflated only while mViewGroup is still null, so a recreated view reuses the same binding.
     */
    private FragmentClassificationUserBinding binding;


    /**
     * Starts as 0 and, once attributes arrive, holds the width of one filter column rather than
     * the screen width.
     */
    private int screenWidth = 0;

    private ClassificationTitleAdapter classificationTitleAdapter;
    /**
     * Backing list shared with classificationTitleAdapter; showPhoto indexes into it by row
     * position, so it must match what the adapter shows.
     */
    private List<ItemClassificatonDetailBean> itemClassificatonDetailBeans;

    private GridViewAdapter adapter;
    /**
     * Shared by the filter bar, the popup and getValue; a value whose click is 1 is the selected
     * one for its attribute. It starts empty in initData and is replaced only by a non-empty
     * attribute list.
     */
    private List<AttrBean> attr; //筛选条件

    /**
     * Page number of the next request, not a size: 1 means the next result replaces the list, and
     * it goes up by one after each page that brings rows.
     */
    private int pageSize = 1;
    /**
     * Kept so clickListener can dismiss the popup after a choice.
     */
    private CustomPopWindow mListPopWindow;
    private RecyclerView recyclerView;

    /**
     * Category id from the arguments, sent both with the attribute request and with every list
     * request.
     */
    private String id = "";
    private String name = "";


    public static ClassificationFragment newInstance() {
        return new ClassificationFragment();
    }

    /**
     * The bundle must carry the "id" and "name" strings that initData reads.
     */
    public static ClassificationFragment newInstance(Bundle args) {
        ClassificationFragment fragment = new ClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classification_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======ClassificationFragment=======");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        binding.back.setOnClickListener(view -> pop());
    }

    @Override
    public void initData() {
        // attr must be non-null before the attribute result arrives, because getValue loops over
        // it even when the category has no attributes.
        attr = new ArrayList<>();
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        name = bundle.getString("name");
        binding.tvTitle.setText(name);
        itemClassificatonDetailBeans = new ArrayList<>();
        // Both pull directions report to this fragment: a header pull restarts at page 1, a footer
        // pull asks for the next page.
        binding.pullRefresh.setmOnHeaderRefreshListener(this);
        binding.pullRefresh.setmOnFooterRefreshListener(this);
        binding.pullRefresh.setEnablePullLoadMoreDataStatus(true);
        binding.pullRefresh.setEnablePullTorefresh(true);
        classificationTitleAdapter = new ClassificationTitleAdapter(getActivity(), itemClassificatonDetailBeans, this);
        classificationTitleAdapter.setShowPhotoListener(this);
        binding.lv.setAdapter(classificationTitleAdapter);
        // Called last, because the observers it registers use the adapter and list created above.
        initViewmodel();
    }

    @Override
    protected void releaseData() {
        if (viewmodel != null) {
            viewmodel.getAttrValue().removeObservers(this);
            viewmodel.getItem().removeObservers(this);
        }
    }


    private void initViewmodel() {
        viewmodel = ViewModelProviders.of(this).get(ClassificationViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getAttrValue().observe(this, this::getAttrResult);//获取筛选条件
        viewmodel.getItem().observe(this, this::getSearchResult);//搜索
        // Starts the chain: the attribute result triggers the first list request from
        // getAttrResult.
        viewmodel.getAttrValue(id);
    }

    /**
     * Only code 1 changes the list; 30001 goes to tokenInvalid and any other code shows a failure
     * toast, leaving the list and pageSize unchanged.
     */
    private void getSearchResult(PackageBean<BaseItemClassificatonDetailBean> packageBean) {
        if (packageBean != null) {
            if (packageBean.getCode() == 1) {
                // On later pages a non-empty page is appended and pageSize advances; an empty or
                // null list marks the end and leaves pageSize where it is, so the next footer pull
                // asks for the same page again. Example: after pages 1 and 2 pageSize is 3; an
                // empty page 3 calls noHaveValue and completes the footer with true after 500 ms.
                if (pageSize != 1) {
                    if (packageBean.getData().getList() != null) {
                        if (packageBean.getData().getList().size() > 0) {
                            binding.pullRefresh.showMoreValue();
                            new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(false), 500);
                            itemClassificatonDetailBeans.addAll(packageBean.getData().getList());
                            classificationTitleAdapter.refresh(itemClassificatonDetailBeans);
                            pageSize++;
                        } else {
                            binding.pullRefresh.noHaveValue();
                            new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(true), 500);
                        }
                    } else {
                        binding.pullRefresh.noHaveValue();
                        new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(true), 500);
                    }

                } else {
                    // Page 1 is a fresh load or refresh: the old rows are dropped, the footer is
                    // re-enabled, the header spinner stops, and a null list still leaves an empty,
                    // refreshed adapter.
                    itemClassificatonDetailBeans.clear();
                    binding.pullRefresh.showMoreValue();
                    new Handler().postDelayed(() -> binding.pullRefresh.onFooterRefreshComplete(false), 500);
                    binding.pullRefresh.onHeaderRefreshComplete();
                    if (packageBean.getData().getList() != null) {
                        itemClassificatonDetailBeans.addAll(packageBean.getData().getList());
                    }
                    classificationTitleAdapter.refresh(itemClassificatonDetailBeans);
                    pageSize++;
                }

            } else if (packageBean.getCode() == 30001) {
                tokenInvalid();
            } else {
                showToast(getResources().getString(R.string.toast_list_fail));
            }
        }
    }

    private void getAttrResult(BaseAttrCodeBean packageBean) {
        if (packageBean != null) {
            if (packageBean.getCode() == 1) {

                if (packageBean.getData() != null) {
                    if (packageBean.getData().getAttr() != null && packageBean.getData().getAttr().size() != 0) {
                        // Assigned only when the list has entries, so otherwise attr stays the
                        // empty list from initData and getValue sends no filter ids.
                        attr = packageBean.getData().getAttr();
                    } else {
                        getValue();//没有筛选条件，直接加载列表
                        return;
                    }
                } else {
                    getValue();
                    return;
                }
                if (attr == null || attr.size() == 0) {
                    return;
                }

                // Each filter column gets an equal share of the screen, with at most five visible
                // at once. Example: 1080 px wide with 3 attributes gives 360 px per column; with 8
                // attributes each is 216 px and the horizontal row scrolls.
                screenWidth = getResources().getDisplayMetrics().widthPixels;
                if (attr != null && attr.size() <= 5 && attr.size() > 0) {
                    screenWidth = screenWidth / attr.size();
                } else if (attr != null && attr.size() > 5 && attr.size() > 0) {
                    screenWidth = screenWidth / 5;
                }

                adapter = new GridViewAdapter(getActivity(), attr, screenWidth);
                LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.srcoll.setLayoutManager(manager);
                binding.srcoll.setAdapter(adapter);
                // Tapping a column opens the value popup for that attribute index.
                adapter.setOnItemClickLitener((view, position) -> showPopListView(position, attr));

                // Takes at most one id per attribute: the first value whose click is 1, as it came
                // in the received data or as clickListener later set it.
                List<String> attrValuePic = new ArrayList<>();//存放筛选的id
                for (int i = 0; i < attr.size(); i++) {
                    for (int j = 0; j < attr.get(i).getAttr_value().size(); j++) {
                        if (attr.get(i).getAttr_value().get(j).getClick() == 1) {
                            attrValuePic.add(attr.get(i).getAttr_value().get(j).getId());
                            break;
                        }
                    }
                }
                // On the first load pageSize is still 1, so this result replaces the list.
                viewmodel.getShopList(attrValuePic, id, pageSize);

            } else if (packageBean.getCode() == 30001) {
                tokenInvalid();
            } else {
                showToast(getResources().getString(R.string.toast_list_fail));
            }

        }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Uses the current pageSize, which getSearchResult has already advanced past the last
        // loaded page.
        getValue();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 1 makes getSearchResult clear the list instead of appending.
        pageSize = 1;
        getValue();
    }


    @Override
    public void showPhoto(int photoIndex, int itemIndex) {
        // itemIndex selects the row in the shared list and photoIndex one of its photos; only that
        // photo's URL goes to the activity.
        List<PhotoBean> list = itemClassificatonDetailBeans.get(itemIndex).getPhotos();
        String pic = list.get(photoIndex).getUrl();
        activity.showPhoto(pic);

    }

    @Override
    public void lookDetail(int id) {
        Bundle bundle = new Bundle();
        // ShopDetailFragment receives the item id under the "id" key.
        bundle.putInt("id", id);
        start(ShopDetailFragment.newInstance(bundle));
    }


    private void showPopListView(int position, List<AttrBean> attr) {
        // Inflated without a parent; its size comes from the builder's MATCH_PARENT width and
        // WRAP_CONTENT height.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
//       处理popWindow 显示内容
        handleListView(contentView, position, attr);
//       创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOnDissmissListener(() -> Log.e("TAG", "onDismiss"))
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        // Below API level N the popup is anchored with showAsDropDown; from N on it is placed at
        // the line view's screen coordinates, 2 px below its top edge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mListPopWindow.showAsDropDown(binding.line);
        } else {
            int[] location = new int[2];
            binding.line.getLocationOnScreen(location);
            mListPopWindow.showAtLocation(binding.line, Gravity.NO_GRAVITY, location[0], location[1] + 2);
        }

    }

    //处理弹出显示内容、点击事件等逻辑
    private void handleListView(View contentView, int position, List<AttrBean> attr) {
        // Reassigned for each popup, so it always refers to the list currently shown.
        recyclerView = contentView.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        // PopListAdapter gets the attribute index and the whole list, and reports choices back
        // through clickListener.
        PopListAdapter adapter = new PopListAdapter(getActivity(), position, attr);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void clickListener(int attrPosition, int valuePosition) {

        // Makes the chosen value the only one with click 1 in that attribute, which getValue
        // relies on to send one id per attribute. Example: values A, B, C with valuePosition 1
        // become 0, 1, 0.
        for (int i = 0; i < attr.get(attrPosition).getAttr_value().size(); i++) {
            if (valuePosition == i) {
                attr.get(attrPosition).getAttr_value().get(i).setClick(1);
            } else {
                attr.get(attrPosition).getAttr_value().get(i).setClick(0);
            }
        }

        // After closing the popup, the page resets to 1 so the filtered result replaces the
        // current rows.
        mListPopWindow.dissmiss();
        pageSize = 1;
        getValue();

    }

    //筛选后访问网络
    private void getValue() {
        Log.i("YIGE", "选择后访问网络");
        // Same collection as in getAttrResult; an empty attr gives an empty id list, so the
        // request is narrowed only by the category id.
        List<String> attrValuePic = new ArrayList<>();
        for (int i = 0; i < attr.size(); i++) {
            for (int j = 0; j < attr.get(i).getAttr_value().size(); j++) {
                if (attr.get(i).getAttr_value().get(j).getClick() == 1) {
                    attrValuePic.add(attr.get(i).getAttr_value().get(j).getId());
                    break;
                }
            }
        }

        viewmodel.getShopList(attrValuePic, id, pageSize);
    }


}
