/*
 * Static setters that each copy one dependency into a field of a LoginActivity: the card images
 * repository, the app link matcher, the navigator and the presenter. Each one only assigns, so a
 * null argument leaves the field null and a second call replaces the first value.
 */
package com.cyralin.app.ui;

import com.cyralin.app.applinks.AppLinkMatcher;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.presenters.LoginPresenter;

public final class LoginActivity_MembersInjector {
    public static void injectCardImagesRepository(LoginActivity loginActivity, CardImagesRepository cardImagesRepository) {
        loginActivity.cardImagesRepository = cardImagesRepository;
    }

    public static void injectAppLinkMatcher(LoginActivity loginActivity, AppLinkMatcher appLinkMatcher) {
        loginActivity.appLinkMatcher = appLinkMatcher;
    }

    public static void injectAppNavigator(LoginActivity loginActivity, AppNavigator appNavigator) {
        loginActivity.navigator = appNavigator;
    }

    public static void injectPresenter(LoginActivity loginActivity, LoginPresenter loginPresenter) {
        loginActivity.presenter = loginPresenter;
    }
}
