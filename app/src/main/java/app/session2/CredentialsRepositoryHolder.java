/*
 * Forwards a profile refresh to a card repository in Kotlin suspend style, returning whatever
 * refreshProfile gives back: either the Result or the coroutine suspension marker.
 */
package app.session2;

import app.card.CardCacheRepository;
import cz.mitalor.core.network.domain.model.IsicProfile;
import cz.mitalor.core.network.domain.model.Result;
import kotlin.coroutines.Continuation;

import repository.CardRepository;

public final class CredentialsRepositoryHolder {

    public final CardRepository repository;

    public CredentialsRepositoryHolder(CardRepository cardRepository) {
        this.repository = cardRepository;
    }

    /**
     * The repository must be a CardCacheRepository; any other CardRepository makes this cast
     * throw.
     */
    public final Object fetchCredentials(Continuation<? super Result<IsicProfile>> continuation) {
        // The caller's continuation is passed on unchanged, so a refresh that suspends resumes
        // that caller directly.
        return ((CardCacheRepository)repository).refreshProfile(continuation);
    }

}
