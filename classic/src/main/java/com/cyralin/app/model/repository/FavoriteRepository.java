/*
 * Manages discount favorites in three file-backed lists: the current favorites, a queue of pending
 * additions and a queue of pending deletions. The current list is stored in either the guest cache
 * file or the user cache file. That choice is made on first use and cached until resetStore is
 * called, so callers must reset it when the signed-in state changes. The queue methods only record
 * changes. updateFavorites sends id lists to the server in one batch, and getPendingChanges reads
 * both queues.
 */
package com.cyralin.app.model.repository;

import au.com.gridstone.rxstore.ListStore;
import au.com.gridstone.rxstore.RxStore;
import au.com.gridstone.rxstore.converters.GsonConverter;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.cache.CacheFactory;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountResponse;
import com.cyralin.app.model.entities.IsicFavorite;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.util.FileUtils;
import com.cyralin.app.util.ObservableResumeFunction;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteRepository {

    private final ISICService service;
    private final GeneralPreferenceHelper preferenceHelper;
    private final CacheFactory cacheFactory;
    /**
     * Not final because it is picked lazily in getCurrentStore and cleared by resetStore.
     */
    private ListStore<Discount> currentStore;
    private final ListStore<Discount> addFavoritesStore;
    private final ListStore<Discount> deleteFavoritesStore;

    FavoriteRepository(ISICService service,
                       GeneralPreferenceHelper preferenceHelper,
                       ISICApplication application,
                       CacheFactory cacheFactory) {
        this.service = service;
        this.preferenceHelper = preferenceHelper;
        this.cacheFactory = cacheFactory;
        // The queue files are fixed for the repository's lifetime and shared by guests and
        // signed-in users.
        this.addFavoritesStore = RxStore.list(FileUtils.getFile(application.getApplicationContext(), "addFavoritesList"), new GsonConverter(), Discount.class);
        this.deleteFavoritesStore = RxStore.list(FileUtils.getFile(application.getApplicationContext(), "deleteFavoriteList"), new GsonConverter(), Discount.class);
    }

    private Observable<List<Discount>> addToAddStore(Discount discount) {
        return addFavoritesStore.observeAdd(discount).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private Observable<List<Discount>> addToDeleteStore(Discount discount) {
        return deleteFavoritesStore.observeAdd(discount).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The user is read on every call, but it only matters while currentStore is null. After
     * clearCurrentUser stores "", getCurrentUser returns null, so the next pick is the guest
     * cache. A store picked while signed in stays the user cache until resetStore runs.
     */
    private ListStore<Discount> getCurrentStore() {
        ProfileDetails profileDetails = preferenceHelper.getCurrentUser();
        if (currentStore == null) {
            // Guests and signed-in users keep their favorites in separate caches
            currentStore = RxStore.list(((profileDetails == null) ? cacheFactory.getGuestFavoriteCache() : cacheFactory.getUserFavoriteCache()).getFile(), new GsonConverter(), Discount.class);
        }
        return currentStore;
    }

    private Observable<List<Discount>> removeFromAddStore(Discount discount) {
        return addFavoritesStore.observeRemove(discount).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private Observable<List<Discount>> removeFromDeleteStore(Discount discount) {
        return deleteFavoritesStore.observeRemove(discount).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<IsicFavorite> getIsicFavorite(Discount discount) {

        // Sends the discount's benefit id to the service's addFavorite, with 0L as the second
        // argument.
        return service.addFavorite(discount.getBenefitId(), 0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Discount>> addFavorite(Discount discount) {
        return getCurrentStore().observeAdd(discount).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Adds the discount to the add queue only if it is not already there, as judged by
     * Discount.equals. A duplicate produces an empty stream that completes with no items.
     */
    public Observable<List<Discount>> queueAddFavorite(final Discount discount) {
        return getAddFavorites().flatMap(new Function<List<Discount>, ObservableSource<List<Discount>>>() {
            @Override
            public ObservableSource<List<Discount>> apply(List<Discount> discounts) {
                if (!discounts.contains(discount)) {
                    return addToAddStore(discount);
                }
                return Observable.empty();
            }
        });
    }

    /**
     * Same duplicate guard as queueAddFavorite, applied to the delete queue.
     */
    public Observable<List<Discount>> queueDeleteFavorite(final Discount discount) {
        return getDeleteFavorites().flatMap(new Function<List<Discount>, ObservableSource<List<Discount>>>() {
            @Override
            public ObservableSource<List<Discount>> apply(List<Discount> discounts) {
                if (!discounts.contains(discount)) {
                    return addToDeleteStore(discount);
                }
                return Observable.empty();
            }
        });
    }

    /**
     * Takes plain id lists; building them from the queued discounts and clearing the queues
     * afterwards are left to the caller.
     */
    public Completable updateFavorites(List<Long> add, List<Long> delete) {
        return service.updateFavoritesBatch(add, delete)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public void resetStore() {
        // The next getCurrentStore call picks the cache again from the current user.
        currentStore = null;
    }

    /**
     * Emits two lists in order, first the queued additions and then the queued deletions. Results
     * stay on the io scheduler, not the main thread.
     */
    public Flowable<List<Discount>> getPendingChanges() {
        return Single.concat(addFavoritesStore.get(), deleteFavoritesStore.get())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Discount>> getAddFavorites() {
        return addFavoritesStore.get().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Discount>> getDeleteFavorites() {
        return deleteFavoritesStore.get().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<DiscountResponse> getFavoriteDiscounts() {
        return service.getFavoriteDiscounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Discount>> getFavorites() {
        return getCurrentStore().get().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls the service's removeFavorite for the benefit. Each emitted item maps to true, and any
     * error is swallowed into a single false.
     */
    public Observable<Boolean> isBenefitFavorite(Benefit benefit) {
        return service.removeFavorite(benefit.getBenefitId())
                .toObservable()
                .map(new Function<Object, Boolean>() {
                    @Override
                    public Boolean apply(Object o) {
                        return true;
                    }
                })
                .onErrorResumeNext(new ObservableResumeFunction<Boolean>() {
                    @Override
                    public ObservableSource<Boolean> onError(Throwable throwable) {
                        return Observable.just(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Discount>> removeFavorite(Discount discount) {
        return getCurrentStore().observeRemove(discount).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Removes the discount from the add queue only if it is present; otherwise the stream
     * completes with no items.
     */
    public Observable<List<Discount>> cancelAddFavorite(final Discount discount) {
        return getAddFavorites().flatMap(new Function<List<Discount>, ObservableSource<List<Discount>>>() {
            @Override
            public ObservableSource<List<Discount>> apply(List<Discount> discounts) {
                if (discounts.contains(discount)) {
                    return removeFromAddStore(discount);
                }
                return Observable.empty();
            }
        });
    }

    /**
     * Mirror of cancelAddFavorite for the delete queue.
     */
    public Observable<List<Discount>> cancelDeleteFavorite(final Discount discount) {
        return getDeleteFavorites().flatMap(new Function<List<Discount>, ObservableSource<List<Discount>>>() {
            @Override
            public ObservableSource<List<Discount>> apply(List<Discount> discounts) {
                if (discounts.contains(discount)) {
                    return removeFromDeleteStore(discount);
                }
                return Observable.empty();
            }
        });
    }

    /**
     * Overwrites the whole current list, as opposed to addFavorite and removeFavorite, which
     * change a single entry.
     */
    public Observable<List<Discount>> replaceFavorites(List<Discount> discounts) {
        return getCurrentStore().observePut(discounts).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
