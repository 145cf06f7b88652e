/*
 * Publishes a piece of information: the user picks up to six photos, chooses one value for each
 * attribute loaded from the server, writes rich text in an embedded child fragment, and submits.
 * Photos upload one at a time through the view model. onActivityResult starts at index 0, and each
 * getPic callback records the returned URL in picBeanList and starts the next index until
 * picTotalNum is reached. selectList feeds the photo grid and ends with a placeholder item of
 * duration -1000 while more photos fit. The submit reply either returns to the pager's checking
 * page or opens the payment screen.
 */
package com.yg.cattlebusiness.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.adapter.SendInformationConditionAdapter;
import com.yg.cattlebusiness.adapter.UpLoadPicAdapter;
import com.yg.cattlebusiness.bean.AttrBean;
import com.yg.cattlebusiness.bean.AttrValueBean;
import com.yg.cattlebusiness.bean.BaseAttrCodeBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.PicBean;
import com.yg.cattlebusiness.bean.SubmitResultBean;
import com.yg.cattlebusiness.databinding.FragmentSendInformationUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.SendInformationViewmodel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯发布
 */

public class SendInformationFragment extends BaseBackFragment implements UpLoadPicAdapter.DeleteClickListener {

    private FragmentSendInformationUserBinding binding;
    private SendInformationViewmodel viewmodel;
    /**
     * Backs the photo grid: real photos first, then the -1000 placeholder cell when there is room.
     * onActivityResult replaces the whole list, so the adapter is refreshed with the new instance
     * each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private UpLoadPicAdapter adapter;
    /**
     * Read from the "type" argument; sent with both the attribute request and the submission.
     */
    private String type = "";
    /**
     * Scratch list that holds only the one file being uploaded; upLoadPic clears it on every call.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Attribute groups from the server; within a group, the value whose click flag is 1 is the
     * chosen one.
     */
    private List<AttrBean> attr = new ArrayList<>();
    /**
     * One PicBean per attribute that has a chosen value, with url set to the value id and name set
     * to the attribute id.
     */
    private List<PicBean> uploadAttrList = new ArrayList<>();
    private SendInformationConditionAdapter chooseAdapter;
    /**
     * Rich text delivered through getFwbValue; submission is refused while it is empty.
     */
    private String fwb = "";
    /**
     * Uploaded pictures in upload order, which matches grid order, so grid index i pairs with
     * entry i.
     */
    private List<PicBean> picBeanList = new ArrayList<>();
    /**
     * Index in selectList of the photo currently being uploaded.
     */
    private int picNumber = 0;
    /**
     * Counted from the picker result before the placeholder is appended, so it covers only real
     * photos.
     */
    private int picTotalNum = 0;//图片总数

