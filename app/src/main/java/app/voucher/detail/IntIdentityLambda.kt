/*
 * Kinds 0 and 1 turn a Number argument into an Int, and any other kind casts its argument to
 * String and returns Unit.
 */
package app.voucher.detail

class IntIdentityLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val n = p1 as Number; n.toInt() }
        1 -> { val n = p1 as Number; n.toInt() }
        else -> { val s = p1 as String; Unit }
    }

    companion object {
        val INTEGER_VALUE = IntIdentityLambda(0)
        val INTEGER_VALUE_ALT = IntIdentityLambda(1)
        val STRING_PROCESSOR = IntIdentityLambda(2)
    }
}
