package app.dialog

import app.routes.Route

/**
 * The dialog that the main screen opens: the card's support screen.
 */
class DialogDestination : Route("feature_sdk/support")
