/*
 * Fetches the attributes of a category and filtered item lists, and publishes each through its own
 * LiveData field. getAttrValue(categoryId) posts to GET_MALL_ATTR and parses the reply by hand
 * with iteraJson into a BaseAttrCodeBean, because attr_value arrives as an object keyed by value
 * id. getShopList sends the chosen attribute value ids and a page to TONGBAN_LIST and parses the
 * page into item with Gson. setContext must run before either request.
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
import com.yg.cattlebusiness.bean.BaseItemClassificatonDetailBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.util.Tools;
import com.yg.cattlebusiness.SharedPref.Url;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationViewmodel extends ViewModel {
    private Activity activity;

    private MutableLiveData<BaseAttrCodeBean> attrValue = new MutableLiveData<>();
    private MutableLiveData<PackageBean<BaseItemClassificatonDetailBean>> item = new MutableLiveData<>();

    public MutableLiveData<BaseAttrCodeBean> getAttrValue() {
        return attrValue;
    }

    public MutableLiveData<PackageBean<BaseItemClassificatonDetailBean>> getItem() {
        return item;
    }


    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void getAttrValue(String categoryId) {
        HttpParams params = new HttpParams();
        params.put("category_id", categoryId);
        HttpTool.getInstance(activity).sendPost(Url.GET_MALL_ATTR, params, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // iteraJson catches its own JSON errors, so a bad body still posts a bean,
                    // which may have no data.
                    BaseAttrCodeBean attrBean = iteraJson(response.body());
                    attrValue.postValue(attrBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the result by hand: code comes from the top level, and each element of data.attr
     * becomes an AttrBean whose id, name and value list are read key by key. Keys other than id,
     * name and attr_value are ignored. If parsing fails, the JSONException is logged and the
     * partly filled bean is returned; for example, code is set but data stays unset when data or
     * attr is missing.
     */
    public BaseAttrCodeBean iteraJson(String result) {
        BaseAttrCodeBean bean = new BaseAttrCodeBean();
        BaseAttrBean attrBean = new BaseAttrBean();
        List<AttrBean> atlist = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            bean.setCode(jsonObject.getInt("code"));
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray attArray = data.getJSONArray("attr");
            for (int i = 0; i < attArray.length(); i++) {
                AttrBean attr = new AttrBean();
                List<AttrValueBean> avlist = new ArrayList<>();
                JSONObject attrJson = attArray.optJSONObject(i);
                Iterator<String> iterator = attrJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if ("id".equals(key)) {
                        attr.setId(attrJson.getString("id"));
                    } else if ("name".equals(key)) {
                        attr.setName(attrJson.getString("name"));
                    } else if ("attr_value".equals(key)) {
                        // attr_value 是以取值 id 为键、取值名称为值的对象
                        JSONObject valueJson = attrJson.optJSONObject("attr_value");
                        if (valueJson == null) {//空数组或 null：没有取值
                            continue;
                        }
                        // Each key is a value id and its string is the value name, so {"7":"red"}
                        // becomes one AttrValueBean with id 7 and name red.
                        Iterator<String> valueIds = valueJson.keys();
                        while (valueIds.hasNext()) {
                            AttrValueBean attrValue = new AttrValueBean();
                            String valueId = valueIds.next();
                            attrValue.setId(valueId);
                            attrValue.setName(valueJson.getString(valueId));
                            avlist.add(attrValue);
                        }
                    }
                }
                // The list is set even when empty, so an attribute with no values gets an empty
                // list rather than null.
                attr.setAttr_value(avlist);
                atlist.add(attr);
            }

            // Reached only when the whole loop finishes; a JSON error skips setting data.
            attrBean.setAttr(atlist);
            bean.setData(attrBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 获取推荐牛源或者饲料列表
     *
     * @param params     选中的属性取值 id
     * @param categoryId 分类 id
     * @param pages      页码
     */
    public void getShopList(List<String> params, String categoryId, int pages) {
        HttpParams p = new HttpParams();
        // A null or empty selection sends no attr_value_id fields at all.
        if (params != null && params.size() != 0) {
            for (int i = 0; i < params.size(); i++) {
                // Indexed keys carry the selection as an array, so ["12","15"] becomes
                // attr_value_id[0]=12 and attr_value_id[1]=15.
                p.put("attr_value_id[" + i + "]", params.get(i));
            }
        }
        p.put("category_id", categoryId);
        // Uses the same endpoint as CheckingLeftViewModel, with type fixed to list.
        p.put("type", "list");
        p.put("page", pages + "");
        HttpTool.getInstance(activity).sendPost(Url.TONGBAN_LIST, p, 1, new StringDialogCallback(activity, 0) {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the raw body before parsing, so the reply shows in the log even if Gson
                // fails below.
                Tools.showLog("\u83b7\u53d6\u63a8\u8350\u725b\u6e90\u6216\u8005\u9972\u6599\u5217\u8868\u8fd4\u56de\u7ed3\u679c" + response.body());
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PackageBean<BaseItemClassificatonDetailBean>>() {
                    }.getType();
                    PackageBean bean = gson.fromJson(response.body(), type);
                    item.postValue(bean);
                } catch (Exception e) {
                    // On a parse failure, item is not posted and observers keep the previous page.
                    e.printStackTrace();
                }
            }
        });

    }
}
