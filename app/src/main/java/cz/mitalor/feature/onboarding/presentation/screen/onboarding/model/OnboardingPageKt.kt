/*
 * Defines the fixed, ordered set of onboarding pages, each pairing a numbered drawable with the
 * title and description strings that share its number.
 */
@file:JvmName("OnboardingPageKt")

package cz.mitalor.feature.onboarding.presentation.screen.onboarding.model

import cz.mitalor.feature.onboarding.R

/**
 * Holds exactly three pages in fixed order; the page at index i uses resources suffixed i+1, so a
 * new page needs all three resources added.
 */
internal val onboardingPages = listOf(
    OnboardingPage(
        image = R.drawable.image_onboarding_1,
        title = R.string.onboarding_label_promo_1,
        description = R.string.onboarding_description_promo_1
    ),
    OnboardingPage(
        image = R.drawable.image_onboarding_2,
        title = R.string.onboarding_label_promo_2,
        description = R.string.onboarding_description_promo_2
    ),
    OnboardingPage(
        image = R.drawable.image_onboarding_3,
        title = R.string.onboarding_label_promo_3,
        description = R.string.onboarding_description_promo_3
    )
)
