/*
 * Both methods copy fastjson's result into a fresh ExtendMap, so callers get its "" and 0 defaults
 * for missing keys.
 */
package com.taltelor.mvp.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the JSON text of a reply into ExtendMap objects. Empty text gives an empty map or list.
 */
public class ResponseParse {

    public static ExtendMap<String, Object> parseMapData(String json) {
        ExtendMap<String, Object> map = new ExtendMap<>();
        if (!TextUtils.isEmpty(json)) {
            map.putAll(JSON.parseObject(json));
        }
        return map;
    }

    public static List<ExtendMap<String, Object>> parseMapListData(String json) {
        List<ExtendMap<String, Object>> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            for (Object item : JSON.parseArray(json)) {
                ExtendMap<String, Object> map = new ExtendMap<>();
                // Items that aren't objects still add an empty map, so the list keeps the array's
                // length and order: [{"a":1}, 5] gives two maps, the second one empty.
                if (item instanceof JSONObject) {
                    map.putAll((JSONObject) item);
                }
                list.add(map);
            }
        }
        return list;
    }
}
