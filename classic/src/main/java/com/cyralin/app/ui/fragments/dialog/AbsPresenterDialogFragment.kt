package com.cyralin.app.ui.fragments.dialog

import com.cyralin.app.base.PresenterDialogFragment
import com.cyralin.app.presenters.RxPresenter

/**
 * All dialog fragment that need a presenter inherit from this class. This class also provides a
 * convenience for onPause and onResume
 */
abstract class AbsPresenterDialogFragment<P : RxPresenter<*>> : PresenterDialogFragment<P>() {

    override fun onPause() {
        super.onPause()
        // Forwards pause and resume to the presenter only after the framework callback has run.
        createPresenter().onPause()
    }

    override fun onResume() {
        super.onResume()
        createPresenter().onResume()
    }
}
