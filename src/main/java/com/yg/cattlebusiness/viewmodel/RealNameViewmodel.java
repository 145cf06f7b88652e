/*
 * Backs the real-name verification form and its three-level address picker. getProvinceList,
 * getCityList and getDistrictList all post a region_code to the same Url.GET_LIST_ADDRESS. They
 * differ only in which LiveData receives the parsed list and in the flag given to the dialog
 * callback, so the list returned depends on the code the caller passes. Keeping mProvince, mCity
 * and mDistrict separate lets each level be observed on its own without one reply overwriting
 * another. submit sends the name, the ID number and the chosen address to Url.RENZHENG and posts
 * the reply to submit. setContext must supply the activity before any request.
 */
package com.yg.cattlebusiness.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yg.cattlebusiness.HttpTools.HttpTool;
import com.yg.cattlebusiness.HttpTools.StringDialogCallback;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.bean.LocationBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.util.List;

public class RealNameViewmodel extends ViewModel {
    private Activity activity;
    /**
     * Receives the reply to submit; it is typed as BaseBean even though submit parses a
     * PackageBean.
     */
    private MutableLiveData<BaseBean> submit = new MutableLiveData<>();
    /**
     * Each of these three fields holds one address level as a list of LocationBean wrapped in a
     * PackageBean.
     */
    private MutableLiveData<PackageBean<List<LocationBean>>> mProvince = new MutableLiveData<>();
    private MutableLiveData<PackageBean<List<LocationBean>>> mCity = new MutableLiveData<>();
    private MutableLiveData<PackageBean<List<LocationBean>>> mDistrict = new MutableLiveData<>();


    public MutableLiveData<PackageBean<List<LocationBean>>> getmProvince() {
        return mProvince;
    }

    public MutableLiveData<PackageBean<List<LocationBean>>> getmCity() {
        return mCity;
    }

    public MutableLiveData<PackageBean<List<LocationBean>>> getmDistrict() {
        return mDistrict;
    }

    public MutableLiveData<BaseBean> getSubmit() {
        return submit;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    /**
     * 提交实名信息
     */
    public void submit(String name, String idCardNum, String province, String city, String district, String address) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("realname", name);
        httpParams.put("idcard", idCardNum);
        httpParams.put("province",province);
        httpParams.put("city", city);
        httpParams.put("district",district);
        httpParams.put("address", address);
        HttpTool.getInstance(activity).sendPost(Url.RENZHENG, httpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // PackageBean is parsed from a raw class literal, so Gson has no type argument
                    // for its payload. The result is posted where a BaseBean is expected, which
                    // compiles only because PackageBean is assignable to BaseBean.
                    PackageBean bean = gson.fromJson(response.body(), PackageBean.class);
                    submit.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取省份数据
     */
    public void getProvinceList(String regionCode) {
        HttpParams httpParams = new HttpParams();
        // The region code is the only input, so it alone decides which list the shared endpoint
        // returns.
        httpParams.put("region_code", regionCode);
        HttpTool.getInstance(activity).sendPost(Url.GET_LIST_ADDRESS, httpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps List<LocationBean> inside PackageBean, so Gson builds
                    // LocationBean elements rather than untyped maps.
                    TypeToken<PackageBean<List<LocationBean>>> typeToken = new TypeToken<PackageBean<List<LocationBean>>>() {
                    };
                    PackageBean<List<LocationBean>> bean = gson.fromJson(response.body(), typeToken.getType());
                    mProvince.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取城市数据
     */
    public void getCityList(String regionCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("region_code", regionCode);
        // Identical to getProvinceList, except that the dialog callback gets 0 and the list goes
        // to mCity.
        HttpTool.getInstance(activity).sendPost(Url.GET_LIST_ADDRESS, httpParams, 1, new StringDialogCallback(activity, 0) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<List<LocationBean>>> typeToken = new TypeToken<PackageBean<List<LocationBean>>>() {
                    };
                    PackageBean<List<LocationBean>> bean = gson.fromJson(response.body(), typeToken.getType());
                    // Posting to mCity leaves mProvince untouched, so the province list stays
                    // available while the cities change.
                    mCity.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取区镇数据
     */
    public void getDistrictList(String regionCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("region_code", regionCode);
        // The same request again, with the reply routed to mDistrict.
        HttpTool.getInstance(activity).sendPost(Url.GET_LIST_ADDRESS, httpParams, 1, new StringDialogCallback(activity, 0) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<List<LocationBean>>> typeToken = new TypeToken<PackageBean<List<LocationBean>>>() {
                    };
                    PackageBean<List<LocationBean>> bean = gson.fromJson(response.body(), typeToken.getType());
                    mDistrict.postValue(bean);
                } catch (Exception e) {
                    // A parse failure posts nothing, so observers of mDistrict keep whatever value
                    // it last held.
                    e.printStackTrace();
                }
            }
        });
    }
}
