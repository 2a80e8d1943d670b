/*
 * Supplies CardNavigation to the Koin container by constructing a NavigationRouter, the same
 * router class returned for the base, entry, photo and verify navigation types. Scope and
 * parameters go unread.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.navigation.CardNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter

internal object CardNavigationDefinition : Function2<Scope, ParametersHolder, CardNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as CardNavigation.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CardNavigation = NavigationRouter()
}
