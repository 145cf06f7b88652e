/*
 * Real-name verification form with name, ID number, address and a cascading province, city and
 * district picker. Lazy init loads the province list. If a province was saved before, it also
 * loads city and district lists for the saved codes, and each result puts the saved choice back
 * into its text view. Picking a new province clears the city and district and requests cities;
 * picking a new city clears the district and requests districts. Commit checks the fields, sends
 * the chosen region codes, and on success saves the entered values, sets is_renzheng to 1 and pops
 * the page.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.bean.LocationBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentRealNameUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.RealNameViewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 实名认证
 */
public class RealNameFragment extends BaseBackFragment {

    private FragmentRealNameUserBinding binding;
    private RealNameViewmodel viewmodel;
    //    省份
    private List<LocationBean> province = new ArrayList<LocationBean>();
    /**
     * Titles for the picker, in the same order as province. A picker index options1 indexes both
     * lists.
     */
    private List<String> mProvince = new ArrayList<String>();
    /**
     * Region code of the chosen province; 0 means none chosen yet.
     */
    private int chooseProvinceId = 0;
    //    城市
    private List<LocationBean> city = new ArrayList<LocationBean>();
    private List<String> mCity = new ArrayList<String>();
    private int chooseCityId = 0;
    //    区县
    private List<LocationBean> district = new ArrayList<LocationBean>();
    private List<String> mDistrict = new ArrayList<String>();
    private int chooseDistrictId = 0;


    /**
     * One-shot flags set to 0 after the first city or district result. Only that first result puts
     * back the saved code. Later results come from picker choices and must not be overwritten by
     * it.
     */
    private int isSec = 1, isThr = 1;

    /**
     * Filled on each commit click. submitResult saves these, so they hold the values from the last
     * commit.
     */
    private String name = "", idCard = "", address = "";

