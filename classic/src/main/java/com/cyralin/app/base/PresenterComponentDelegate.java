/*
 * Wraps one fixed presenter and forwards lifecycle calls to it. attach restores saved state first,
 * only when a Bundle is given, and then sets the view; saveState and detach pass straight through.
 */
package com.cyralin.app.base;

import android.os.Bundle;

public class PresenterComponentDelegate<P extends BasePresenter>{
    private final P presenter;

    public PresenterComponentDelegate(P presenter) {
        this.presenter = presenter;
    }

    public void attach(BaseVista vista, Bundle savedInstanceState) {
        // A null Bundle means there is no saved state, so the restore step is skipped.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }

        presenter.attachView(vista);
    }

    public void saveState(Bundle outState) {
        presenter.saveState(outState);
    }

    public void detach() {
        presenter.detachView();
    }
}
