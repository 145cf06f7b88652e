/*
 * Shows one fixed screen from a data-bound layout that is inflated only on the first onCreateView
 * and kept in the inherited mViewGroup, so later view creations reuse the same tree. The base
 * onCreateView then calls initData, which wires the back control to pop this fragment and marks
 * the content text as selected.
 */
package com.yg.cattlebusiness.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.databinding.FragmentAgreementUserBinding;
import com.yg.cattlebusiness.util.LogUtils;

/**
 * 用户协议
 */

public class AgreementFragment extends BaseBackFragment {
    private FragmentAgreementUserBinding fragmentAgreementUserBinding;
    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            // Runs only while mViewGroup is null, so the binding stays tied to the one retained
            // view tree.
            fragmentAgreementUserBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agreement_user, container, false);
            mViewGroup = (ViewGroup) fragmentAgreementUserBinding.getRoot();
            LogUtils.showLog("======AgreementFragment=======");
        }
        // mViewGroup must be set before this call, because the base class reads its parent and
        // returns it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // pop() removes this fragment from the fragment stack, returning to the previous screen.
        fragmentAgreementUserBinding.back.setOnClickListener(view->pop());
        // Selected state is what a TextView set to marquee ellipsizing needs before it scrolls.
        fragmentAgreementUserBinding.tvContent.setSelected(true);

    }

    @Override
    protected void releaseData() {

    }

}
