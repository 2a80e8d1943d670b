package org.cyralin.sdk.discount.model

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

/**
 * Each URL ends with a slash so relative paths can be appended directly.
 */
internal fun Environment.toBaseUrl(): String {
    return when (this) {
        Environment.Production -> "https://widgets.cyralin.org/"
        Environment.Staging -> "https://staging-widgets.cyralin.org/"
    }
}
