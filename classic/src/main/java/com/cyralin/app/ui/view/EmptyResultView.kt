/*
 * Overlay that shows either an error state or a not-found state in place of content, holding both
 * layouts as children and toggling which one is visible. Callers choose a state through a builder.
 * NotFoundViewBuilder fills the title, message and button and wires the button. ErrorViewBuilder
 * shows the generic error, and NoInternetConnectionViewBuilder shows the same error layout with a
 * connection message. Every show path makes the whole view visible, while hide or a retry tap
 * makes it gone.
 */
package com.cyralin.app.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.cyralin.app.databinding.ViewEmptyResultErrorBinding
import com.cyralin.app.databinding.ViewEmptyResultNotFoundBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import nl.jool.isic.R

class EmptyResultView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?)
    : FrameLayout(context, attributeSet) {

    private var errorBinding: ViewEmptyResultErrorBinding
    private var notFoundBinding: ViewEmptyResultNotFoundBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly, so both roots sit stacked in
        // the frame until a show call hides one of them.
        errorBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_result_error, this, false)
        notFoundBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_result_not_found, this, false)

        addView(errorBinding.root)
        addView(notFoundBinding.root)
    }

    /**
     * Null or blank text hides the row, so a builder left at its empty defaults shows no title,
     * message or button.
     */
    private fun setTextOrHide(view: TextView, text: String?) {
        if(text.isNullOrBlank()) {
            view.gone()
        } else {
            view.visible()
            view.text = text
        }
    }

    private fun updateNotFoundTexts(title: String?, message: String?, button: String?) {
        setTextOrHide(notFoundBinding.title, title)
        setTextOrHide(notFoundBinding.message, message)
        setTextOrHide(notFoundBinding.button, button)
    }

    private fun showUnknownError() {
        errorBinding.root.visible()
        notFoundBinding.root.gone()
        errorBinding.errorMessage.setText(R.string.unknown_error)
        this.visible()
    }

    /**
     * Reuses the error layout through showUnknownError and then replaces its message. The order
     * matters because showUnknownError writes the unknown-error text.
     */
    private fun showNoInternetErrorState() {
        showUnknownError()
        errorBinding.errorMessage.setText(R.string.error_no_internet_connection)
    }

    private fun showNotFoundState() {
        errorBinding.root.gone()
        notFoundBinding.root.visible()
        this.visible()
    }

    private fun setRetryVisible(visible: Boolean) {
        if(visible) errorBinding.retry.visible() else errorBinding.retry.gone()
    }

    private fun setupErrorView(retryVisible: Boolean) {
        setRetryVisible(retryVisible)
    }

    private fun setupNoInternetConnectionView(retryVisible: Boolean) {
        setRetryVisible(retryVisible)
    }

    fun hide() {
        this.gone()
    }

    /**
     * On tap, the progress bar appears and this view hides at once. The listener runs 500 ms later
     * with the retry button as its argument, and a null progressBar is simply skipped.
     */
    fun setRetryListener(retryListener: (View) -> Unit, progressBar: ProgressBar?) {
        errorBinding.retry.setOnClickListener {
            progressBar?.visible()
            it.postDelayed({ retryListener(it) }, 500)
            this@EmptyResultView.gone()
        }
    }

    /**
     * A null callback still installs a click listener, which then does nothing when tapped.
     */
    fun setButtonClickListener(callback: (() -> Unit)?) {
        notFoundBinding.button.setOnClickListener { callback?.invoke() }
    }

    class NotFoundViewBuilder(private val mView: EmptyResultView) {

        /**
         * Empty defaults combined with setTextOrHide mean that any part left unset is hidden
         * rather than shown blank.
         */
        private var title: String = ""
        private var message: String = ""
        private var button: String = ""
        private var buttonListener: (() -> Unit)? = null

        /**
         * Returns null when the view's context is not an Activity, for example a wrapped context.
         */
        fun getActivity(): Activity? {
            return mView.context as? Activity
        }

        fun setButton(button: String): NotFoundViewBuilder {
            this.button = button
            return this
        }

        fun setButtonListener(listener: () -> Unit): NotFoundViewBuilder {
            this.buttonListener = listener
            return this
        }

        fun setMessage(message: String): NotFoundViewBuilder {
            this.message = message
            return this
        }

        fun setTitle(title: String): NotFoundViewBuilder {
            this.title = title
            return this
        }

        /**
         * Texts and the listener are applied before the state switch, so the view becomes visible
         * already filled.
         */
        fun show() {
            mView.updateNotFoundTexts(title, message, button)
            mView.setButtonClickListener(buttonListener)
            mView.showNotFoundState()
        }
    }

    /**
     * Shares retryVisible with ErrorViewBuilder. setRetryVisible returns the base type, but show
     * is open, so chaining still runs this override.
     */
    class NoInternetConnectionViewBuilder(view: EmptyResultView) : ErrorViewBuilder(view) {
        override fun show() {
            mView.setupNoInternetConnectionView(retryVisible)
            mView.showNoInternetErrorState()
        }
    }

    open class ErrorViewBuilder(val mView: EmptyResultView) {
        /**
         * Defaults to true, so the retry button appears unless setRetryVisible(false) is called
         * before show.
         */
        var retryVisible: Boolean = true
            private set

        fun setRetryVisible(retryVisible: Boolean): ErrorViewBuilder {
            this.retryVisible = retryVisible
            return this
        }

        open fun show() {
            mView.setupErrorView(retryVisible)
            mView.showUnknownError()
        }
    }
}
