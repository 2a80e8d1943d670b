/*
 * Supplies PhotoNavigation to the Koin container by constructing a NavigationRouter, the router
 * class also returned for the entry, card, base and verify navigation types. Scope and parameters
 * go unread.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import org.cyralin.sdk.internal.virtualid.navigation.PhotoNavigation

internal object PhotoNavigationDefinition : Function2<Scope, ParametersHolder, PhotoNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as PhotoNavigation.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PhotoNavigation = NavigationRouter()
}
