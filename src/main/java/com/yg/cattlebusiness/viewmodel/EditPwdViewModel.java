/*
 * Drives the change-password screen in two network steps. sendYZM asks the server to issue a
 * verification code for a username, and editPwd then submits the username, that code and the new
 * password. Both requests post form parameters through HttpTool with a StringDialogCallback, parse
 * the JSON body into a BaseBean with Gson, and publish it on their own LiveData, which the screen
 * reads through getYzm and getEditPwd. Both requests are built from the stored activity, so
 * setContext must run first.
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
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class EditPwdViewModel extends ViewModel {
    /**
     * Holds the reply to sendYZM; LiveData keeps the latest value, so an observer that attaches
     * later still receives the last posted reply.
     */
    private MutableLiveData<BaseBean> yzm = new MutableLiveData<>();
    private MutableLiveData<BaseBean> editPwd = new MutableLiveData<>();
    private Activity activity;

    public MutableLiveData<BaseBean> getYzm() {
        return yzm;
    }

    public MutableLiveData<BaseBean> getEditPwd() {
        return editPwd;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    public void sendYZM(String username) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", username);
        // Unlike RegisterViewmodel.sendYZM, this request also sends a fixed type of update and the
        // saved token, read from shared preferences with an empty default when none is stored.
        httpParams.put("type", "update");
        httpParams.put("token", AppApplication.mSharedPref.getSharePrefString("token", ""));

        HttpTool.getInstance(activity).sendPost(Url.SENDYZM, httpParams, 0, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                    // postValue may be called from a background thread and delivers the value to
                    // observers on the main thread; if parsing throws, the catch only prints the
                    // trace and nothing is posted, so observers see no change.
                    yzm.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The parameter yzm shadows the LiveData field of the same name, so inside this method the
     * field would have to be written this.yzm.
     */
    public void editPwd(String userName, String yzm, String pwd) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", userName);
        httpParams.put("password", pwd);
        httpParams.put("verification_code", yzm);
        HttpTool.getInstance(activity).sendPost(Url.EDITPWD, httpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                    // editPwd here is the LiveData field, not this method; Java keeps field names
                    // and method names apart.
                    editPwd.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
