/*
 * Supplies the privacy policy text as the content AppSupportPresenter loads, by returning the user
 * model's observable for it.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.UserModel;

import io.reactivex.Observable;

public final class PrivacyPresenter extends AppSupportPresenter {

    private final UserModel userModel;

    public PrivacyPresenter(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    protected Observable<String> fetchContent() {
        return userModel.getPrivacyPolicy();
    }
}
