/*
 * Lets the user edit their nickname and head picture. initView first asks for storage and camera
 * permission and clears the picture selector's cache, then hooks up the view model. Picking a
 * picture opens a single-image gallery; its compressed file is uploaded through upHeadPic, and the
 * returned URL is kept in url and shown. Tapping OK sends the trimmed nickname with url to
 * uploadData. A result of 1 saves both locally, notifies ChangePersionalCenterLiveData and leaves
 * the page.
 */
package com.yg.cattlebusiness.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.databinding.FragmentEditDataBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.ChangePersionalCenterLiveData;
import com.yg.cattlebusiness.viewmodel.EditDataViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ 编辑信息
 */

public class EditDataFragment extends BaseBackFragment {
    /**
     * Two streams: getPic delivers uploaded picture URLs, and getIsOk delivers the result code of
     * the profile update.
     */
    private EditDataViewModel viewModel;


    public static EditDataFragment newInstance() {
        return new EditDataFragment();
    }

    private FragmentEditDataBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mViewGroup == null) {
            // Inflated only while mViewGroup is still null, so a recreated view keeps the same
            // binding.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_data, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======EditDataFragment=======");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        clearPic();
        initViewmodel();
    }

    private void initViewmodel() {
        viewModel = ViewModelProviders.of(this).get(EditDataViewModel.class);
        viewModel.setContext(activity);
        viewModel.getPic().observe(this, this::getPic);
        viewModel.getIsOk().observe(this, this::getResult);
    }


    private void getResult(Integer code) {
        // Only 1 counts as success; 0 and 30001 have their own branches, and any other code does
        // nothing.
        if (code == 1) {
            // nickname is the value captured when OK was tapped, not the current text of the
            // field.
            saveAddressString("nickname", nickname);
            // head_pic is overwritten only when a picture was uploaded on this page, since url
            // stays "" otherwise.
            if (url.length() != 0)
                saveAddressString("head_pic", url);
            // Pushes 1 into the shared ChangePersionalCenterLiveData instance before this page is
            // popped.
            ChangePersionalCenterLiveData.getInstance().updateValue(1);
            showToast(getResources().getString(R.string.toast_edit_nickname_ok));
            pop();

        } else if (code == 0) {
            showToast(getResources().getString(R.string.toast_edit_nickname_fail));

        } else if (code == 30001) {
            tokenInvalid();
        }
    }

    /**
     * Server URL of the last uploaded picture; it stays empty until getPic receives one, and
     * uploadData sends it as is.
     */
    private String url = "";

    private void getPic(List<String> list) {
        if (list != null) {
            // Only the first URL is used, matching the single-file upload; a null list means the
            // upload gave nothing back, and a toast is shown.
            url = list.get(0);
            Picasso.with(getActivity()).load(list.get(0)).into(binding.head);
        } else {
            showToast(getResources().getString(R.string.toast_up_pic));
        }
    }

    private void clearPic() {
        // Runs on every initView. RxPermissions emits one combined result: when both permissions
        // are granted, the selector's cache directory is emptied; a denial only shows a toast.
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(activity);
                        } else {
                            Toast.makeText(activity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private String getPath() {
        // Compressed images go under Luban/image/ in external storage; mkdirs creates the folders
        // when they are missing, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void initData() {
        // The fields start from the locally stored values, which getResult updates after each
        // successful save.
        Glide.with(getActivity()).load(getAddressString("head_pic")).into(binding.head);
        binding.etName.setText(getAddressString("nickname"));
        binding.back.setOnClickListener(view -> pop());
        binding.rlEditeHead.setOnClickListener(view -> showPop());
        binding.tvOk.setOnClickListener(view -> {
            // Captured into the field so getResult can store the same name that was sent.
            nickname = binding.etName.getText().toString().trim();
            if (nickname == null || nickname.length() == 0) {
                showToast(getResources().getString(R.string.toast_input_nickname));
                return;
            }
            viewModel.uploadData(nickname, url);
        });
    }

    @Override
    protected void releaseData() {
        if (viewModel != null) {
            viewModel.getPic().removeObservers(this);
            viewModel.getIsOk().removeObservers(this);

        }
    }

    /**
     * Set only when OK passes the empty check; getResult reads it.
     */
    private String nickname = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
    }

    private void showPop() {

        // Selects a single image from the gallery or camera, compressed into getPath() and leaving
        // files under 90 KB uncompressed; cropping is disabled. The 188 request code is matched in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(false)
                .isGif(false)
                .compressSavePath(getPath())
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(50)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(90)// 小于90kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片

                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }

    /**
     * Reused for each upload and cleared first, so it holds just the newly picked file.
     */
    private List<File> files = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Same request code passed to forResult in showPop.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // getCompressPath is used because compress(true) was set in showPop; the
                    // compressed copy is what gets uploaded.
                    Log.i("YIGE", "selectList===" + selectList.get(0).getCompressPath());

                    files.clear();
                    files.add(new File(selectList.get(0).getCompressPath()));
                    if (files != null && files.size() > 0) {
                        viewModel.upHeadPic(files);
                    }
                    break;
            }
        }
    }

}
