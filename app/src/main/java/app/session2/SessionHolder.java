/*
 * Immutable wrapper holding one CredentialsStore reference, set in the constructor.
 */
package app.session2;

import app.card.CredentialsStore;

public final class SessionHolder {

    public final CredentialsStore session;

    public SessionHolder(CredentialsStore session) {
        this.session = session;
    }

}
