/*
 * Shows the outcome of a payment. initData reads the integer "isOK" argument and fills the image
 * and the two texts through setResult. It then sets the back control: on success it returns to the
 * main pager on its fourth page, and on failure it only pops this screen.
 */
package com.yg.cattlebusiness.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.databinding.FragmentSuccessfulOperationBinding;
import com.yg.cattlebusiness.util.LogUtils;

/**
 * SuccessfulOperationFragment
 * 操作成功界面
 */
public class SuccessfulOperationFragment extends BaseBackFragment {

    private FragmentSuccessfulOperationBinding binding; // 绑定布局文件
    private int isOk = 0; // 1为成功，0为失败


    public static SuccessfulOperationFragment newInstance(Bundle bundle) {
        SuccessfulOperationFragment fragment = new SuccessfulOperationFragment();
        fragment.setArguments(bundle);
        return fragment;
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
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_successful_operation, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======SuccessfulOperationFragment=======");

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化一些view
     */
    @Override
    public void initView() {
    }

    /**
     * 这里进行初始化一些数据
     */
    @Override
    public void initData() {

        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so an absent flag is shown as failure. Any
        // value other than 0 or 1 leaves the texts unset and makes the back control do nothing.
        isOk = bundle.getInt("isOK");//1为成功，0为失败

        if (1 == isOk) {
            setResult(R.mipmap.success, getResources().getString(R.string.toast_pay_sunccess),
                    getResources().getString(R.string.toast_pay_back));
        } else if (0 == isOk) {
            setResult(R.mipmap.failed, getResources().getString(R.string.toast_pay_failed),
                    getResources().getString(R.string.toast_pay_back_failed));
        }


        binding.tvBack.setOnClickListener(v -> {
            if (1 == isOk) {
                // The pager is switched to page 3 first, through the method that starts login when
                // no token is stored. popTo with false then removes the screens above the pager
                // but keeps the pager itself.
                findFragment(ViewPagerFragment.class).showMyFragment();
                popTo(ViewPagerFragment.class, false);
            } else if (0 == isOk) {
                pop();
            }
        });

    }

    /**
     * Loads the drawable resource id through Glide into the result image, then sets the title text
     * and the detail text.
     */
    private void setResult(int id, String tvSuccess, String tvContent) {
        Glide.with(getActivity())
                .load(id)
                .into(binding.imgOperation);
        binding.tvSuccess.setText(tvSuccess);
        binding.tvContent.setText(tvContent);
    }

    @Override
    protected void releaseData() {

    }
}
