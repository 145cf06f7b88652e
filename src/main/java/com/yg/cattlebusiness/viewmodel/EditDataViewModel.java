/*
 * Handles the profile edit flow. upHeadPic uploads image files and posts the returned URL list to
 * pic. uploadData then sends the nickname and an optional avatar URL to EDIT_DATA and posts a
 * status code to isOk. Both requests need setContext called first.
 */
package com.yg.cattlebusiness.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yg.cattlebusiness.HttpTools.HttpTool;
import com.yg.cattlebusiness.HttpTools.StringDialogCallback;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.bean.UpPicBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.io.File;
import java.util.List;

public class EditDataViewModel extends ViewModel {
    private Activity activity;

    /**
     * Null marks a failed upload; a non-null value is the data list from the upload reply.
     */
    private MutableLiveData<List<String>> pic = new MutableLiveData<>();
    /**
     * Holds 1 for success, 30001 for that specific server code, and 0 for any other code.
     */
    private MutableLiveData<Integer> isOk = new MutableLiveData<>();

    public MutableLiveData<Integer> getIsOk() {
        return isOk;
    }

    public MutableLiveData<List<String>> getPic() {
        return pic;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void upHeadPic(List<File> picFileList) {
        HttpTool.getInstance(activity).upPic(picFileList, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();

                    UpPicBean bean = gson.fromJson(response.body(), UpPicBean.class);
                    // An errno of 0 means success; any other errno posts null, so observers can
                    // tell a failed upload from a good one.
                    if (bean.getErrno() == 0) {
                        pic.postValue(bean.getData());
                    } else {
                        //失败了
                        pic.postValue(null);
                    }
                } catch (Exception e) {
                    // If the body cannot be parsed, nothing is posted, so observers are not told
                    // of the failure.
                    e.printStackTrace();
                }
            }
        });
    }

    public void uploadData(String nickName, String picUrl) {
        HttpParams params = new HttpParams();
        // An empty picUrl leaves avatar out of the request, so only the nickname is sent.
        if (picUrl.length() != 0)
            params.put("avatar", picUrl);
        params.put("user_nickname", nickName);
        HttpTool.getInstance(activity).sendPost(Url.EDIT_DATA, params, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();

                    BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                    // Maps the code to a status; for example, code 30001 posts 30001 and code 5
                    // posts 0.
                    if (bean.getCode() == 1) {
                        isOk.postValue(1);
                    } else if (bean.getCode() == 30001) {
                        isOk.postValue(30001);
                    } else
                        isOk.postValue(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
