/*
 * Static setters that write the presenter and app link matcher straight into the fragment's
 * package-private fields; both must run before the fragment uses either field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.applinks.AppLinkMatcher;
import com.cyralin.app.presenters.CardVerificationPresenter;

public final class CardVerificationFragment_MembersInjector
{
    public static void injectPresenter(CardVerificationFragment instance,
                                       CardVerificationPresenter presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectAppLinkMatcher(CardVerificationFragment instance,
                                            AppLinkMatcher appLinkMatcher)
    {
        instance.appLinkMatcher = appLinkMatcher;
    }
}
