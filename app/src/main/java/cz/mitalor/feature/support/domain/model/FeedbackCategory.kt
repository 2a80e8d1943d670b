/*
 * Enumerates feedback categories and maps each one to its display string resource.
 */
package cz.mitalor.feature.support.domain.model

import cz.mitalor.feature.support.R

enum class FeedbackCategory {
    BENEFIT,
    MOBILE_APP_AND_WEBSITE,
    ISIC_LICENCE,
    OTHER;

    /**
     * The when has no else branch, so a new constant will not compile until its string is mapped.
     */
    val stringRes: Int
        get() = when (this) {
            BENEFIT -> R.string.benefit
            MOBILE_APP_AND_WEBSITE -> R.string.mobile_app_and_website
            ISIC_LICENCE -> R.string.isic_licence
            OTHER -> R.string.other
        }
}
