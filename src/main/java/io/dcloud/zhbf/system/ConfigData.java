package io.dcloud.zhbf.system;

import io.dcloud.zhbf.bean.T_User;

public class ConfigData {

    /**
     * Never null: with no user stored, an empty user whose jwtToken is empty.
     */
    public static T_User getCurrentUser() {
        T_User user = DbUserData.getT_User();
        return user == null ? new T_User() : user;
    }
}