    public static RealNameFragment newInstance() {
        return new RealNameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls reuse mViewGroup and binding.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======RealNameFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Called from initView. It must run before onLazyInitView, which uses viewmodel straight away.
     */
    private void initViewModel() {
        viewmodel = ViewModelProviders.of(this).get(RealNameViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getSubmit().observe(this, this::submitResult);
        viewmodel.getmProvince().observe(this, this::getProvinceResult);
        viewmodel.getmCity().observe(this, this::getCityResult);
        viewmodel.getmDistrict().observe(this, this::getDistrictResult);
    }

    /**
     * On code 1 the list is replaced by the new data. If the data is null, district becomes null
     * and addList leaves mDistrict empty, so llThree only shows a toast.
     */
    private void getDistrictResult(PackageBean<List<LocationBean>> listPackageBean) {
        if (listPackageBean == null) {
        } else {
            if (listPackageBean.getCode() == 1) {
                district = listPackageBean.getData();
                addList(district, mDistrict);
                if (isThr == 1) {
                    isThr = 0;
                    // A saved code of 0 means nothing was saved. If no entry matches the saved
                    // code, tvThree and chooseDistrictId stay unchanged.
                    if (getAddressInt("district") != 0) {
                        for (int i = 0; i < district.size(); i++) {
                            if (getAddressInt("district") == (district.get(i).getRegion_code())) {
                                chooseDistrictId = district.get(i).getRegion_code();
                                binding.tvThree.setText(district.get(i).getTitle());
                                break;
                            }
                        }
                    }
                }
                return;
            }
            if (listPackageBean.getCode() == 30001) {
                tokenInvalid();
                return;
            }
            // Codes other than 1 and 30001 show a district-load failure toast.
            showToast(getResources().getString(R.string.toast_quyu_fail));
        }
    }

    /**
     * Works like getDistrictResult one level up, with isSec guarding the one-time restore of the
     * saved city.
     */
    private void getCityResult(PackageBean<List<LocationBean>> listPackageBean) {
        if (listPackageBean == null) {
        } else {
            if (listPackageBean.getCode() == 1) {
                city = listPackageBean.getData();
                addList(city, mCity);
                if (isSec == 1) {
                    isSec = 0;
                    if (getAddressInt("city") != 0) {
                        for (int i = 0; i < city.size(); i++) {
                            if (getAddressInt("city") == (city.get(i).getRegion_code())) {
                                chooseCityId = city.get(i).getRegion_code();
                                binding.tvTwo.setText(city.get(i).getTitle());
                                break;
                            }
                        }
                    }
                }
                return;
            }
            if (listPackageBean.getCode() == 30001) {
                tokenInvalid();
                return;
            }
            showToast(getResources().getString(R.string.toast_city_fail));
        }
    }

    /**
     * There is no one-shot flag here, so every province result, including a reload from an llOne
     * click, puts back the saved province. With no saved province, all three texts go back to
     * their placeholders, which commit rejects.
     */
    private void getProvinceResult(PackageBean<List<LocationBean>> listPackageBean) {
        if (listPackageBean == null) {
        } else {
            if (listPackageBean.getCode() == 1) {
                province = listPackageBean.getData();
                addList(province, mProvince);
                if (getAddressInt("province") != 0) {
                    for (int i = 0; i < province.size(); i++) {
                        if (getAddressInt("province") == (province.get(i).getRegion_code())) {
                            chooseProvinceId = province.get(i).getRegion_code();
                            binding.tvOne.setText(province.get(i).getTitle());
                            break;
                        }
                    }
                } else {
                    binding.tvOne.setText(getResources().getString(R.string.input_sheng));
                    binding.tvTwo.setText(getResources().getString(R.string.input_city));
                    binding.tvThree.setText(getResources().getString(R.string.input_xian));
                }
                return;
            }
            if (listPackageBean.getCode() == 30001) {
                tokenInvalid();
                return;
            }
            showToast(getResources().getString(R.string.toast_sheng_fail));
        }
    }

    /**
     * Rebuilds titles as the titles of locations, in the same order. titles is cleared first, so a
     * null or empty locations leaves it empty.
     */
    private void addList(List<LocationBean> locations, List<String> titles) {
        titles.clear();
        if (locations == null || locations.size() == 0) {
        } else {
            for (int i = 0; i < locations.size(); i++) {
                titles.add(locations.get(i).getTitle());
            }
        }
    }


    /**
     * Code 1 saves the last committed values and the chosen codes, so the next visit, and
     * PersonalCenterFragment through nickname and is_renzheng, see them. Then the page pops.
     */
    private void submitResult(BaseBean baseBean) {
        if (baseBean == null) {
        } else {
            if (baseBean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_renzheng_ok));
                saveAddressString("idcard", idCard);
                saveAddressString("address", address);
                saveAddressString("nickname", name);
                saveAddressInt("province", chooseProvinceId);
                saveAddressInt("city", chooseCityId);
                saveAddressInt("district", chooseDistrictId);
                saveAddressInt("is_renzheng", 1);
                pop();
                return;
            }
            if (baseBean.getCode() == 30001) {
                tokenInvalid();
                return;
            }
            showToast(getResources().getString(R.string.toast_renzheng_fail));
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // City and district lists are requested at the same time from the saved codes, so the
        // district list does not wait for the city result. Codes are sent as decimal strings.
        viewmodel.getProvinceList("1");
        if (getAddressInt("province") != 0) {
            viewmodel.getCityList("" + getAddressInt("province"));
            viewmodel.getDistrictList("" + getAddressInt("city"));
        }
    }

    @Override
    public void initView() {
        initViewModel();
        initPersonalData();
    }

    /**
     * Pre-fills the form from saved values. The address takes the setTextContent() filter plus a
     * 300-character limit.
     */
    private void initPersonalData() {
        binding.tvName.setText(getAddressString("nickname"));
        binding.tvSfz.setText(getAddressString("idcard"));
        binding.tvAddress.setText(getAddressString("address"));
        binding.tvAddress.setFilters(new InputFilter[]{
                setTextContent(),
                new InputFilter.LengthFilter(300)
        });
    }


    @Override
    public void initData() {


        // If the province list has not loaded, this click only requests it again; the picker opens
        // on a later click after the result arrives.
        binding.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvince != null && mProvince.size() > 0) {
                    showDialog();
                } else {
                    viewmodel.getProvinceList("1");
                }
            }
        });

        // Cities exist only after a province is chosen or restored, so an empty list prompts for
        // the province.
        binding.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCity != null && mCity.size() > 0) {
                    showDialogTwo();
                } else {
                    showToast(getResources().getString(R.string.input_sheng));
                }
            }
        });

        binding.llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistrict != null && mDistrict.size() > 0) {
                    showDialogThree();
                } else {
                    showToast(getResources().getString(R.string.input_city));
                }

            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, ID, province, city, district, address. The first
                // failure shows its toast and stops.
                name = binding.tvName.getText().toString().trim();
                idCard = binding.tvSfz.getText().toString().trim();
                address = binding.tvAddress.getText().toString().trim();
                String p = binding.tvOne.getText().toString().trim();
                String c = binding.tvTwo.getText().toString().trim();
                String d = binding.tvThree.getText().toString().trim();
                if (name == null || name.length() == 0) {
                    showToast(getResources().getString(R.string.input_name_hint));
                    return;
                }
                if (idCard == null || idCard.length() == 0) {
                    showToast(getResources().getString(R.string.input_sfz_hint));
                    return;
                }
                // A region still showing its placeholder text counts as unset. For example, after
                // a new province is picked, tvTwo shows input_city, so commit stops at the city
                // check.
                if ((p == null) || (p.length() == 0) || (getResources().getString(R.string.input_sheng).equals(p))) {
                    showToast(getResources().getString(R.string.input_sheng));
                    return;
                }
                if ((c == null) || (c.length() == 0) || (getResources().getString(R.string.input_city).equals(c))) {
                    showToast(getResources().getString(R.string.input_city));
                    return;
                }
                if ((d == null) || (d.length() == 0) || (getResources().getString(R.string.input_xian).equals(d))) {
                    showToast(getResources().getString(R.string.input_xian));
                    return;
                }
                if (address == null || address.length() == 0) {
                    showToast(getResources().getString(R.string.input_address));
                    return;
                }
                // Sends the chosen region codes, not the texts shown, each as a decimal string.
                viewmodel.submit(name, idCard, "" + chooseProvinceId, "" + chooseCityId, "" + chooseDistrictId, address);
            }
        });
    }

    @Override
    protected void releaseData() {
        // viewmodel is null if initView never ran, so it is checked first.
        if (viewmodel != null) {
            viewmodel.getSubmit().removeObservers(this);
            viewmodel.getmProvince().removeObservers(this);
            viewmodel.getmCity().removeObservers(this);
            viewmodel.getmDistrict().removeObservers(this);
        }
    }



    private void showDialog() {//省份选择器

        // A re-pick of the current province changes nothing. A different one resets the city and
        // district text, lists and codes before requesting cities, so llTwo shows a toast until
        // the new cities arrive. isSec is already 0 by then, so the saved city is not put back.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, (options1, options2, options3, v) -> {
            if (chooseProvinceId != province.get(options1).getRegion_code()) {
                String name = mProvince.get(options1);
                binding.tvOne.setText(name);
                chooseProvinceId = province.get(options1).getRegion_code();
                binding.tvTwo.setText(getResources().getString(R.string.input_city));
                binding.tvThree.setText(getResources().getString(R.string.input_xian));
                district.clear();
                mDistrict.clear();
                chooseDistrictId = 0;
                city.clear();
                mCity.clear();
                chooseCityId = 0;
                viewmodel.getCityList("" + chooseProvinceId);
            }
        })
                .setSubCalSize(20)
                .setSubmitColor(Color.parseColor("#1fab7a"))
                .setCancelColor(Color.parseColor("#1fab7a"))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .build();

        pvOptions.setPicker(mProvince);
        pvOptions.show();
    }

    private void showDialogTwo() {//城市选择器

        // A re-pick of the current city does nothing. A different one clears the district and
        // requests districts for the new code.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, (options1, options2, options3, v) -> {
            if (chooseCityId != city.get(options1).getRegion_code()) {
                String name = mCity.get(options1);
                binding.tvTwo.setText(name);
                chooseCityId = city.get(options1).getRegion_code();
                binding.tvThree.setText(getResources().getString(R.string.input_xian));
                district.clear();
                mDistrict.clear();
                chooseDistrictId = 0;
                viewmodel.getDistrictList("" + chooseCityId);
            }
        })
                .setSubCalSize(20)
                .setSubmitColor(Color.parseColor("#1fab7a"))
                .setCancelColor(Color.parseColor("#1fab7a"))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .build();

        pvOptions.setPicker(mCity);
        pvOptions.show();
    }


    private void showDialogThree() {//区县选择器

        // Only updates the text and code; nothing below the district level needs reloading.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, (options1, options2, options3, v) -> {
            if (chooseDistrictId != district.get(options1).getRegion_code()) {
                String name = mDistrict.get(options1);
                binding.tvThree.setText(name);
                chooseDistrictId = district.get(options1).getRegion_code();
            }
        })
                .setSubCalSize(20)
                .setSubmitColor(Color.parseColor("#1fab7a"))
                .setCancelColor(Color.parseColor("#1fab7a"))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .build();

        pvOptions.setPicker(mDistrict);
        pvOptions.show();
    }

}
