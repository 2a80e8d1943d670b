/*
 * Supplies EntryNavigation to the Koin container by constructing a NavigationRouter. Neither
 * argument is read, so the result depends on no other binding and on no caller-supplied parameter.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.navigation.EntryNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter

internal object EntryNavigationDefinition : Function2<Scope, ParametersHolder, EntryNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as EntryNavigation.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EntryNavigation = NavigationRouter()
}
