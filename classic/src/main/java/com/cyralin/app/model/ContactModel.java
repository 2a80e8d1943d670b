/*
 * Sends a contact form: the email and name, plus the message, category, card number, device
 * details and app version from ContactFeedback, go to the network service as one call. The request
 * is subscribed on the io scheduler and its result is delivered on the main thread.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.entities.ContactFeedback;
import com.cyralin.app.network.ISICService;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContactModel {
    private final ISICService service;

    public ContactModel(ISICService service) {
        this.service = service;
    }

    public Completable sendFeedback(String email, String name, ContactFeedback contactFeedback) {
        return service.sendContactMessage(
            email,
            name,
            contactFeedback.getMessage(),
            contactFeedback.getCategory(),
            contactFeedback.getCardNumber(),
            contactFeedback.getDeviceOS(),
            contactFeedback.getDeviceModel(),
            contactFeedback.getAppVersion()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
