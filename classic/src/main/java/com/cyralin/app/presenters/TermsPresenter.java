/*
 * Supplies the terms-of-use text as the content AppSupportPresenter loads, by returning the user
 * model's observable for it.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.UserModel;

import io.reactivex.Observable;

public class TermsPresenter extends AppSupportPresenter {

    private final UserModel userModel;

    public TermsPresenter(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    protected Observable<String> fetchContent() {
        return userModel.getTermsOfUse();
    }
}
