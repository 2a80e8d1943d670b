/*
 * Uses the same two-state pattern as CollectCoroutine, but the only suspending step is one w.d_2.c
 * call. That call gets targetColor wrapped in j0.c_2 and the spec DiscountsRepository.d. create
 * ignores its value argument, so no scope is kept.
 */
package app.ui.content2

/** Animates [animatable] to [targetColor]. */
class FetchCoroutine : Mc.j, Tc.n_2 {
    @JvmField
    var label: Int = 0

    @JvmField
    val animatable: w.d_2

    @JvmField
    val targetColor: Long

    constructor(animatable: w.d_2, targetColor: Long, completion: Kc.d_2?) : super(2, completion) {
        this.animatable = animatable
        this.targetColor = targetColor
    }

    override fun create(value: Any?, completion: Kc.d_2): Kc.d_2 {
        return FetchCoroutine(animatable, targetColor, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as ke.E_2, completion as Kc.d_2) as FetchCoroutine).invokeSuspend(Gc.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Lc.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z2.r_2.O(result)
        } else {
            z2.r_2.O(result)
            val target = j0.c_2(targetColor)
            val spec = DiscountsRepository.d
            // Set before the call so that a resume after suspension returns Gc.z_2.a instead of
            // repeating it; labels other than 0 and 1 throw above.
            label = 1
            if (w.d_2.c(animatable, target, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return Gc.z_2.a
    }
}
