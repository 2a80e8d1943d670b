/*
 * Holds one view from attachView until detachView, so getView returns null outside that span;
 * saveState and restoreState hand this presenter and a Bundle to Icepick.
 */
package com.cyralin.app.base;

import android.os.Bundle;

import icepick.Icepick;

public abstract class BasePresenter<V extends BaseVista> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void restoreState(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    public void saveState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    public void detachView() {
        this.view = null;
    }
}
