/*
 * Password verification: empty or invalid password, server error and confirmation.
 */
package com.cyralin.app.vista.recoverpassword

interface VerifyPasswordVista : AccountPasswordVista {
    fun showEmptyPasswordError()
    fun showInvalidPassword()
    fun showServerError()
    fun onPasswordConfirmed()
}
