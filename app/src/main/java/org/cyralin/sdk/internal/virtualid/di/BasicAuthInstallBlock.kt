package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.basic
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicAuthInstallBlock(private val method: AuthorizationMethod) : (AuthConfig) -> Unit {
    override fun invoke(install: AuthConfig) {
        // Builds the basic auth config with its defaults, applies the credentials block and registers the provider
        val configBlock: (BasicAuthConfig) -> Unit = BasicAuthConfigBlock(method)
        install.basic(configBlock)
    }
}
