package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.navigation.BaseNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import qf.a_2

internal object BaseNavigationDefinition : Function2<a_2, nf.a_2, BaseNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as BaseNavigation.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): BaseNavigation = NavigationRouter()
}
