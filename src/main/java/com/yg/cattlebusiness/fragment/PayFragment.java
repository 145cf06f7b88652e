/*
 * Shows one item's price and period and lets the user pay for it with Alipay or WeChat. initView
 * reads title and id from the arguments, initData sets up the WeChat API, the broadcast receiver,
 * the view model observers and the click handlers, and onLazyInitView then loads the item details.
 * Tapping pay sends the chosen method and id; requestResult either runs Alipay on a worker thread,
 * whose result comes back through mHandler, or sends a WeChat PayReq, whose result comes back as a
 * broadcast to Myreceiver. On success both paths store is_vip and open SuccessfulOperationFragment
 * with an isOK flag. releaseData unregisters the receiver and the observers.
 */
package com.yg.cattlebusiness.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.BasePayResultBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.PayDataBean;
import com.yg.cattlebusiness.bean.PayResult;
import com.yg.cattlebusiness.bean.ToPay_WeixinBean;
import com.yg.cattlebusiness.databinding.FragmentPayUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.PayViewmodel;

import java.util.Map;

public class PayFragment extends BaseBackFragment {
    private FragmentPayUserBinding binding;
    private PayViewmodel viewmodel;

    private String alSign = "";

    private String title = "";
    private String id = "";
    /**
     * Flipped by the two method rows, sent with the pay request and checked again when the
     * response arrives.
     */
    private int isZFB = 1;//1 为zfb 0为wx



