/*
 * Holds process-wide mutable values in public static fields, all starting empty, plus the JSON key
 * names and success value that BaseModel checks in server replies.
 */
package com.taltelor.mvp.info;

public class Const {
    public static  String  packageName="";
    public static  String  packageVersion="";
    public static  String  token="";
    public static  String  timeStamp="";
    public static  String  is_change_sessionId="";

    public interface Json_tag {
        String tag_status = "status";
        String tag_status_succeed = "1";
        String tag_msg = "msg";
        String tag_result = "result";


    }

    public interface Data_tag {
        String T_USER = "T_User";

    }
}
