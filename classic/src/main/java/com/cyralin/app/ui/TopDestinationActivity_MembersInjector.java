/*
 * Sets TopDestinationActivity's package-visible presenter field to the given
 * TopDestinationPresenter instance.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.TopDestinationPresenter;

public final class TopDestinationActivity_MembersInjector {
    public static void injectPresenter(TopDestinationActivity topDestinationActivity, TopDestinationPresenter topDestinationPresenter) {
        topDestinationActivity.presenter = topDestinationPresenter;
    }
}
