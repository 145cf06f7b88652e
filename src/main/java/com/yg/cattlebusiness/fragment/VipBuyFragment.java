/*
 * Lists VIP packages as swipeable cards and turns a card tap into an order. initViewModel observes
 * two VipBuyViewmodel LiveData and requests the package list. getVipBuyList copies the packages,
 * addList builds one card per image url, and initViewPagerAdapter attaches the cards to the pager
 * and the indicator. A card tap reaches clickListener, which requests an order for that package,
 * and getOrderResult opens PayFragment with the returned order id.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.VipPersionAdapter;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.BuyVipBean;
import com.yg.cattlebusiness.bean.OrderBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentVipBuyUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.view.ScaleGallerTransformer;
import com.yg.cattlebusiness.viewmodel.VipBuyViewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * VipBuyFragment
 * 会员购买
 */
public class VipBuyFragment extends BaseBackFragment implements VipPersionAdapter.ClickListener {

    private FragmentVipBuyUserBinding binding; // 绑定布局文件

    /**
     * Holds the card views. MyAdapter reads this same list for both its size and its pages.
     */
    private List<ViewGroup> lsimage; // 图片集合
    private List<BuyVipBean> buyVipBeans;
    /**
     * Image urls taken from buyVipBeans, one per package; a null url is kept.
     */
    private List<String> list;
    private VipBuyViewmodel viewmodel;

    public static VipBuyFragment newInstance() {
        return new VipBuyFragment();
    }

    /**
     * 视图创建
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_buy_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======VipBuyFragment=======");

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化一些view
     */
    @Override
    public void initView() {
        lsimage = new ArrayList<>();
        buyVipBeans = new ArrayList<>();
        list = new ArrayList<>();
        initViewModel();
    }

    private void initViewModel() {
        // VipBuyViewmodel
        viewmodel = ViewModelProviders.of(this).get(VipBuyViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getVipBuy().observe(this, this::getVipBuyList);
        viewmodel.getOrderBean().observe(this, this::getOrderResult);
        // The request is made after both observers are attached, so the reply reaches
        // getVipBuyList.
        viewmodel.getVipBuyList();
    }

    /**
     * Code 30001 calls tokenInvalid. Otherwise payment starts only for a non-null, non-empty order
     * id, which is passed as "id" together with the fixed title "huiyuan". Any other result is
     * ignored.
     */
    private void getOrderResult(PackageBean<OrderBean> orderBean) {
        if (orderBean != null && orderBean.getCode() == 30001) {
            tokenInvalid();
        } else if (orderBean != null && orderBean.getData() != null && orderBean.getData().getOrder_id() != null &&
                orderBean.getData().getOrder_id().length() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id",orderBean.getData().getOrder_id());
            bundle.putString("title", "huiyuan");
            start(PayFragment.newInstance(bundle));
        }
    }

    private void addList() {
        for (int i = 0; i < list.size(); i++) {
            // Each card is inflated without a parent view, and only its img_lunbotu image is
            // filled.
            ViewGroup imageView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_task_viewcard,
                    null);
            ImageView viewById = (ImageView) imageView.findViewById(R.id.img_lunbotu);
            if (list.get(i) != null){
                // getDimension returns pixels as a float, which is truncated here. centerInside
                // scales each image to fit inside that box without cropping.
                Picasso.with(AppApplication.getInstance())
                        .load(list.get(i))
                        .resize((int) getResources().getDimension(R.dimen.x750), (int) getResources()
                                .getDimension(R.dimen.y740))
                        .centerInside()
                        .into(viewById);
            }
            lsimage.add(imageView);
        }
    }

    /**
     * 轮播图设置adapter
     */
    public void initViewPagerAdapter() {
        MyAdapter adapter = new MyAdapter(lsimage, binding.cardVip);
        // A negative margin of 20 pixels lets the neighbouring cards overlap the current card.
        binding.cardVip.setPageMargin(-20);
        adapter.setClickListener(this);
        binding.cardVip.setAdapter(adapter);
        binding.cardVip.setPageTransformer(true, new ScaleGallerTransformer());
        // The indicator is given the card count, which matches the adapter's size.
        binding.indicatorVip.setViewPager(binding.cardVip, lsimage.size());
        binding.cardVip.setCurrentItem(0);

    }


    /**
     * 这里进行初始化一些数据
     */
    @Override
    public void initData() {
        binding.back.setOnClickListener(v -> {
            pop();
        });
    }

    @Override
    protected void releaseData() {
        // Removes both observers. The null check covers a release that happens before initView has
        // created the view model.
        if (viewmodel != null) {
            viewmodel.getVipBuy().removeObservers(this);
            viewmodel.getOrderBean().removeObservers(this);
        }
    }




    private void getVipBuyList(PackageBean<List<BuyVipBean>> buyVipBlist) {
        // A null result or an empty package list leaves the screen with no cards.
        if (buyVipBlist != null && buyVipBlist.getCode() == 30001) {
            tokenInvalid();
        } else if (buyVipBlist != null && buyVipBlist.getData() != null &&
                buyVipBlist.getData().size() != 0) {
            buyVipBeans.clear();
            buyVipBeans.addAll(buyVipBlist.getData());
            for (int i = 0; i < buyVipBeans.size(); i++) {
                // One card per package, so a card's position is its package's index; addList
                // leaves a card without an image as laid out.
                list.add(buyVipBeans.get(i).getImage());
            }
            addList();
            initViewPagerAdapter();
        }

    }


    @Override
    public void clickListener(int position) {
        // position is a card index and selects the package whose id is sent. The reply arrives in
        // getOrderResult.
        viewmodel.getUserOrder(buyVipBeans.get(position).getId());
    }

    // 轮播图设置adapter
    class MyAdapter extends VipPersionAdapter {
        private List<ViewGroup> images;

        public MyAdapter(List<ViewGroup> images, ViewPager viewPager) {
            super(images, viewPager);
            this.images = images;
        }

        /**
         * Both methods refer to the list given in initViewPagerAdapter: images is that argument,
         * and lsimage is the outer field it came from.
         */
        @Override
        public int getGallerSize() {
            return images.size();
        }

        @Override
        public List<ViewGroup> getItemViewList() {
            return lsimage;
        }


    }
}
