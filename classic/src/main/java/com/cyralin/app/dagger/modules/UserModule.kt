/*
 * Factory methods for account screens: each call constructs a new presenter or matcher, and every
 * presenter here takes only UserModel except LoginPresenter, which also gets FavoriteModel.
 * Nothing is cached between calls.
 */
package com.cyralin.app.dagger.modules

import com.cyralin.app.applinks.AppLinkMatcher
import com.cyralin.app.applinks.patterns.AccountActivationPattern
import com.cyralin.app.applinks.patterns.CardRegistrationPattern
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.UserModel
import com.cyralin.app.presenters.AccountPasswordPresenter
import com.cyralin.app.presenters.LoginPresenter
import com.cyralin.app.presenters.PhotoUploadPresenter
import com.cyralin.app.presenters.RegisterPresenter

class UserModule {
    fun provideLoginPresenter(userModel: UserModel, favoriteModel: FavoriteModel): LoginPresenter {
        return LoginPresenter(userModel, favoriteModel)
    }

    /**
     * Identical to CardModule.provideAppLinkMatcher, so both modules hand out matchers built from
     * the same two pattern types.
     */
    fun provideAppLinkMatcher(): AppLinkMatcher {
        return AppLinkMatcher(CardRegistrationPattern(), AccountActivationPattern())
    }

    fun provideAccountPasswordPresenter(userModel: UserModel): AccountPasswordPresenter {
        return AccountPasswordPresenter(userModel)
    }

    fun providePhotoUploadPresenter(userModel: UserModel): PhotoUploadPresenter {
        return PhotoUploadPresenter(userModel)
    }

    fun provideRegisterPresenter(model: UserModel): RegisterPresenter {
        return RegisterPresenter(model)
    }
}
