/*
 * Assigns the given presenter to the presenter field of a ReplaceCardActivity and sets nothing
 * else.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.ReplaceCardPresenter;

public final class ReplaceCardActivity_MembersInjector {
    public static void injectPresenter(ReplaceCardActivity replaceCardActivity, ReplaceCardPresenter replaceCardPresenter) {
        replaceCardActivity.presenter = replaceCardPresenter;
    }
}
