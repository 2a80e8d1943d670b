package app.card

/**
 * How loading the card data is retried, as the card repository is built with it.
 */
class RetryPolicy
