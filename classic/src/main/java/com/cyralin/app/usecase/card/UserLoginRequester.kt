/*
 * Starts login for a result and maps the code it returns to a LoginSuccess or UserDenied event
 * posted on the given manager.
 */
package com.cyralin.app.usecase.card

import android.app.Activity
import com.cyralin.app.intent.LoginIntent

class UserLoginRequester {

    /**
     * The result only reaches handleLoginResult if the activity forwards REQUEST_CODE 100 to
     * CardSecurityManager.onActivityResult.
     */
    fun startLogin(host: Activity) {
        host.startActivityForResult(LoginIntent(host, shouldShowCardNext = true), REQUEST_CODE)
    }

    companion object {

        const val REQUEST_CODE = 100

        fun handleLoginResult(manager: CardSecurityManager, resultCode: Int) {
            // Only RESULT_OK gives LoginSuccess, and CardSecurityManager passes RESULT_OK only
            // when the login result asks for the card settings dialog.
            manager.postAction(if (resultCode == Activity.RESULT_OK) CardEvent.Action.LoginSuccess else CardEvent.Action.UserDenied)
        }
    }
}
