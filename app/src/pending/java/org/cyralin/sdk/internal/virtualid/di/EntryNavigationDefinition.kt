package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.navigation.EntryNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import qf.a_2

internal object EntryNavigationDefinition : Function2<a_2, nf.a_2, EntryNavigation> {
    /**
     * Every invocation constructs a separate NavigationRouter, exposed as EntryNavigation.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): EntryNavigation = NavigationRouter()
}
