/*
 * Refreshes two cached values through CacheFetcher.fetch: the card renewal URL and the profile.
 * Each call passes setter and getter references onto cardCache, two durations, a loader given this
 * repository, and the caller's continuation. The card uses the five- and ten-minute values, and
 * the profile uses 0L and profileTtl.
 */
package app.card;

import api.CardApi;
import api.RevalidationApi;
import api.UserApi;
import app.cache.CacheFetcher;
import app.discounts.adapters.ReferenceAdapter;
import app.profile2.ProfileCache;
import kotlin.coroutines.Continuation;
import refs.BinaryReferenceAdapter;
import repository.CardRepository;

public final class CardCacheRepository implements CardRepository {
    public static final long profileTtl;
    public static final long cardRetryDelay;
    public static final long cardMaxAge;

    public final UserApi cardApi;

    public final CardApi settingsStore;

    public final RevalidationApi profileApi;

    public final ProfileCache cardCache;

    public final RetryPolicy retryPolicy;

    static {
        int durationField = je.a_2.f;
        // All three durations are built once at class load from je.c_2 units: 10000 DAYS, then 5
        // and 10 MINUTES.
        profileTtl = u4.d_2.n0(10000, je.c_2.DAYS);
        je.c_2 minutes = je.c_2.MINUTES;
        cardRetryDelay = u4.d_2.n0(5, minutes);
        cardMaxAge = u4.d_2.n0(10, minutes);
    }

    public CardCacheRepository(UserApi cardApi, CardApi settingsStore, RevalidationApi profileApi, ProfileCache cardCache, RetryPolicy retryPolicy) {
        this.cardApi = cardApi;
        this.settingsStore = settingsStore;
        this.profileApi = profileApi;
        this.cardCache = cardCache;
        this.retryPolicy = retryPolicy;
    }

    public final Object refreshCard(Continuation continuation) {
        // The adapters name ProfileCache's setCardRenewalUrl and getCardRenewalUrl by name and
        // descriptor. RevalidationUrlLoader receives this repository and a null second argument.
        return CacheFetcher.fetch(new BinaryReferenceAdapter(2, cardCache, ProfileCache.class, "setCardRenewalUrl", "setCardRenewalUrl(Lcz/mitalor/core/network/domain/model/CacheEntry;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 7), new ReferenceAdapter(1, cardCache, ProfileCache.class, "getCardRenewalUrl", "getCardRenewalUrl(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 27), cardRetryDelay, cardMaxAge, new RevalidationUrlLoader(this, null), continuation, 4);
    }

    public final Object refreshProfile(Continuation continuation) {
        // Same shape as refreshCard, but with setProfile and getProfile, 0L where refreshCard
        // passes cardRetryDelay, and profileTtl where it passes cardMaxAge.
        return CacheFetcher.fetch(new BinaryReferenceAdapter(2, cardCache, ProfileCache.class, "setProfile", "setProfile(Lcz/mitalor/core/network/domain/model/CacheEntry;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8), new ReferenceAdapter(1, cardCache, ProfileCache.class, "getProfile", "getProfile(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 28), 0L, profileTtl, new IsicProfileLoader(this, null), continuation, 12);
    }
}
