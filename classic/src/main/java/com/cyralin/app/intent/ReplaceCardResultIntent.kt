/*
 * Result intent that returns the replacement card as a parcelable extra.
 */
package com.cyralin.app.intent

import android.content.Intent
import com.cyralin.app.model.entities.IsicCard

class ReplaceCardResultIntent : BaseIntent {
    /**
     * The key is written inline, so readers go through the card property of a wrapped intent.
     */
    var card by extraParcelable<IsicCard>("com.cyralin.app.intent.extra.CARD")
        private set

    constructor(card: IsicCard) : super() {
        this.card = card
    }

    constructor(intent: Intent) : super(intent)
}
