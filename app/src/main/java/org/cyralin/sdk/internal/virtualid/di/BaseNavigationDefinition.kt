/*
 * Supplies BaseNavigation to the Koin container by constructing a NavigationRouter. Neither the
 * scope nor the definition parameters are read, so resolution needs no other registered
 * dependency.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.navigation.BaseNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter

internal object BaseNavigationDefinition : Function2<Scope, ParametersHolder, BaseNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as BaseNavigation.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BaseNavigation = NavigationRouter()
}
