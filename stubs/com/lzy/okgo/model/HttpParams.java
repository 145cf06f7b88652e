/*
 * Stand-in for the OkGo library's com.lzy.okgo.model.HttpParams: the form fields of a request.
 * As in OkGo, a null key or value is left out and a key put again replaces its value.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
