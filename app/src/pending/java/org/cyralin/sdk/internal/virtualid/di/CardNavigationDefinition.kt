package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.navigation.CardNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import qf.a_2

internal object CardNavigationDefinition : Function2<a_2, nf.a_2, CardNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as CardNavigation.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): CardNavigation = NavigationRouter()
}