    /**
     * initView reads the "type" string from these arguments.
     */
    public static SendInformationFragment newInstance(Bundle args) {
        SendInformationFragment fragment = new SendInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SendInformationFragment newInstance() {
        return new SendInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the binding only the first time; later calls keep the same view and binding.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_information_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======SendInformationFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        // "19" and "20" pick between two title strings; any other value leaves the layout's own
        // title.
        if (type != null && "19".equals(type)) {
            binding.tvTitle.setText(getResources().getString(R.string.send_information));
        } else if (type != null && "20".equals(type)) {
            binding.tvTitle.setText(getResources().getString(R.string.send_food_information));
        }
        // Permissions are requested first, then the placeholder is seeded so the grid starts with
        // one add cell. The rich-text fragment loaded into fl stays hidden until tvAdd shows the
        // container.
        clearPic();
        addList();
        initViewmodel();
        initListView();
        loadRootFragment(R.id.fl, RichTextFragment.newInstance());
    }

    /**
     * Builds the display names of one attribute's values in list order, so the picker index
     * options1 maps straight back to getAttr_value().get(options1). Returns an empty list when
     * attr or the value list is null or empty.
     */
    private List<String> addList(List<AttrBean> attr, int position) {
        List<String> list = new ArrayList<>();
        if (attr != null && attr.size() != 0) {
            AttrBean attrBean = attr.get(position);
            if (attrBean != null) {
                if (attrBean.getAttr_value() != null && attrBean.getAttr_value().size() != 0) {
                    for (int i = 0; i < attrBean.getAttr_value().size(); i++) {
                        AttrValueBean attrValue = attrBean.getAttr_value().get(i);
                        list.add(attrValue.getName());
                    }
                }
            }
        }
        return list;
    }

    private void initListView() {
        chooseAdapter = new SendInformationConditionAdapter(getActivity(), attr);
        binding.lv.setAdapter(chooseAdapter);
        // The lambda reads the field attr at click time, so it sees the list installed later by
        // getAttrResult.
        binding.lv.setOnItemClickListener((parent, view, position, id) -> showDialogTwo(position, addList(attr, position)));

        adapter = new UpLoadPicAdapter(getActivity(), selectList);
        adapter.setClickListener(this);
        binding.mygridview.setAdapter(adapter);

        binding.mygridview.setOnItemClickListener((parent, view, position, id) -> {
            // The placeholder sits last, so the positions of real photos are the same in mediaList
            // as in the grid. For example, with A, B and the placeholder, tapping position 1
            // previews B at index 1.
            if (selectList != null && selectList.get(position).getDuration() == -1000) {
                showPop();
            } else {
                List<LocalMedia> mediaList=new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getDuration() != -1000) {
                        mediaList.add(selectList.get(i));
                    }
                }
                PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, mediaList);
            }
        });
    }

    private void initViewmodel() {
        viewmodel = ViewModelProviders.of(this).get(SendInformationViewmodel.class);
        viewmodel.setContext(activity);
        // getPic drives the upload chain, getAttrValue fills the attribute list, and getIsOK
        // handles the submit reply.
        viewmodel.getPic().observe(this, this::getPic);
        viewmodel.getAttrValue().observe(this, this::getAttrResult);
        viewmodel.getIsOK().observe(this, this::getSubmitResult);
    }

    /**
     * A code of 1 with data type 1 leaves this screen and switches the pager to its checking page.
     * Data type 2 opens SendPayFragment with the id and price as strings, and any other data type
     * does nothing. A code of 30001 goes to tokenInvalid, and a null bean or any other code shows
     * the failure toast.
     */
    private void getSubmitResult(PackageBean<SubmitResultBean> bean) {
        if (bean != null && bean.getCode() == 1) {
            if (bean.getData().getType() == 1) {
                pop();
                findFragment(ViewPagerFragment.class).showCheckingFragment();
            } else if (bean.getData().getType() == 2) {
                Bundle b = new Bundle();
                b.putString("id", bean.getData().getId() + "");
                b.putString("price", bean.getData().getPrice() + "");
                start(SendPayFragment.newInstance(b));
            }
        } else if (bean != null && bean.getCode() == 30001) {
            tokenInvalid();
        } else {
            showToast(getResources().getString(R.string.toast_send_fail));
        }
    }

    /**
     * Runs once per finished upload. The stored name is the text after the last '/', so
     * ".../img/a.jpg" gives "a.jpg". A null list adds nothing but still advances picNumber, so the
     * next photo is still sent. After the last index, the loading dialog is closed and the success
     * toast is shown.
     */
    private void getPic(List<String> list) {
        if (list != null) {
            PicBean pb=new PicBean();
            String url=list.get(0);
            pb.setUrl(url);
            String[] s=url.split("/");
            Log.i("YIGE","name====="+s[s.length-1]);
            pb.setName(s[s.length-1]);
            picBeanList.add(pb);
        }
        picNumber++;
        if (picNumber < picTotalNum) {
            upLoadPic(picNumber);
        } else {
            dismissLoadingDialog();
            showToast(getResources().getString(R.string.toast_uploadpic_success));
        }
    }

    /**
     * Replaces attr only when the server returns a non-empty list; otherwise the previous
     * attributes stay. A code of 30001 goes to tokenInvalid, and other codes show the list-failure
     * toast.
     */
    private void getAttrResult(BaseAttrCodeBean bean) {
        if (bean != null) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    if (bean.getData().getAttr() != null && bean.getData().getAttr().size() != 0) {
                        attr = bean.getData().getAttr();
                        if (attr != null && attr.size() != 0) {
                            chooseAdapter.refresh(attr);
                        }
                    }
                }
            } else if (bean.getCode() == 30001) {
                tokenInvalid();
            } else {
                showToast(getResources().getString(R.string.toast_list_fail));
            }
        }
    }

    /**
     * Seeds the grid with the add-cell placeholder, marked by a duration of -1000.
     */
    private void addList() {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setDuration(-1000);
        selectList.add(localMedia);
    }

    /**
     * Directory for the picker's compressed output; the same path is returned whether or not
     * mkdirs had to create it.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void initData() {
        // Returns to ViewPagerFragment and keeps that fragment on the stack.
        binding.backPhoto.setOnClickListener(view -> popTo(ViewPagerFragment.class, false));

        binding.tvSubmit.setOnClickListener(view -> {
            // The size must exceed 1 because the placeholder counts: one photo plus the
            // placeholder gives 2 and passes, while the placeholder alone gives 1. Attributes pass
            // only when every one has a choice, because getAttrVaule adds at most one entry per
            // attribute.
            if (selectList != null && selectList.size() > 1) {
                uploadAttrList = getAttrVaule();
                if (uploadAttrList != null && uploadAttrList.size() == attr.size()) {
                    if (fwb != null && fwb.length() != 0) {
                        Log.i("YIGE", "图片已都上传完毕 接着调用发布商品接口");
                        viewmodel.submitInformation(picBeanList, fwb, type, binding.tvTitleContent.getText().toString().trim(), uploadAttrList);
                    } else {
                        showToast(getResources().getString(R.string.toast_fwb_failed));
                    }
                } else {
                    showToast(getResources().getString(R.string.toast_choose));
                }
            } else {
                showToast(getResources().getString(R.string.upload_pic));
            }
        });

        binding.tvAdd.setOnClickListener(view -> {
            // The rich-text editor opens only when a stored token exists; otherwise the user is
            // sent to login.
            String token=getAddressString("token");
            if (token.length()!=0) {
                isBakc = false;
                binding.fl.setVisibility(View.VISIBLE);
            } else {
                showToast(getResources().getString(R.string.toast_token_fail));
                activity.Login();
            }
        });
    }

    public void popFragment() {
        pop();
    }

    /**
     * Set to false while the rich-text container is shown and back to true when hideFragment hides
     * it.
     */
    public boolean isBakc = true;

    public void hideFragment() {
        isBakc = true;
        binding.fl.setVisibility(View.GONE);
    }

    public void getFwbValue(String str) {
        fwb = str;
    }

    /**
     * Sends only the compressed file at index; the reply arrives in getPic, which calls this again
     * with the next index.
     */
    private void upLoadPic(int index) {
        files.clear();
        files.add(new File(selectList.get(index).getCompressPath()));
        if (files != null && files.size() > 0) {
            viewmodel.upHeadPic(files);
        }
    }

    @Override
    protected void releaseData() {
        if (viewmodel != null) {
            viewmodel.getPic().removeObservers(this);
            viewmodel.getAttrValue().removeObservers(this);
            viewmodel.getIsOK().removeObservers(this);
        }
    }

    /**
     * Passes the photos already chosen as the preselection, so the picker's result is the complete
     * new set, capped at six. The result comes back through onActivityResult under request code
     * 188. Compressed copies are written to getPath().
     */
    private void showPop() {
        List<LocalMedia> mediaList=new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getDuration() != -1000) {
                mediaList.add(selectList.get(i));
            }
        }
        PictureSelector.create(SendInformationFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .synOrAsy(true)//同步true或异步false 压缩
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(mediaList)// 传入已选图片
                .previewEggs(false)
                .cropCompressQuality(70)
                .minimumCompressSize(90)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    // Example: three photos give picTotalNum 3 and a list of four with the
                    // placeholder, and indices 0, 1 and 2 are uploaded. Six photos get no
                    // placeholder, so the grid shows no add cell. picNumber and picBeanList are
                    // reset because every photo in the new set is uploaded again from the start.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    picTotalNum = selectList.size();//图片总数
                    if (selectList != null && selectList.size() > 0 && selectList.size() <= 5) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setDuration(-1000);
                        selectList.add(localMedia);
                    } else if (selectList != null && selectList.size() == 0) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setDuration(-1000);
                        selectList.add(localMedia);
                    }
                    adapter.refresh(selectList);
                    picNumber = 0;
                    picBeanList.clear();
                    showLoadingDialog();
                    upLoadPic(picNumber);
                    break;
            }
        }
    }

    /**
     * Deletes the photo at a grid position. The list is rebuilt without that position or the
     * placeholder, and the same index is dropped from picBeanList. For example, deleting 1 from A,
     * B, C turns the list into A, C plus the placeholder. The index check skips the picBeanList
     * removal when that photo's upload has not returned yet. At most five photos remain after a
     * delete, so the placeholder is always re-added.
     */
    @Override
    public void clickListener(int position) {
        List<LocalMedia> datalist=new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getDuration() != -1000 && position != i) {
                datalist.add(selectList.get(i));
            }
        }
        if (position < picBeanList.size()) {
            picBeanList.remove(position);
        }
        selectList.clear();
        selectList.addAll(datalist);
        if (selectList != null && selectList.size() <= 5) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setDuration(-1000);
            selectList.add(localMedia);
            adapter.refresh(selectList);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the attributes for the current type through the view model set up in
        // initViewmodel.
        viewmodel.getAttrValue(type);
    }

    /**
     * Asks for storage and camera permissions. When they are granted, the picture library's cache
     * directory is emptied; when they are refused, a toast is shown.
     */
    private void clearPic() {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(activity);
                        } else {
                            Toast.makeText(activity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * For each attribute, takes the first value whose click flag is 1. Attributes with no choice
     * add nothing, so the result is shorter than attr and the submit check rejects it.
     */
    private List<PicBean> getAttrVaule() {
        List<PicBean> list = new ArrayList<>();
        for (int j = 0; j < attr.size(); j++) {
            for (int i = 0; i < attr.get(j).getAttr_value().size(); i++) {
                if (attr.get(j).getAttr_value().get(i).getClick() == 1) {
                    PicBean picBean = new PicBean();
                    picBean.setUrl(attr.get(j).getAttr_value().get(i).getId());
                    picBean.setName(attr.get(j).getId());
                    list.add(picBean);
                    break;
                }
            }
        }
        return list;
    }

    private void showDialogTwo(int position, List<String> list) {
        // Confirming a value that is not already chosen marks it 1 and every other value of that
        // attribute 0, which keeps at most one choice per attribute. Re-confirming the current
        // choice changes nothing.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, (options1, options2, options3, v) -> {
            if (attr.get(position).getAttr_value().get(options1).getClick() != 1) {
                attr.get(position).getAttr_value().get(options1).setClick(1);
                for (int i = 0; i < attr.get(position).getAttr_value().size(); i++) {
                    if (options1 != i) {
                        attr.get(position).getAttr_value().get(i).setClick(0);
                    }
                }
                chooseAdapter.refresh(attr);
            }
        }).setSubCalSize(20)
                .setSubmitColor(Color.parseColor("#1fab7a"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1fab7a"))//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

}
