package com.cyralin.app.usecase.card.prompt

import com.cyralin.app.usecase.card.CardEvent
import com.cyralin.app.usecase.card.CardSecurityManager

/**
 * Posts synchronously inside show(), so subscribers must already be attached.
 */
class NeverAskVerificationPrompt(private val manager: CardSecurityManager) : AuthMethodVerificationPrompt {
    override fun show() {
        // Nothing to ask: the user is confirmed right away.
        manager.postAction(CardEvent.Action.UserConfirmed)
    }
}
