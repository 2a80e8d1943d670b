package org.cyralin.sdk.internal.virtualid.di

import A0.d0_2
import Kb.d_2
import Kb.e_2
import Kb.i_2
import io.ktor.client.plugins.auth.h_2
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicAuthInstallBlock(private val method: AuthorizationMethod) : (h_2) -> Unit {
    override fun invoke(install: h_2) {
        // Builds the basic auth config with its defaults, applies the credentials block and registers the provider
        val configBlock: (e_2) -> Unit = BasicAuthConfigBlock(method)
        val config = e_2()
        val sendWithoutRequest = d0_2(24, config)
        // The default goes in first so that configBlock can replace it with the credentials
        // lambda.
        config.a = d_2(config, null)
        configBlock.invoke(config)
        // Built after configBlock, so config.a already holds the credentials lambda, not the
        // default.
        val provider = i_2(config.a, sendWithoutRequest)
        install.a.add(provider)
    }
}
