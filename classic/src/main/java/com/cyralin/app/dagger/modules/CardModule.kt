/*
 * Factory methods for card screens: each call builds a new object from its arguments, with no
 * caching, so callers wanting a shared presenter must keep the result. The presenters here take
 * CardModel or GeneralPreferenceHelper.
 */
package com.cyralin.app.dagger.modules

import com.cyralin.app.applinks.AppLinkMatcher
import com.cyralin.app.applinks.patterns.AccountActivationPattern
import com.cyralin.app.applinks.patterns.CardRegistrationPattern
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.presenters.CardVerificationPresenter
import com.cyralin.app.presenters.ReplaceCardPresenter
import com.cyralin.app.presenters.SettingsPresenter

class CardModule {
    /**
     * Builds the same matcher as UserModule.provideAppLinkMatcher, from fresh card registration
     * and account activation pattern instances.
     */
    fun provideAppLinkMatcher(): AppLinkMatcher {
        return AppLinkMatcher(CardRegistrationPattern(), AccountActivationPattern())
    }

    fun provideCardVerificationPresenter(model: CardModel): CardVerificationPresenter {
        return CardVerificationPresenter(model)
    }

    fun provideSettingsPresenter(preferenceHelper: GeneralPreferenceHelper): SettingsPresenter {
        return SettingsPresenter(preferenceHelper)
    }

    fun provideReplaceCardPresenter(model: CardModel): ReplaceCardPresenter {
        return ReplaceCardPresenter(model)
    }
}
