/*
 * Field setters for LogoutService's two injected models. Each one assigns the given object
 * directly to the matching package-visible field of the instance passed in.
 */
package com.cyralin.app.services;

import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.UserModel;

public final class LogoutService_MembersInjector {
    public static void injectFavoriteModel(LogoutService instance, FavoriteModel favoriteModel) {
        instance.favoriteModel = favoriteModel;
    }

    public static void injectUserModel(LogoutService instance, UserModel userModel) {
        instance.userModel = userModel;
    }
}
