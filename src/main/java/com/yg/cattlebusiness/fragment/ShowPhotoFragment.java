/*
 * Shows one image at full-screen size. The image address comes from the "url" argument, initView
 * loads it with Picasso, and initData makes the back control pop this fragment.
 */
package com.yg.cattlebusiness.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.databinding.FragmentShowPhotoUserBinding;
import com.yg.cattlebusiness.util.LogUtils;

/**
 * ShowPhotoFragment
 * 查看图片
 */
public class ShowPhotoFragment extends BaseBackFragment {

    private FragmentShowPhotoUserBinding binding; // 绑定布局文件


    public static ShowPhotoFragment newInstance(Bundle bundle) {
        ShowPhotoFragment fragment = new ShowPhotoFragment();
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
        // The layout is inflated only while mViewGroup is null, so a returning fragment keeps its
        // existing view and binding instead of building new ones.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_photo_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======ShowPhotoFragment=======");

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化一些view
     */
    @Override
    public void initView() {
        String url = getArguments().getString("url");
        Log.i("YIGE","url=="+url);
        //得到分辨率
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The target box is the screen size in pixels. With centerInside, a 2000x1000 image on a
        // 1080x1920 screen becomes 1080x540, which keeps its aspect ratio and fits entirely inside
        // the box.
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // A null or empty url loads nothing, and the image view stays as the layout defines it.
        if (url != null && url.length() != 0) {
            Picasso.with(activity)
                    .load(url)
                    .resize(width, height)
                    .centerInside()
                    .into(binding.zoomimg);
        }



    }

    /**
     * 这里进行初始化一些数据
     */
    @Override
    public void initData() {
        binding.backPhoto.setOnClickListener(v -> pop());
    }




    @Override
    protected void releaseData() {

    }

}
