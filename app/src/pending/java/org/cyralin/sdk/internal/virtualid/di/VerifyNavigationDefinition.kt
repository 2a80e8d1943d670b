package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import org.cyralin.sdk.internal.virtualid.navigation.VerifyNavigation
import qf.a_2

internal object VerifyNavigationDefinition : Function2<a_2, nf.a_2, VerifyNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as VerifyNavigation.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): VerifyNavigation = NavigationRouter()
}
