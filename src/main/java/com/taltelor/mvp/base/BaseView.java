/*
 * Callbacks each screen implements so presenters can report progress and errors.
 */
package com.taltelor.mvp.base;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);
}
