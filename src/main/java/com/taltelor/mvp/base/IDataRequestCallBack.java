package com.taltelor.mvp.base;

/**
 * The outcome of one request made through BaseModel.
 */
public interface IDataRequestCallBack {

    void OnSuccessReturn(Object response);

    void OnErrorReturn(Object error);
}
