package app.push

/**
 * The third part that the token refresh use case (app/di2) is built from.
 */
class h_2
