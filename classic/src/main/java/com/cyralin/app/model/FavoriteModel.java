/*
 * Keeps the user's favorite discounts and turns each toggle into a local change plus queued add or
 * delete operations that are sent to the server later. toggleFavorite checks the local list, then
 * adds or removes the discount through the repository. Once that local step completes and a user
 * is signed in, a detached stream queues the matching add or delete and cancels the opposite
 * queued one. syncFavorites later turns both queues into benefit ids and sends them in one update.
 * refreshFavorites replaces the local list with the server copy when a user is signed in;
 * otherwise, or on failure, it returns the local list.
 */
package com.cyralin.app.model;

import android.util.SparseArray;

import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountResponse;
import com.cyralin.app.model.entities.Discounts;
import com.cyralin.app.model.entities.IsicFavorite;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.repository.FavoriteRepository;
import com.cyralin.app.network.ErrorConsumer;
import com.cyralin.app.network.SimpleConsumer;
import com.cyralin.app.util.ObservableResumeFunction;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FavoriteModel {

    /**
     * Source of the local favorite list and of the pending add and delete queues; every operation
     * in this class goes through it.
     */
    private final FavoriteRepository repository;
    /**
     * Only asked whether a user is signed in, which decides syncing in toggleFavorite,
     * refreshFavorites and syncFavorites.
     */
    private final GeneralPreferenceHelper preferenceHelper;

    public FavoriteModel(FavoriteRepository repository, GeneralPreferenceHelper preferenceHelper) {
        this.repository = repository;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * The local add runs first. The queue step is built here but not subscribed until that add
     * completes, and only when shouldSync is true.
     */
    private Observable<List<Discount>> addFavorite(boolean shouldSync, final Discount discount) {
        return runAfterComplete(shouldSync, repository.addFavorite(discount), addFavoriteIfMissing(discount));
    }

    /**
     * Queues an add unless the repository already returns an IsicFavorite for this discount;
     * either way the stream ends with a favorites list.
     */
    private Observable<List<Discount>> addFavoriteIfMissing(final Discount discount) {
        return repository.getIsicFavorite(discount)
                .map(new Function<IsicFavorite, Boolean>() {
                    @Override
                    public Boolean apply(IsicFavorite isicFavorite) {
                        // Any emitted record counts as present; its content is not inspected.
                        return true;
                    }
                })
                .onErrorResumeNext(new ObservableResumeFunction<Boolean>() {
                    @Override
                    public ObservableSource<Boolean> onError(Throwable error) {
                        // Any lookup error is treated as absent, so the add is queued instead of
                        // the stream failing.
                        return Observable.just(false);
                    }
                })
                .flatMap(new Function<Boolean, Observable<List<Discount>>>() {
                    @Override
                    public Observable<List<Discount>> apply(Boolean exists) {
                        // Absent means queue the add and drop any queued delete; present means
                        // nothing is queued and the current favorites are returned.
                        return !exists
                                ? insertFavorite(discount)
                                : repository.getFavorites();
                    }
                });
    }

    /**
     * Maps each discount to its benefit id widened to long, keeping order and duplicates; an empty
     * input gives an empty list.
     */
    private List<Long> toBenefitIds(List<Discount> discounts) {
        List<Long> list = new ArrayList<>();
        for (Discount discount : discounts) {
            list.add((long) discount.getBenefitId());
        }
        return list;
    }

    /**
     * Emits true when any stored favorite equals the given object under Discount.equals, false for
     * an empty list, once per list the repository emits.
     */
    private Observable<Boolean> containsBenefit(final Benefit benefit) {
        return repository.getFavorites().map(new Function<List<Discount>, Boolean>() {
            @Override
            public Boolean apply(List<Discount> discounts) {
                for (int i = 0, size = discounts.size(); i < size; i++) {
                    if (discounts.get(i).equals(benefit)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Queues an add, then removes the discount from the delete queue; the emitted list is the one
     * returned by the cancel call, not by the queued add.
     */
    private Observable<List<Discount>> insertFavorite(final Discount discount) {
        return repository.queueAddFavorite(discount).flatMap(new Function<List<Discount>, ObservableSource<List<Discount>>>() {
            @Override
            public ObservableSource<List<Discount>> apply(List<Discount> discounts) {
                return repository.cancelDeleteFavorite(discount);
            }
        });
    }

    /**
     * Mirror of insertFavorite: queues a delete, then cancels any pending add, emitting the list
     * from the cancel call.
     */
    private Observable<List<Discount>> deleteFavorite(final Discount discount) {
        return repository.queueDeleteFavorite(discount).flatMap(new Function<List<Discount>, ObservableSource<List<Discount>>>() {
            @Override
            public ObservableSource<List<Discount>> apply(List<Discount> discounts) {
                return repository.cancelAddFavorite(discount);
            }
        });
    }

    /**
     * The local removal runs first; the delete is queued only after it completes and only when
     * shouldSync is true.
     */
    private Observable<List<Discount>> removeFavorite(boolean shouldSync, final Discount discount) {
        return runAfterComplete(shouldSync, repository.removeFavorite(discount), removeFavoriteIfPresent(discount));
    }

    /**
     * Queues a delete when isBenefitFavorite emits false, and only reads the current favorites
     * when it emits true.
     */
    private Observable<List<Discount>> removeFavoriteIfPresent(final Discount discount) {
        return repository.isBenefitFavorite(discount)
                .flatMap(new Function<Boolean, Observable<List<Discount>>>() {
                    @Override
                    public Observable<List<Discount>> apply(Boolean exists) {
                        return !exists
                                ? deleteFavorite(discount)
                                : repository.getFavorites();
                    }
                });
    }

    // Once the local change completes, the follow-up work is started in the background when syncing is enabled.
    private Observable<List<Discount>> runAfterComplete(final boolean shouldSync, Observable<List<Discount>> observable, final Observable<List<Discount>> executor) {
        // doOnComplete fires only on normal completion, so a failed local add or remove never
        // starts the queue step.
        return observable.doOnComplete(new Action() {
            @Override
            public void run() {
                if (shouldSync) {
                    // The subscription is neither kept nor disposed, so the queue step runs apart
                    // from the caller's subscriber, and its errors go to ErrorConsumer instead of
                    // the caller.
                    executor.subscribe(new SimpleConsumer(), new ErrorConsumer());
                }
            }
        });
    }

    public void clearFavorites() {
        // Runs at call time, not on subscription.
        repository.resetStore();
    }

    public Flowable<List<Discount>> observeFavorites() {
        return repository.getPendingChanges();
    }

    public Observable<List<Discount>> refreshFavorites() {
        // Without a signed-in user only the local list is returned and no network call is made.
        if (preferenceHelper.hasCurrentUser()) {
            return repository.getFavoriteDiscounts()
                    .flatMap(new Function<DiscountResponse, Observable<List<Discount>>>() {
                        @Override
                        public Observable<List<Discount>> apply(DiscountResponse response) {
                            // Casts the response items to Discounts; a failed cast or a missing
                            // value ends up in the onErrorResumeNext below, like a network error.
                            List<Discount> discounts = ((Discounts) response.getItems()).getBenefits();
                            // The server list replaces the local favorites as a whole.
                            return repository.replaceFavorites(discounts);
                        }
                    })
                    .onErrorResumeNext(new ObservableResumeFunction<List<Discount>>() {
                        @Override
                        public ObservableSource<List<Discount>> onError(Throwable throwable) {
                            // Any failure, network or mapping, falls back to the local list so the
                            // caller still receives favorites.
                            return repository.getFavorites();
                        }
                    });
        }
        return repository.getFavorites();
    }

    public Observable<List<Discount>> getFavorites() {
        return repository.getFavorites();
    }

    public Observable<Boolean> isBenefitIdFavorite(int benefitId) {
        // Linear scan matching on benefit id only; false for an empty list.
        return repository.getFavorites().map(new Function<List<Discount>, Boolean>() {
            @Override
            public Boolean apply(List<Discount> discounts) {
                for (int i = 0, size = discounts.size(); i < size; i++) {
                    if (discounts.get(i).getBenefitId() == benefitId) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public Observable<List<Discount>> toggleFavorite(final Discount discount) {
        // Read once when toggleFavorite is called, not on subscription, so signing in or out
        // before subscribing does not change whether the queue step runs.
        final boolean shouldSync = preferenceHelper.hasCurrentUser();
        return containsBenefit(discount)
                .flatMap(new Function<Boolean, Observable<List<Discount>>>() {
                    @Override
                    public Observable<List<Discount>> apply(Boolean exists) {
                        // Example: a discount already in the list goes through removeFavorite, and
                        // an unknown one goes through addFavorite.
                        return exists
                                ? removeFavorite(shouldSync, discount)
                                : addFavorite(shouldSync, discount);
                    }
                });
    }

    public Observable<Boolean> syncFavorites() {
        if (preferenceHelper.hasCurrentUser()) {
            // zip pairs the first emission of each queue; if either source completes without
            // emitting, nothing is emitted and no update is sent.
            return Observable.zip(
                    repository.getAddFavorites(),
                    repository.getDeleteFavorites(),
                    new BiFunction<List<Discount>, List<Discount>, SparseArray<List<Long>>>() {
                        @Override
                        public SparseArray<List<Long>> apply(List<Discount> add, List<Discount> remove) {
                            // Key 0 holds the added benefit ids, key 1 the removed ones.
                            SparseArray<List<Long>> favorites = new SparseArray<>();
                            favorites.put(0, toBenefitIds(add));
                            favorites.put(1, toBenefitIds(remove));
                            return favorites;
                        }
                    })
                    .flatMap(new Function<SparseArray<List<Long>>, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(SparseArray<List<Long>> favorites) {
                            // Nothing pending on either side: complete without emitting and
                            // without calling the server.
                            if (favorites.get(0).isEmpty() && favorites.get(1).isEmpty()) {
                                return Observable.empty();
                            }
                            // Update errors end the stream quietly instead of failing it, so the
                            // caller cannot tell a failed sync from a finished one.
                            return repository.updateFavorites(favorites.get(0), favorites.get(1))
                                    .onErrorComplete()
                                    .toObservable();
                        }
                    });
        }
        // Signed-out users get an empty stream that completes without sending anything.
        return Observable.empty();
    }
}
