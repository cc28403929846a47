package com.taltelor.mvp.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * A parsed JSON object. Missing keys read as "" or 0 so that callers can compare the values
 * directly.
 */
public class ExtendMap<K, V> extends JSONObject {

    @Override
    public String getString(String key) {
        String value = super.getString(key);
        return value == null ? "" : value;
    }

    public int getInt(String key) {
        return getIntValue(key);
    }

    @Override
    public Float getFloat(String key) {
        return getFloatValue(key);
    }

    @Override
    public Double getDouble(String key) {
        return getDoubleValue(key);
    }

    @Override
    public Boolean getBoolean(String key) {
        return getBooleanValue(key);
    }
}
