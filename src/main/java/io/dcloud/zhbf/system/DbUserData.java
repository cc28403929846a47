/*
 * Persists the T_User record in preferences under the one key "T_User", using the application
 * instance as the context. The setters store either a raw JSON string or an object serialized by
 * fastjson. getT_User reads that string back and parses it into T_User, so the setters and the
 * reader must use the same key. clearUser passes all clearing to PreferenceUtil.clearData.
 */
package io.dcloud.zhbf.system;

import com.alibaba.fastjson.JSON;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.PreferenceUtil;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.bean.T_User;

public class DbUserData {
    /**
     * T_User
     */
    public static void setT_user(String data) {
        // The string is stored as given, with no check that it is JSON. getT_User later parses it
        // as a T_User.
        seveBeanByFastJson("T_User", data);
    }

    public static void setT_user(T_User data) {
        seveBeanByFastJson("T_User", data);
    }

    public static T_User getT_User() {
        return getBeanByFastJson("T_User", T_User.class);
    }

    public static void clearUser() {
        PreferenceUtil.clearData(CSGXApplication.getInstance());
    }


    //Fastjson转存
    public static void seveBeanByFastJson(String key, String data) {
        PreferenceUtil.saveRecord(CSGXApplication.getInstance(), key, data);
    }

    public static void seveBeanByFastJson(String key, Object object) {
        PreferenceUtil.saveRecord(CSGXApplication.getInstance(), key, JSON.toJSONString(object));
    }

    public static <T> T getBeanByFastJson(String key, Class<T> cls) {
        String defaultStr = "";
        String stringData = PreferenceUtil.readRecord(CSGXApplication.getInstance(), key, defaultStr);
        return JSON.parseObject(stringData, cls);
    }

    public static ExtendMap<String, Object> get_ExtendMapFastJson(String key) {
        String defaultStr = "";
        String stringData = PreferenceUtil.readRecord(CSGXApplication.getInstance(), key, defaultStr);
        return ResponseParse.parseMapData(stringData);
    }


}
