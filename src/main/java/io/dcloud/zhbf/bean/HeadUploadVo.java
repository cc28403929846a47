/*
 * Plain holder of a status code, a message and a result string.
 */
package io.dcloud.zhbf.bean;

public class HeadUploadVo {

    public int status;
    public String msg;
    public String result;

}
