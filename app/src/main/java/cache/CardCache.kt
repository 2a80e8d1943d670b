package cache

/**
 * The cards kept on the device, as the card use cases (app/di2) take them.
 */
class CardCache
