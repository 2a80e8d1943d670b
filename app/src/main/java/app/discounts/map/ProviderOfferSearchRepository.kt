package app.discounts.map

/** The providers screen's view model, which the search steps in this package extend. */
internal typealias ProviderOfferSearchRepository = providers.ProvidersViewModel
