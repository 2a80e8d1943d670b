/*
 * Offers a public day/night choice and translates each value one-to-one into an AppCompatDelegate
 * night-mode constant.
 */
package org.cyralin.sdk.virtualid.model

import androidx.appcompat.app.AppCompatDelegate

public enum class NightMode {
    SYSTEM, DAY, NIGHT
}

/**
 * The when is exhaustive, so a new enum entry will not compile until it is mapped here.
 */
internal fun NightMode.toSystemNightMode(): Int = when (this) {
    NightMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    NightMode.DAY -> AppCompatDelegate.MODE_NIGHT_NO
    NightMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
}
