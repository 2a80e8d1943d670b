package com.cyralin.app.presenters;

import com.cyralin.app.model.UserModel;

import io.reactivex.Observable;

/**
 * Implementation of {@link AppSupportPresenter} for the about us page
 */
public final class AboutUsPresenter extends AppSupportPresenter {
    private final UserModel userModel;

    /**
     * Public constructor
     *
     * @param userModel model that's used to load the content
     */
    public AboutUsPresenter(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * Supplies the about us text. The base class subscribes to it as soon as a view attaches.
     */
    @Override
    protected Observable<String> fetchContent() {
        return userModel.getAboutContent();
    }
}
