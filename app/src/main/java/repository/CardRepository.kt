package repository

/**
 * Where the card and the profile are loaded from.
 */
interface CardRepository
