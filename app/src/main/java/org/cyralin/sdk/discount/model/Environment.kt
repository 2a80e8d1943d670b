/*
 * Names the two widget environments, with Production as the default, and maps each to a widget
 * base URL that urlSetting can override.
 */
package org.cyralin.sdk.discount.model

import org.cyralin.sdk.virtualid.model.urlSetting

/**
 * ISIC environments
 */
enum class Environment {
    Production,
    Staging;

    companion object {
        internal val DEFAULT = Production
    }
}

internal fun Environment.toBaseUrl(): String {
    return urlSetting(when (this) {
        Environment.Production -> "https://widgets.cyralin.org/"
        Environment.Staging -> "https://staging-widgets.cyralin.org/"
    })
}
