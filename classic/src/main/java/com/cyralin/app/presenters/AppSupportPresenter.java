package com.cyralin.app.presenters;

import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.vista.AppSupportVista;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import nl.jool.isic.R;

/**
 * Base presenter for app content presentation like the "About us" page
 */
public abstract class AppSupportPresenter extends RxPresenter<AppSupportVista> {
    /**
     * {@inheritDoc}
     */
    @Override
    public void attachView(AppSupportVista vista) {
        super.attachView(vista);

        // Content is fetched again on every attach. The view must already be set, because
        // loadContent reads getView() while building the request.
        loadContent();
    }

    /**
     * Load the page content depending on the presenter type
     */
    private void loadContent() {
        // Progress is switched on at subscription and off in doFinally. So the spinner hides after
        // success, error or disposal alike.
        execute(R.id.LOAD_REQUESTS, fetchContent()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().setProgressVisible(true);
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().setProgressVisible(false);
                    }
                }), new BaseNetworkObserver<String>(getView().getActivity()) {
            @Override
            public void onNext(String content) {
                getView().loadHtml(content);
            }
        });
    }

    /**
     * Get the content resource Observable depending on the type
     *
     * @return Observable
     */
    protected abstract Observable<String> fetchContent();
}
