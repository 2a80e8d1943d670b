/*
 * Assigns an UpdateVersionModel to an AppVersionService by writing the instance's package-visible
 * model field directly, with no check for null.
 */
package com.cyralin.app.services;

import com.cyralin.app.model.UpdateVersionModel;

public final class AppVersionService_MembersInjector {
    public static void injectUpdateVersion(AppVersionService instance, UpdateVersionModel updateVersionModel) {
        instance.model = updateVersionModel;
    }
}
