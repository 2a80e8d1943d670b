package app.session2;

import app.card.CardCacheRepository;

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
    public final Object fetchCredentials(Kc.d_2 continuation) {
        return ((CardCacheRepository)repository).refreshProfile(continuation);
    }

}
