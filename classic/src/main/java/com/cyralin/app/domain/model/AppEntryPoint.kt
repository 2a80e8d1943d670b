/*
 * One sealed type covers default starts and deep-link starts, so a when over it can be exhaustive.
 */
package com.cyralin.app.domain.model

sealed interface AppEntryPoint {

    enum class DefaultEntryPoint: AppEntryPoint {
        WALK_THROUGH,
        HOME,
        LOCATION_PICKER,
        WELCOME
    }

    enum class DeepLinkEntryPoint: AppEntryPoint {
        COUPON_LIST,
        DISCOUNT_LIST,
        DISCOUNT_DETAIL,
        COUPON_DETAIL
    }

    /**
     * The empty companion lets extensions be declared on AppEntryPoint itself.
     */
    companion object
}
