/*
 * Dialog base that builds a new presenter each time its view is created, attaches it through
 * PresenterComponentDelegate, detaches it when the view is destroyed and passes saved state to the
 * delegate. Subclasses supply the presenter through createPresenter.
 */
package com.cyralin.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import timber.log.Timber

abstract class PresenterDialogFragment<P : BasePresenter<*>> : BaseDialogFragment() {
    abstract fun createPresenter(): P
    private var viewCache: HashMap<Int, View>? = null
    private lateinit var componentDelegate: PresenterComponentDelegate<P>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        componentDelegate = PresenterComponentDelegate(createPresenter())

        try {
            // The cast fails when the subclass does not implement BaseVista. That failure is only
            // logged, and the presenter then stays unattached.
            componentDelegate.attach(this as BaseVista, savedInstanceState)
        } catch (exception: ClassCastException) {
            Timber.w(exception)
        }

        return view
    }

    override fun onDestroyView() {
        // componentDelegate is lateinit and is assigned in onCreateView, so this relies on
        // onCreateView having run first.
        componentDelegate.detach()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        componentDelegate.saveState(outState)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
