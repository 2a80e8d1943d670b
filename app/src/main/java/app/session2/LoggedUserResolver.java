/*
 * Derives the user type from the credentials in a CredentialsStore and falls back to a guest flag
 * in its preferences.
 */
package app.session2;

import app.card.CredentialsStore;

import cz.mitalor.core.network.domain.model.Credentials;
import cz.mitalor.core.network.domain.model.CredentialsScope;
import cz.mitalor.core.network.domain.model.LoggedUserType;

public final class LoggedUserResolver {

    public final CredentialsStore session;

    public LoggedUserResolver(CredentialsStore session) {
        this.session = session;
    }

    /**
     * Returns the current logged user type based on the current credentials and shared preferences.
     *
     * @return The [LoggedUserType]
     */
    public final LoggedUserType resolveUserType() {
        Credentials credentials = session.getCredentials();
        // Private-scoped credentials give USER even when the guest flag is set. Null or
        // other-scoped credentials fall through to the flag, which reads as false when it is
        // absent, and that gives NONE.
        return credentials != null && credentials.getScope() == CredentialsScope.PRIVATE
                ? LoggedUserType.USER
                : session.preferences.getBoolean("guest", false)
                    ? LoggedUserType.GUEST
                    : LoggedUserType.NONE;
    }

}
