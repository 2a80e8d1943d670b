/*
 * Pairs each category with a Long code and resolves codes back to categories.
 */
package cz.mitalor.core.ui.domain.model

enum class Category(val value: Long) {
    ACCOMMODATION(2L),
    CULTURE(4L),
    ENTERTAINMENT(3L),
    FOOD_AND_DRINK(6L),
    SERVICES(11L),
    SHOPPING(18L),
    SPORTS(5L),
    STUDY(16L),
    TRAVEL(17L),
    OTHERS(8L);

    companion object {
        /**
         * Unknown codes fall back to OTHERS, e.g. 7 yields OTHERS.
         */
        fun fromLong(value: Long): Category = entries.firstOrNull { it.value == value } ?: OTHERS
    }
}
