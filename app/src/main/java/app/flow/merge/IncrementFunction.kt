package app.flow.merge

/** Increments the count passed in; the second argument is ignored. */
internal object IncrementFunction : (Any?, Any?) -> Int {
    /**
     * A non-Number p1 throws ClassCastException; Int.MAX_VALUE gives Int.MIN_VALUE.
     */
    override fun invoke(p1: Any?, p2: Any?): Int = (p1 as Number).toInt() + 1
}
