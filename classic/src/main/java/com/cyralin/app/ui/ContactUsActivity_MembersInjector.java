/*
 * Assigns the given presenter directly to the activity's presenter field, with no checks.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.ContactUsPresenter;

public final class ContactUsActivity_MembersInjector {
    public static void injectPresenter(ContactUsActivity instance, ContactUsPresenter presenter) {
        instance.presenter = presenter;
    }
}
