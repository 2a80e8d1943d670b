/*
 * Supplies VerifyNavigation to the Koin container by constructing a NavigationRouter. The scope
 * and parameters are ignored, so no registered dependency or caller parameter has to be present
 * for this to resolve.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import org.cyralin.sdk.internal.virtualid.navigation.VerifyNavigation

internal object VerifyNavigationDefinition : Function2<Scope, ParametersHolder, VerifyNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as VerifyNavigation.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): VerifyNavigation = NavigationRouter()
}
