/*
 * Requesting a benefit toggles its favourite flag in the settings store.
 */
package app.discounts3

internal suspend fun DiscountDetailViewModel.requestBenefitContinuation(benefitId: Long) {
    settingsStore.toggleFavourite(benefitId)
}
