/*
 * Lists the walkthrough pages in their order, and each page carries the integer position it is
 * stored under.
 */
package com.cyralin.app.ui.fragments.walkthrough

enum class Step(val value: Int) {

    VIRTUAL_CARD(0),

    DISCOUNTS(1),

    TOP_DESTINATIONS(2),

    MAPS(3);

    companion object {

        /**
         * Scans the values one by one. A position with no step, such as 4 or -1, returns null.
         */
        fun fromValue(position: Int): Step? {
            val stepValue = Step.values()

            for (step in stepValue) {
                if (step.value == position) {
                    return step
                }
            }
            return null
        }
    }

}
