/*
 * Lists the dynamic link paths that each pattern type answers to.
 */
package com.cyralin.app.applinks.patterns

enum class Pattern(val path: String) {
    COUPON_DETAILS("limitedoffer"),
    DISCOUNT_DETAILS("benefit"),
    DISCOUNT_LIST("benefitlist"),
    COUPON_LIST("countrylimitedoffers");

    companion object {
        fun findByPath(path: String?): Pattern? {
            // Matching is case-insensitive and exact, so "BenefitList" gives DISCOUNT_LIST. A null
            // or unknown path gives null.
            return values().find { value -> value.path.lowercase() == path?.lowercase() }
        }
    }
}
