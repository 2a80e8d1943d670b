package app.discounts3

private suspend fun DiscountDetailViewModel.requestBenefitContinuation(benefitId: Long) {
    // Passes the benefit id to toggleFavourite.
    favouriteProviderRepository.toggleFavourite(benefitId)
}
