package app.discounts3

/**
 * The web address of a benefit: not asked for yet or loading (ObservableSentinel's IDLE and
 * LOADING), loaded (LoadedUrlState), or failed with the plain address to use (FailedUrlState).
 */
abstract class UrlLoadState
