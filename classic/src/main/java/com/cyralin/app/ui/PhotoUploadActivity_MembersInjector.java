/*
 * Assigns the given presenter to the presenter field of a PhotoUploadActivity and sets nothing
 * else.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.PhotoUploadPresenter;

public final class PhotoUploadActivity_MembersInjector {
    public static void injectPresenter(PhotoUploadActivity photoUploadActivity, PhotoUploadPresenter photoUploadPresenter) {
        photoUploadActivity.presenter = photoUploadPresenter;
    }
}
