/*
 * Turns each auth action into a request sent through the injected EventsHolder. It passes
 * RequestHelpers.sendRequest that action's RequestId string, false for the flag and no payload.
 * The navigator is the only state it keeps.
 */
package app.auth2;

import app.events.EventsHolder;

import cz.mitalor.core.common.domain.model.RequestId;

import app.requests.RequestHelpers;

public final class DefaultAuthViewModel extends AuthViewModel {
    public final EventsHolder navigator;

    public DefaultAuthViewModel(EventsHolder navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void requestSignIn() {
        String requestId = RequestId.RequestSignIn.getId();
        RequestHelpers.sendRequest(navigator, false, requestId, null);
    }

    @Override
    public final void requestRegistration() {
        String requestId = RequestId.RequestRegistration.getId();
        RequestHelpers.sendRequest(navigator, false, requestId, null);
    }

}
