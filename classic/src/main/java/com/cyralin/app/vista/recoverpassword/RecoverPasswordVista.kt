/*
 * Password recovery: it adds invalid or unregistered email, server error, request sent and
 * progress hiding.
 */
package com.cyralin.app.vista.recoverpassword

import com.cyralin.app.model.entities.CustomServerError

interface RecoverPasswordVista : AccountPasswordVista {
    fun showInvalidEmail()
    fun showUnregisteredEmail()
    fun showServerError(serverError: CustomServerError)
    fun showPasswordRequested()
    fun hideProgress()
}
