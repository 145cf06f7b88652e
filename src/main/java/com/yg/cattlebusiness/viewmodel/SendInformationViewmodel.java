/*
 * Backs a screen for publishing an item: it uploads photos, submits the item form and fetches the
 * attribute list for a category. Each request posts its parsed server reply into one of three
 * LiveData fields that the screen observes: uploads go to pic, submits to isOK, and category
 * attributes to attrValue. setContext must be called first, because every request passes activity
 * to HttpTool.getInstance and to its StringDialogCallback. Results arrive later in onSuccess,
 * never as return values. Gson replies that fail to parse are only printed, and the matching
 * LiveData keeps its previous value.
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
import com.yg.cattlebusiness.bean.AttrBean;
import com.yg.cattlebusiness.bean.AttrValueBean;
import com.yg.cattlebusiness.bean.BaseAttrBean;
import com.yg.cattlebusiness.bean.BaseAttrCodeBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.PicBean;
import com.yg.cattlebusiness.bean.SubmitResultBean;
import com.yg.cattlebusiness.bean.UpPicBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendInformationViewmodel extends ViewModel {

    /**
     * Holds the data list from the upload reply when errno is 0, or null when the server reports
     * any other errno.
     */
    private MutableLiveData<List<String>> pic;
    private MutableLiveData<BaseAttrCodeBean> attrValue;
    /**
     * Receives the parsed submit reply as it is; nothing in this class checks its status before
     * posting.
     */
    private MutableLiveData<PackageBean<SubmitResultBean>> isOK;
    /**
     * Set only through setContext and null until then; every request here passes it on.
     */
    private Activity activity;

    //初始化
    public SendInformationViewmodel() {

        pic = new MutableLiveData<>();
        attrValue = new MutableLiveData<>();
        isOK = new MutableLiveData<>();
    }

    /**
     * Observable side of the getAttrValue(String) overload below, which fills it.
     */
    public MutableLiveData<BaseAttrCodeBean> getAttrValue() {
        return attrValue;
    }

    public MutableLiveData<List<String>> getPic() {
        return pic;
    }

    public MutableLiveData<PackageBean<SubmitResultBean>> getIsOK() {
        return isOK;
    }

    //上下文
    public void setContext(Activity activity) {
        this.activity= activity;
    }
    //上传图片
    public void upHeadPic(List<File> file){
        // All files go in one upload call; the callback runs after this method has returned.
        HttpTool httpTool = HttpTool.getInstance(activity);
        httpTool.upPic(file, new StringDialogCallback(activity, 0) {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    UpPicBean data = gson.fromJson(response.body(), UpPicBean.class);
                    // A null is posted on failure so that observers still get a value. If the body
                    // cannot be parsed, the catch prints the error and pic is left unchanged.
                    if (data.getErrno() == 0)
                        pic.postValue(data.getData());
                    else
                        pic.postValue(null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //提交信息
    public void submitInformation(List<PicBean> listImg, String content, String cagoryId, String title, List<PicBean> attr_values) {
        // Builds form fields with bracketed keys, so values sit under item[...] or attrs[...].
        HttpParams mHttpParams = new HttpParams();
        //图片String[]  photo_urls[0]  photo_names

        if (listImg != null && listImg.size() != 0) {

            // A photo's url and name share index i, so they pair up. With two images the fields
            // are item[photo_urls][0], item[photo_names][0], item[photo_urls][1] and
            // item[photo_names][1]. A null or empty list sends no photo fields.
            for(int i = 0;i < listImg.size();i++){
                mHttpParams.put("item[photo_urls][" + i + "]", listImg.get(i).getUrl());
                mHttpParams.put("item[photo_names][" + i + "]", listImg.get(i).getName());
            }
        }

        //内容String  item[content]
        mHttpParams.put("item[content]",content);

        //牛类型String  item[category_id]
        mHttpParams.put("item[category_id]",cagoryId);
        // Content and category are always sent, even when null, but title is sent only when it is
        // non-empty.
        if (title!= null && title.length() != 0) {
            //标题String  item[title]
            mHttpParams.put("item[title]",title);
        }
        //属性String [][] 属性id ，取值id   attrs  [属性id]
        if (attr_values != null && attr_values.size() != 0) {
            // Each PicBean here carries an attribute: getName is the attribute id and getUrl the
            // chosen value id. For example, name "5" with url "12" becomes attrs[5]=12.
            for(int i = 0 ;i < attr_values.size(); i++){
                mHttpParams.put("attrs[" + attr_values.get(i).getName()
                        + "]",attr_values.get(i).getUrl());
            }

        }





        HttpTool httpTool = HttpTool.getInstance(activity);
        // The reply is published to isOK only if Gson parses it; on a parse error nothing is
        // posted.
        httpTool.sendPost(Url.GET_SUBMIT_SEND_INFORMATION, mHttpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                PackageBean<SubmitResultBean> data;
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PackageBean<SubmitResultBean>>() {
                    }.getType();
                    data = gson.fromJson(response.body(), type);
                    isOK.postValue(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取当前属性名
    public void getAttrValue(String category_id) {

        // Only category_id is sent, and the reply is parsed by iteraJson rather than by Gson.
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("category_id", category_id);

        HttpTool httpTool = HttpTool.getInstance(activity);
        httpTool.sendPost(Url.GET_MALL_ATTR, mHttpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseAttrCodeBean data;
                try {
                      data = iteraJson(response.body());
                    attrValue.postValue(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Parses the attribute reply by hand: the top-level code, then data.attr as an array of
     * objects. Each object may carry id, name and attr_value, where attr_value maps value ids to
     * value names. A missing code, data or attr raises a JSONException, which is printed. The bean
     * is then returned holding only what was set before the error, such as code without data.
     */
    public BaseAttrCodeBean iteraJson(String str) {
        BaseAttrCodeBean codeBean = new BaseAttrCodeBean();
        BaseAttrBean data = new BaseAttrBean();
        List<AttrBean> list = new ArrayList<>();
        try {
            JSONObject jb = new JSONObject(str);
            //部分封装
            codeBean.setCode(jb.getInt("code"));
            JSONObject datajb = jb.getJSONObject("data");

            //attrbean部分
            JSONArray datajbAttr = datajb.getJSONArray("attr");

            // Each array element becomes one AttrBean. Its keys are walked one by one, so id, name
            // and attr_value are read only when present and any other key is ignored.
            for (int i = 0; i < datajbAttr.length(); i++) {
                AttrBean bean = new AttrBean();

                List<AttrValueBean> list1 = new ArrayList<>();
                JSONObject object = datajbAttr.optJSONObject(i);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String jsonKey = keys.next();

                    if ("id".equals(jsonKey)) {
                        bean.setId(object.getString("id"));
                    }

                    if ("name".equals(jsonKey)) {
                        bean.setName(object.getString("name"));
                    }

                    if ("attr_value".equals(jsonKey)) {
                        JSONObject object1 = object.optJSONObject("attr_value");
                        if (object1 == null) {//空数组或 null：没有取值
                            continue;
                        }

                        // Each key of attr_value is a value id and its string is the label. For
                        // example, {"3":"a","4":"b"} yields two AttrValueBeans: id "3" with name
                        // "a", and id "4" with name "b".
                        Iterator<String> keysValue = object1.keys();
                        while (keysValue.hasNext()) {
                            AttrValueBean bean1 = new AttrValueBean();
                            String valueKey = keysValue.next();
                            bean1.setId(valueKey);
                            bean1.setName(object1.getString(valueKey));
                            list1.add(bean1);

                        }
                    }
                }
                // Set even when attr_value was absent or not an object, so each AttrBean gets a
                // non-null list that may be empty.
                bean.setAttr_value(list1);
                list.add(bean);


            }

            // Reached only if the whole array parsed; an earlier JSONException skips both setters
            // and leaves data unset on codeBean.
            data.setAttr(list);
            codeBean.setData(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return codeBean;
    }
}