    public static PayFragment newInstance(
            Bundle args
    ) {
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only the first time; later calls keep the held root and binding.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======PayFragment=======");

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // title selects the heading prefix in getPayDetail; id defaults to empty, which skips the
        // detail request.
        title = args.getString("title");
        id = args.getString("id","");
    }
    private void initViewModel() {
        viewmodel = ViewModelProviders.of(this).get(PayViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getPayData().observe(this,this::getPayDetail);
        viewmodel.getRequestPayResult().observe(this,this::requestResult);
    }

    /**
     * Code 1 starts payment with whichever method isZFB holds when the response arrives; code
     * 30001 calls tokenInvalid; other codes and a null result do nothing.
     */
    private void requestResult(PackageBean<BasePayResultBean> basePayResultBeanPackageBean) {
        if(basePayResultBeanPackageBean != null){
            if(basePayResultBeanPackageBean.getCode() == 1){
                if(isZFB == 1) {
                    callZfb(basePayResultBeanPackageBean.getData().getAlipay());
                }
                else {
                    callWX(basePayResultBeanPackageBean.getData().getWxpay());
                }
            }else if(basePayResultBeanPackageBean.getCode() == 30001){
                tokenInvalid();
            }
        }
    }

    private void getPayDetail(PackageBean<PayDataBean> payDataBeanPackageBean) {
        if(payDataBeanPackageBean != null && payDataBeanPackageBean.getCode() == 1){
            Glide.with(getActivity()).load(payDataBeanPackageBean.getData().getImage()).into(binding.imgVip);
            binding.money.setText(Html.fromHtml("<font color='#FF4545'>￥"+payDataBeanPackageBean.getData().getAmount()+"</font>"));
            // Only the titles "huiyuan" and "shopping" set the heading, each with its own prefix
            // string and an optional name; any other title leaves it unchanged.
            if("huiyuan".equals(title)){
                binding.title.setText(getResources().getString(R.string.huiyuan)+(payDataBeanPackageBean.getData().getName() == null ? "" : payDataBeanPackageBean.getData().getName()));
            }else if("shopping".equals(title)){
                binding.title.setText(getResources().getString(R.string.send_xinxi)+(payDataBeanPackageBean.getData().getName() == null ? "" : payDataBeanPackageBean.getData().getName()));
            }
            binding.time.setText(Html.fromHtml("<font color='#765CF7'>"+payDataBeanPackageBean.getData().getDay()));
            binding.tvMoney.setText(Html.fromHtml("<font color='#333333'>"+getResources().getString(R.string.money_all)+"</font><font color='#F9103C'>"+payDataBeanPackageBean.getData().getAmount()+"</font><font color='#333333'>"+getResources().getString(R.string.yuan)+"</font>"));
        }else if(payDataBeanPackageBean != null && payDataBeanPackageBean.getCode() == 30001){
            tokenInvalid();
        }
    }

    private IWXAPI api;
    private Myreceiver recevier;
    private IntentFilter intentFilter;

    @Override
    public void initData() {

        api = WXAPIFactory.createWXAPI(activity,"YOUR_WX_APP_ID");
        recevier = new Myreceiver();
        intentFilter = new IntentFilter();
        // The receiver is registered on the activity here and unregistered in releaseData; it
        // receives the WeChat payment outcome.
        intentFilter.addAction("controller.yg.com.webviewapp.wxsend");
        getActivity().registerReceiver(recevier,intentFilter);

        // onLazyInitView calls the view model, so it must be created here first.
        initViewModel();
        binding.back.setOnClickListener(view ->{
            pop();
        });

        /**支付宝点击事件*/
        binding.rlZfb.setOnClickListener(view ->{
            // Switches only when WeChat is selected, and swaps the highlighted background between
            // the two rows.
            if(isZFB == 0){
                isZFB = 1;
                binding.rlZfb.setBackground(getResources().getDrawable(R.drawable.bg_choose_pay_p));
                binding.rlWx.setBackground(getResources().getDrawable(R.drawable.bg_choose_pay));
            }
        });

        /**微信点击事件*/
        binding.rlWx.setOnClickListener(view ->{
            if(isZFB == 1){
                isZFB = 0;
                binding.rlZfb.setBackground(getResources().getDrawable(R.drawable.bg_choose_pay));
                binding.rlWx.setBackground(getResources().getDrawable(R.drawable.bg_choose_pay_p));
            }
        });

        /**立即支付*/
        binding.tvOk.setOnClickListener(view ->{
            // Sends isZFB as the method flag (1 Alipay, 0 WeChat) along with the item id.
            viewmodel.requestPay(isZFB,id);
        });

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // An empty id skips loading the details.
        if(id.length() != 0) {
            viewmodel.getPayDetail(id);
        }
    }

    @Override
    protected void releaseData() {
        getActivity().unregisterReceiver(recevier);
        if(viewmodel != null){
            viewmodel.getPayData().removeObservers(this);
            viewmodel.getRequestPayResult().removeObservers(this);
        }
    }

    private void callWX(ToPay_WeixinBean data) {
        if(data != null){
            // Fields come from the server's prepay data; the timestamp is turned into a string and
            // the package value is fixed to "Sign=WXPay".
            PayReq req=new PayReq();
            req.appId =  AppApplication.getWXAPPID();
            req.partnerId=data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.packageValue="Sign=WXPay";
            req.nonceStr = data.getNoncestr();
            req.timeStamp=String.valueOf(data.getTimestamp());
            req.sign=data.getSign();

            Log.i("YIGE","微信支付");
            api.sendReq(req);
        }

    }

    private void callZfb(String payInfo) {
        final String orderInfo = payInfo;   // 订单信息


        // payV2 blocks, so it runs on a new thread, and its result map is sent to mHandler to be
        // handled on the thread that created the handler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){


        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success also stores is_vip as 1 before showing the result page; any
                        // other status goes to the failure page.
                        saveAddressInt("is_vip",1);
                        goToResult(1);
                    } else {
                        goToResult(0);
                    }
                    break;
                }

            }
        }
    };


    /**
     * isOK is 1 for success and 0 for failure; the result fragment is started on top of this one.
     */
    protected void goToResult(int isOK) {
        Bundle bundle = new Bundle();
        bundle.putInt("isOK",isOK);
        start(SuccessfulOperationFragment.newInstance(bundle));
    }

    /**
     *  微信支付结果
     */
    public class Myreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the WeChat pay action with non-empty content is handled.
            String pay_type = intent.getAction();
            if (pay_type != null && pay_type.length() != 0) {
                if ("controller.yg.com.webviewapp.wxsend".equals(pay_type)) {
                    String payerrmsg = intent.getStringExtra("content");
                    if (payerrmsg != null && payerrmsg.length() != 0) {
                        if (payerrmsg.equals("0")) { //0 表示支付成功
                            saveAddressInt("is_vip",1);
                            goToResult(1);
                        } else if (payerrmsg.equals("-1")) {
                            goToResult(0);
                        } else if ("-2".equals(payerrmsg)) {
                            Toast.makeText(mContext,getResources().getString(R.string.pay_cancel),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }
}
