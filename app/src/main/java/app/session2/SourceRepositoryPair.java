/*
 * Immutable pair of an EventApi and a CredentialsRepositoryHolder, both fixed at construction and
 * exposed as public final fields.
 */
package app.session2;

import api.EventApi;

public final class SourceRepositoryPair {

    public final EventApi source;
    public final CredentialsRepositoryHolder repository;

    public SourceRepositoryPair(EventApi source, CredentialsRepositoryHolder repository) {
        this.source = source;
        this.repository = repository;
    }

}
