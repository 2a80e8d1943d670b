/*
 * Classifies a failure as an auth error by its HTTP status, reports connectivity, opens the
 * welcome screen, and shows the no-internet message as a dialog or a toast. The dialog path looks
 * up an existing fragment by a fixed tag before creating one, so repeated calls reuse a single
 * dialog.
 */
package com.cyralin.app.util

import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.cyralin.app.extensions.connectivityManager
import com.cyralin.app.extensions.connected
import com.cyralin.app.intent.WelcomeIntent
import com.cyralin.app.ui.fragments.dialog.NoTitleOkDialogFragment
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.net.HttpURLConnection
import nl.jool.isic.R

object NetworkUtils {

    @JvmStatic
    fun isAuthError(t: Throwable?): Boolean {
        var isAuthException = false

        when (t) {
            is HttpException -> {
                val statusCode = t.code()
                // Only an HttpException can match: 401 or 403 gives true, while any other status,
                // any other throwable or null gives false.
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    isAuthException = true

                }
            }
        }
        return isAuthException
    }

    /**
     * @return true if there is an active Internet connection
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return context.connectivityManager.connected
    }

    @JvmStatic
    fun startWelcome(context: Context) {
        context.startActivity(WelcomeIntent(context, true))
    }

    @JvmStatic
    fun showNoInternetDialog(context: Context, fm: FragmentManager) {
        // The lookup and the commit share this tag, so changing it in one place only would let
        // duplicate dialogs appear.
        val tag = "tag-no-internet-dialog"

        // Reuses a dialog already registered under this tag, so repeated calls show one dialog.
        val currentDialog = fm.findFragmentByTag(tag) as? NoTitleOkDialogFragment
        val dialog = currentDialog ?: NoTitleOkDialogFragment.newInstance(context.getString(R.string.error_no_internet_connection))
        // Commits only when not yet added, avoiding a duplicate fragment.
        if (!dialog.isAdded) dialog.commitDialog(fm, tag)
    }

    @JvmStatic
    fun showNoInternetToast(context: Context) {
        // Shows the same message string as the dialog but needs no FragmentManager.
        showToastFromResource(context, R.string.error_no_internet_connection)
    }

}
