/*
 * Shared callbacks whose only effect is a cast of the argument, chosen by tag; an argument of the
 * wrong type throws ClassCastException.
 */
package app.discounts3

import cz.mitalor.feature.discounts.domain.model.BenefitModel

// No-op callbacks that only check the type of their argument
class SelectorLambda(private val tag: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (tag) {
            0 -> value as BenefitModel
            // Tags 1 and 2 behave the same, and both accept any Number.
            1, 2 -> (value as Number).toLong()
            else -> value as String
        }
    }

    companion object {
        val STRING_ACTION = SelectorLambda(3)
        val LONG_ACTION_ONE = SelectorLambda(1)
        val LONG_ACTION_TWO = SelectorLambda(2)
        val BENEFIT_ACTION = SelectorLambda(0)
    }
}
