/*
 * Runs as a two-state suspend body. create is the only place that sets scope, so it has to run
 * before invokeSuspend, and invoke does both in one call. On the first entry, a flow is built from
 * stateHolder and a D2.j collector is built from animatable and the stored scope, and the two are
 * passed to collect.
 */
package app.ui.content2

import S.N0_2

/** Collects the values of [stateHolder] and forwards each one to [animatable]. */
class CollectCoroutine : Mc.j, Tc.n_2 {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    @JvmField
    val stateHolder: N0_2

    @JvmField
    val animatable: w.d_2

    constructor(stateHolder: N0_2, animatable: w.d_2, completion: Kc.d_2?) : super(2, completion) {
        this.stateHolder = stateHolder
        this.animatable = animatable
    }

    override fun create(value: Any?, completion: Kc.d_2): Kc.d_2 {
        val coroutine = CollectCoroutine(stateHolder, animatable, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as ke.E_2, completion as Kc.d_2) as CollectCoroutine).invokeSuspend(Gc.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Lc.a_2.COROUTINE_SUSPENDED
        val state = label
        // Label 0 is the first entry and label 1 is a resume after collect suspended; any other
        // label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z2.r_2.O(result)
        } else {
            z2.r_2.O(result)
            val collectScope = scope as ke.E_2
            val snapshotFlow = S.r_2.V(C.p_2(stateHolder, 5))
            val collector = D2.j(animatable, 1, collectScope)
            // Set before collect so that a resume after suspension takes the label-1 branch
            // instead of starting a second collection.
            label = 1
            if (snapshotFlow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Gc.z_2.a
    }
}
