/*
 * Fetches the top destinations from the city model and passes the result to the view. On success
 * the list is shown, when offline the no-internet state is shown, and custom server errors, server
 * errors and unexpected errors all end in the same generic error message. The request goes through
 * execute with a BaseNetworkObserver, which routes each failure to the matching handler below.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.entities.CustomServerError;
import com.cyralin.app.model.entities.ServerError;
import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.vista.TopDestinationsVista;

import java.util.List;

import nl.jool.isic.R;

public final class TopDestinationsPresenter extends RxPresenter<TopDestinationsVista> {

    private final CityModel cityModel;

    /**
     * Package-private, so instances come from TopDestinationsPresenter_Factory or this package.
     */
    TopDestinationsPresenter(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    /**
     * Call only while a view is attached, because the observer is built from
     * getView().getActivity() at the moment of the call.
     */
    public void loadTopDestinations() {
        // Cached under LOAD_TOP_LOCATION, so the request is cancelled on pause and restarted on
        // resume.
        execute(R.id.LOAD_TOP_LOCATION, cityModel.getTopDestinations(), new BaseNetworkObserver<List<TopDestination>>(getView().getActivity()) {

            // Unlike the other handlers, this override skips super, so only the view's generic
            // message runs for custom server errors.
            @Override
            public void showCustomServerError(CustomServerError error) {
                getView().showErrorMessage();
            }

            @Override
            public void onNoInternetConnection() {
                super.onNoInternetConnection();

                getView().showNoInternetConnection();
            }

            @Override
            public void onServerError(ServerError e) {
                super.onServerError(e);

                getView().showErrorMessage();
            }

            @Override
            public void onUnexpectedError(Throwable t) {
                super.onUnexpectedError(t);

                getView().showErrorMessage();
            }

            // The list is not checked for emptiness; an empty result goes to showDestinations as
            // is.
            @Override
            public void onNext(List<TopDestination> destinations) {
                getView().showDestinations(destinations);
            }

            // Adds nothing beyond the base error routing.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }
}
