/*
 * Holds the drawable and the title and description string resource IDs shown on one onboarding
 * page.
 */
package cz.mitalor.feature.onboarding.presentation.screen.onboarding.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class OnboardingPage(
    @DrawableRes
    val image: Int,
    @StringRes
    val title: Int,
    @StringRes
    val description: Int,
)
