/*
 * Shows the discounts page from a local HTML file whose path and theme id arrive as intent extras
 * built by createIntent. The web view stays hidden while loading, with a progress view shown, and
 * appears when the listener reports the page finished; a listener error opens a single
 * retry/cancel dialog. Back navigation walks the web view history first. When the activity is
 * destroyed for good, not recreated for a configuration change, it deletes the HTML file.
 */
package org.cyralin.sdk.internal.discount.presentation.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import org.cyralin.sdk.Resources2
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.discount.presentation.ui.view.IsicWebView
import org.cyralin.sdk.internal.discount.presentation.ui.view.WebViewListener

class IsicDiscountsActivity : AppCompatActivity() {

    private var webView: IsicWebView? = null
    private var progressView: View? = null
    /**
     * Keeps repeated error callbacks to at most one visible dialog; the dismiss listener resets it
     * so a later error after retry can show a new one.
     */
    private val errorDialogShown = AtomicBoolean(false)

    private fun getHtmlFilePath(): String? = intent.getStringExtra(EXTRA_HTML_FILE_PATH)
    /**
     * -1 means no theme was passed, and onCreate then skips setTheme.
     */
    private fun getThemeId(): Int = intent.getIntExtra(EXTRA_THEME_ID, -1)

    private fun showErrorDialog() {
        // Also skipped while finishing or destroyed, since the dialog needs a live window.
        if (isFinishing || isDestroyed || !errorDialogShown.compareAndSet(false, true)) return

        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(Resources2.string.isic_error_title)
            .setPositiveButton(Resources2.string.isic_common_retry, this::onRetryClicked)
            .setNegativeButton(Resources2.string.isic_common_cancel, this::onCancelClicked)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setOnDismissListener { errorDialogShown.set(false) }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must run before super.onCreate and setContentView so the theme applies to the
        // inflated layout.
        getThemeId().takeIf { it >= 0 }?.also(::setTheme)
        super.onCreate(savedInstanceState)
        setContentView(Resources2.layout.isic_activity_discounts)

        progressView = findViewById(Resources2.Id.pb)
        setupWebView(findViewById(Resources2.Id.webview), getHtmlFilePath())
    }

    private fun setupWebView(webView: IsicWebView, htmlFilePath: String?) {
        // Without a path there is nothing to show, so the activity closes at once.
        if (htmlFilePath == null) return finish()

        this.webView = webView
        webView.apply {
            // Hidden until onPageFinished so a partly loaded page is not shown beside the progress
            // view.
            visibility = View.GONE
            settings.userAgentString = USER_AGENT

            initialize(object : WebViewListener {
                override fun onHistoryUpdated(canGoBack: Boolean) {
                }

                override fun onPageStarted() {
                    progressView?.run { visibility = View.VISIBLE }
                }

                override fun onPageFinished() {
                    progressView?.run { visibility = View.GONE }
                    // Uses the activity field, which was assigned above before initialize.
                    this@IsicDiscountsActivity.webView?.run { visibility = View.VISIBLE }
                }

                override fun onError() {
                    showErrorDialog()
                }
            })

            loadUrl(htmlFilePath)
        }
    }

    override fun onBackPressed() {
        when {
            // The activity is left only once the web view has no history to go back to.
            webView?.canGoBack() == true -> webView?.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreated instance receives the same intent and still needs the file.
        if (isChangingConfigurations) return
        try {
            getHtmlFilePath()?.let { path ->
                File(path).takeIf { it.exists() }?.delete()
            }
        } catch (e: IOException) {
            AppLogger.logError("File deletion failed: %s", e.toString())
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun onRetryClicked(dialog: DialogInterface, which: Int) {
        handleRetryButton(dialog, which)
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        handleCancelButton(dialog, which)
    }

    private fun handleCancelButton(dialog: DialogInterface, which: Int) {
        // Finishes only for the negative button; the dialog is dismissed in every case, which also
        // resets errorDialogShown.
        if (which == DialogInterface.BUTTON_NEGATIVE) finish()
        dialog.dismiss()
    }

    private fun handleRetryButton(dialog: DialogInterface, which: Int) {
        when (which) {
            // Retry reloads the page, whose load may fail again and reopen the dialog; any other
            // button closes the activity.
            DialogInterface.BUTTON_POSITIVE -> webView?.run { reload() }
            else -> finish()
        }
        dialog.dismiss()
    }

    companion object {
        private const val USER_AGENT = "ISIC-SDK-Android"
        private const val EXTRA_HTML_FILE_PATH = "html_file_path"
        private const val EXTRA_THEME_ID = "theme_id"

        /**
         * The path must point to an already written HTML file, which this activity deletes when
         * finally destroyed; a negative themeId keeps the default theme.
         */
        internal fun createIntent(activityContext: Context, htmlFilePath: String, themeId: Int): Intent {
            return Intent(activityContext, IsicDiscountsActivity::class.java)
                .putExtra(EXTRA_HTML_FILE_PATH, htmlFilePath)
                .putExtra(EXTRA_THEME_ID, themeId)
        }
    }
}
