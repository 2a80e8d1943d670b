/*
 * Base presenter that runs RxJava streams for its view and disposes them when the view detaches.
 * There are two paths. The execute methods hand streams to a CacheObservableManager by id, and
 * onPause cancels them while onResume restarts them. The subscribe methods subscribe directly
 * through a wrapper that forwards events to an optional BaseObserver and records each Disposable
 * in the SubscriptionManager. Completable and Single inputs become Observables so both paths share
 * one observer type.
 */
package com.cyralin.app.presenters;

import android.content.Context;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.base.BasePresenter;
import com.cyralin.app.base.BaseVista;
import com.cyralin.app.network.BaseObserver;
import com.cyralin.app.network.CacheObservableManager;
import com.cyralin.app.util.BuildUtils;
import com.cyralin.app.util.SubscriptionManager;
import com.cyralin.app.vista.IView;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Wraps RxJava functionality for Presenters.
 * <p/>
 * Supports easy unsubscription of all subscriptions.
 */
public abstract class RxPresenter<V extends BaseVista> extends BasePresenter<V> {

    private final SubscriptionManager subscriptions;
    private final CacheObservableManager cacheManager;

    public RxPresenter() {
        super();

        subscriptions = new SubscriptionManager();
        // The cache manager is keyed by this presenter's hashCode.
        cacheManager = new CacheObservableManager(hashCode());
    }

    @Override
    public void detachView() {
        // Both cleanups run before super.detachView, while the view is still attached.
        cacheManager.clearAll();
        subscriptions.disposeAll();

        super.detachView();
    }

    protected void executeCompletable(int id, Completable completable, BaseObserver observer) {
        execute(id, completable.toObservable(), observer);
    }

    protected <T> void execute(int id, Observable<T> observable, BaseObserver<T> observer) {
        cacheManager.submit(id, observable, observer);
    }

    protected <T> void executeSingle(int id, Single<T> single, BaseObserver<T> observer) {
        execute(id, single.toObservable(), observer);
    }

    protected void subscribeCompletable(Completable completable, final BaseObserver baseObserver) {
        completable
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        // baseObserver may be null; events are then dropped, but the disposable is
                        // still tracked below.
                        if (baseObserver != null) {
                            baseObserver.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseObserver != null) {
                            baseObserver.onError(e);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseObserver != null) {
                            baseObserver.onSubscribe(d);
                        }

                        // Recorded even without an observer, so detachView can dispose it.
                        addDisposable(d);
                    }
                });
    }

    <T> void subscribe2(Observable<T> request) {
        // Passing null means the wrapper ignores every result and error; only disposal on detach
        // is kept.
        subscribeWithObserver(request, null);
    }

    <T> void subscribeWithObserver(Observable<T> request, BaseObserver<T> observer) {
        request.subscribe(new RxObserver(observer));
    }

    <T> void subscribeSingle(Single<T> single, BaseObserver<T> observer) {
        subscribeWithObserver(single.toObservable(), observer);
    }

    void addDisposable(Disposable d) {
        subscriptions.addSubscription(d);
    }

    protected Context getContext() {
        Context context = getViewContext();
        // Null when no view is attached or when the view does not implement IView.
        if (context == null) {
            // The view is null, but it really shouldn't be! Fail on stage and dev builds, otherwise use the app context.
            if (BuildUtils.isFlavor("stage") || BuildUtils.isFlavor("dev")) {
                throw new IllegalStateException("View is null or is not IView");
            } else {
                context = ISICApplication.getInstance().getApplicationContext();
            }
        }

        return context;
    }

    /**
     * Get the context from the view.
     *
     * @return The context of the view.
     */
    protected Context getViewContext() {
        // instanceof is also false for a null view, so a detached presenter gets null.
        if (getView() instanceof IView) {
            IView view = (IView) getView();
            return view.getActivity();
        }

        return null;
    }

    public void onPause() {
        // Affects only streams started through execute; direct subscriptions keep running until
        // detachView disposes them.
        cacheManager.cancelAll();
    }

    public void onResume() {
        cacheManager.restartJobs();
    }

    private class RxObserver<T> implements Observer<T> {

        private final BaseObserver<T> observer;

        RxObserver(BaseObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onComplete() {
            if (observer != null) {
                observer.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (observer != null) {
                observer.onError(t);
            }
        }

        @Override
        public void onNext(T result) {
            if (observer != null) {
                observer.onNext(result);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (observer != null) {
                observer.onSubscribe(d);
            }

            // Every subscription made through this wrapper is recorded, with or without an
            // observer.
            addDisposable(d);
        }
    }
}
