package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import org.cyralin.sdk.internal.virtualid.navigation.PhotoNavigation
import qf.a_2

internal object PhotoNavigationDefinition : Function2<a_2, nf.a_2, PhotoNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as PhotoNavigation.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): PhotoNavigation = NavigationRouter()
}
