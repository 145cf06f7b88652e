/*
 * Shows the publishing fee passed in as "price" and asks the view model for an order id for the
 * given "id". The pay link opens PayFragment with that order id. Until the order id arrives,
 * tapping pay only shows a toast.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.OrderBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentSendPayUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.SendPayViewmodel;

/**
 * 发布费用支付
 */

public class SendPayFragment extends BaseBackFragment {

    private FragmentSendPayUserBinding binding;
    private SendPayViewmodel viewmodel;
    /**
     * Record id from the submit result; used only to request the order.
     */
    private String id = "";
    private String price = "";
    /**
     * Filled by getOrderIdResult; payment stays blocked while it is empty.
     */
    private String order_id = "";

    public static SendPayFragment newInstance() {
        SendPayFragment fragment = new SendPayFragment();
        return fragment;
    }

    public static SendPayFragment newInstance(Bundle bundle) {
        SendPayFragment fragment = new SendPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_pay_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======SendPayFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        binding.tvPay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 下划线
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        price = bundle.getString("price");
        // With a price of "10", the text is the please_pay string, then "10", then the yuan
        // string.
        binding.tvContent.setText(getResources().getString(R.string.please_pay) + price + getResources().getString(R.string.yuan));
        initViewmodel();
    }

    private void initViewmodel() {
        viewmodel = ViewModelProviders.of(this).get(SendPayViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getOrderId().observe(this, this::getOrderIdResult);
        // The request goes out right after the observer is registered, so its reply lands in
        // getOrderIdResult.
        viewmodel.getResultList(id);
    }

    /**
     * Only a code of 1 stores an order id. A code of 0 shows a toast and 30001 goes to
     * tokenInvalid, while a null bean or any other code is ignored.
     */
    private void getOrderIdResult(PackageBean<OrderBean> bean) {
        if (bean != null) {
            if (bean.getCode() == 1) {
                order_id = bean.getData().getOrder_id();
            } else if (bean.getCode() == 0) {
                showToast(getResources().getString(R.string.toast_no_orderid));
            } else if (bean.getCode() == 30001) {
                tokenInvalid();
            }
        }
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(view -> pop());
        binding.backIcon.setOnClickListener(view -> pop());
        // Jumps back to ViewPagerFragment and keeps that fragment on the stack.
        binding.homeIcon.setOnClickListener(view -> popTo(ViewPagerFragment.class,false));
        binding.tvPay.setOnClickListener(view -> {
            if (order_id == null || order_id.length() == 0) {//订单未生成
                showToast(getResources().getString(R.string.toast_no_orderid));
                return;
            }
            Bundle b = new Bundle();
            b.putString("id", order_id);
            // PayFragment receives the order id together with the fixed title "shopping".
            b.putString("title", "shopping");
            start(PayFragment.newInstance(b));
        });
    }

    @Override
    protected void releaseData() {
        if (viewmodel!=null) {
            viewmodel.getOrderId().removeObservers(this);
        }
    }
}
