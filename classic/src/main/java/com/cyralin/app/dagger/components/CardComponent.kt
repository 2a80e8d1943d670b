/*
 * Declares one inject overload per card-related screen; the argument's static type picks the
 * overload, so each new screen class needs its own method here.
 */
package com.cyralin.app.dagger.components

import com.cyralin.app.ui.ReplaceCardActivity
import com.cyralin.app.ui.SettingsActivity
import com.cyralin.app.ui.fragments.CardFragment
import com.cyralin.app.ui.fragments.CardVerificationFragment
import com.cyralin.app.ui.fragments.dialog.CardRenewalMessage

interface CardComponent {
    fun inject(fragment: CardFragment)
    fun inject(fragment: CardRenewalMessage)
    fun inject(fragment: CardVerificationFragment)
    fun inject(activity: ReplaceCardActivity)
    fun inject(activity: SettingsActivity)
}
