package com.taltelor.mvp.base;

/**
 * Holds the view a screen attaches; presenters hand every result to it through getView().
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
