/*
 * One verification step per auth method, started by show().
 */
package com.cyralin.app.usecase.card.prompt

interface AuthMethodVerificationPrompt {

    fun show()

}
