/*
 * Runs the login screen's requests and reports their progress and results to the LoginVista. login
 * checks the email and password locally first and, only if both pass, chains sign-in, a profile
 * refresh, clearing favorites and a notification subscription sync into one stream passed to
 * execute. getUserProfile and validateAccountToken each submit a single request. Every observer
 * shows the loading indicator on subscribe and hides it on cancel.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.notifications.NotificationManager
import com.cyralin.app.util.validation.EmailValidator
import com.cyralin.app.util.validation.PasswordValidator
import com.cyralin.app.util.validation.exceptions.ValidationException
import com.cyralin.app.vista.LoginVista

import io.reactivex.ObservableSource

import nl.jool.isic.R

class LoginPresenter(private val userModel: UserModel, private val favoriteModel: FavoriteModel) : RxPresenter<LoginVista>() {

    /**
     * Both validators always run, so a bad email and a bad password are reported together. The
     * result is true only when neither validator throws. Loading is hidden before any error is
     * shown.
     */
    private fun validateCredentials(username: String, password: String): Boolean {
        view.hideLoading()
        var isValid = true
        val usernameValidator = EmailValidator(username)
        try {
            usernameValidator.validate()
        } catch (ex: ValidationException) {
            view.showInvalidEmailError()
            isValid = false
        }

        val passwordValidator = PasswordValidator(password)
        try {
            passwordValidator.validate()
        } catch (ex: ValidationException) {
            view.showInvalidPasswordError()
            isValid = false
        }
        return isValid
    }

    /**
     * Reloads the profile without signing in again and treats its completion as a successful
     * login.
     */
    fun getUserProfile() {
        execute(R.id.LOAD_USER_PROFILE, userModel.refreshProfile(),
                NetworkObserver.Builder<ProfileDetails> {
                    onSubscribe { view.showLoading() }
                    onCancel { view.hideLoading() }
                    onComplete { view.onLoginSuccess() }
                }.build(view.activity))
    }

    fun login(username: String, password: String) {
        if (validateCredentials(username, password)) {
            // andThen starts refreshProfile only after logIn completes. Each concatWith source
            // starts only after the one before it completes, and those sources just run their
            // action and complete. So a failure in login or in the refresh skips clearing
            // favorites and the sync.
            val loginCompletable = userModel.logIn(username, password)
            // After the profile is loaded, clear the favorites and sync notification subscriptions
            val combinedObservable = loginCompletable.andThen(userModel.refreshProfile())
                .concatWith(ObservableSource<ProfileDetails> { observer -> favoriteModel.clearFavorites(); observer.onComplete() })
                .concatWith(ObservableSource<ProfileDetails> { observer -> NotificationManager.syncSubscriptions(context); observer.onComplete() })

            // Only this observer handles onStart and server errors: a plain ServerError shows its
            // message, while a CustomServerError is passed whole to handleServerError.
            execute(R.id.LOGIN_USER, combinedObservable.applyBackgroundObservable(),
                    NetworkObserver.Builder<ProfileDetails> {
                        onSubscribe { view.showLoading() }
                        onCancel { view.hideLoading() }
                        onComplete { view.onLoginSuccess() }
                        onStart { view.onLoginStarted() }
                        onServerError { view.showLoginFailed(it?.message) }
                        onCustomServerError { view.handleServerError(it); true }
                    }.build(view.activity))
        }
    }

    /**
     * verifyCode returns a completable, so executeCompletable is used here. Any error shows the
     * generic validation error rather than a server message.
     */
    fun validateAccountToken(token: String) {
        executeCompletable(R.id.VALIDATE_ACCOUNT_TOKEN, userModel.verifyCode(token),
                NetworkObserver.Builder<Any> {
                    onSubscribe { view.showLoading() }
                    onCancel { view.hideLoading() }
                    onError { view.showValidationError(); false }
                    onComplete { view.showValidationSuccess() }
                }.build(view.activity))
    }
}
