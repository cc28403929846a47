package io.dcloud.zhbf.mvp.addEntryRecord;

import com.taltelor.mvp.base.BaseView;

/**
 * Entry-record callbacks: plain success with msg, or noPayment with an amount and serial number.
 */
public interface AddEntryRecordView extends BaseView {

    void addEntryRecordSuccess(String msg);

    void noPayment(String totalAmount, String serialNo);
}
