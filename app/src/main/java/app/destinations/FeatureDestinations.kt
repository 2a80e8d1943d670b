package app.destinations

/**
 * Routes of the feature graphs.
 */
object FeatureDestinations {
    const val login = "feature_login"
}
