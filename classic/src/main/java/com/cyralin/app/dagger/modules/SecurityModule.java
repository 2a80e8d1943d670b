/*
 * Holds the rule that builds a SecurityManager from the auth token repository and the security
 * service.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.auth.api.SecurityService;
import com.cyralin.app.network.auth.manager.SecurityManager;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;

public class SecurityModule {

    /**
     * The parameters arrive repository first, but the SecurityManager constructor takes the
     * service first.
     */
    SecurityManager createSecurityManager(final AuthTokenRepository authTokenRepository,
                                          final SecurityService securityService) {
        return new SecurityManager(securityService, authTokenRepository);
    }
}
