/*
 * Base toolbar activity that owns a presenter through PresenterComponentDelegate. The delegate is
 * built in onCreate from createPresenter, attached in onPostCreate only when the activity is a
 * BaseVista, saved with the instance state, and detached in onDestroy before super.
 */
package com.cyralin.app.ui

import android.os.Bundle
import com.cyralin.app.base.BaseVista
import com.cyralin.app.base.PresenterComponentDelegate
import com.cyralin.app.presenters.RxPresenter

abstract class PresenterToolbarActivity<P : RxPresenter<*>> : ToolbarActivity() {

    /**
     * Must not be read before onCreate assigns it, since a lateinit property throws until then.
     */
    private lateinit var delegate : PresenterComponentDelegate<P>

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        delegate = PresenterComponentDelegate(createPresenter())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (this is BaseVista) {
            delegate.attach(this, savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.saveState(outState)
    }

    override fun onDestroy() {
        delegate.detach()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        createPresenter().onResume()
    }

    override fun onPause() {
        super.onPause()
        createPresenter().onPause()
    }
}
