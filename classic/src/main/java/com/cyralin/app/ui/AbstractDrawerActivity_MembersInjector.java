/*
 * Writes the injected LogoutManager into the activity's logoutManager field, which the logout
 * dialog later calls.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.LogoutManager;

public final class AbstractDrawerActivity_MembersInjector {
    public static void injectLogoutManager(AbstractDrawerActivity instance, LogoutManager logoutManager) {
        instance.logoutManager = logoutManager;
    }
}
