/*
 * A contact form screen: it prefills name, email and reference, flags each invalid field, and
 * reports network failure or success.
 */
package com.cyralin.app.vista

interface ContactVista : IView {
    fun setLoading(loading: Boolean)
    fun setName(name: String)
    fun setEmail(email: String)
    fun setReference(reference: String)
    fun focusMessage()
    fun showNameError()
    fun showEmailError()
    fun showMessageError()
    fun showNetworkError()
    fun showSuccessDialog()
}
