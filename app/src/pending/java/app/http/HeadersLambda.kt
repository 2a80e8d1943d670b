/*
 * Adapts a two-argument function to one of several behaviours chosen by kind. Kind 0 flattens a
 * header name and its value list into calls of block. Kinds 1 to 7 take a Compose Composer and an
 * integer and hand block on to further calls. Any other kind runs block on a b0.b_2 scope, then
 * checks and copies the list it returns. Kinds 2 and 4 build a new HeadersLambda of kind 1 or 3
 * around the same block, so one instance leads to another. Every branch except the last returns
 * Unit.
 */
package app.http

import H0.y_2
import L.j0_2
import L.s0_2
import L.s3_2
import L.u3_2
import L.v3_2
import S.O0_2
import S.q_2
import androidx.compose.runtime.internal.composableLambda

/**
 * Every kind calls block, but each kind reads its inputs differently, and the casts fail with
 * ClassCastException when the inputs do not match the kind.
 */
class HeadersLambda(
    private val block: (Any?, Any?) -> Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val name = first as String
                val values = second as List<*>
                // Content-Length and Content-Type are dropped, so block never receives them.
                if (name != "Content-Length" && name != "Content-Type") {
                    // Each header in perValueHeaders gets one block call per value, and an empty
                    // list gives no call at all.
                    if (HeaderUtils.perValueHeaders.contains(name)) {
                        for (value in values as List<String>) {
                            block(name, value)
                        }
                    } else {
                        // Other headers are merged into one value: Cookie with [a=1, b=2] gives
                        // "a=1; b=2", and Accept with [x, y] gives "x,y". An empty list still
                        // gives one call, with an empty string.
                        val separator = if (name == "Cookie") "; " else ","
                        block(name, values.joinToString(separator))
                    }
                }
                return Unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.Composer
                // When the integer masked with 0xb equals 2 and impl.B() is true, only impl.P()
                // runs and block is not handed on; kinds 1 to 7 all open with this guard.
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                // Kinds 1, 3, 5 and 7 differ only in which field of the u3_2 value goes to s3_2.a:
                // g here, then j, l and k, with l and k first passed through y_2.a.
                val local: O0_2 = v3_2.b
                s3_2.a(((composer as q_2).m(local) as u3_2).g, block, composer, 0)
                return Unit
            }
            2 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                // Wraps the same block in a kind-1 HeadersLambda under a fixed key, so the kind-1
                // branch runs when that composable lambda is invoked; kind 4 does the same with
                // kind 3.
                S.r_2.a(j0_2.a.a(s0_2.B(6, composer)), composableLambda(composer, 770166432, true, HeadersLambda(block, 1)), composer, 48)
                return Unit
            }
            3 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                val local: O0_2 = v3_2.b
                s3_2.a(((composer as q_2).m(local) as u3_2).j, block, composer, 0)
                return Unit
            }
            4 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                S.r_2.a(j0_2.a.a(s0_2.C(composer)), composableLambda(composer, 2115920639, true, HeadersLambda(block, 3)), composer, 48)
                return Unit
            }
            5 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                val local: O0_2 = v3_2.b
                s3_2.a(
                    y_2.a(((composer as q_2).m(local) as u3_2).l, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447),
                    block,
                    composer,
                    0,
                )
                return Unit
            }
            6 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                // Kind 6 passes block straight on without reading any value from the composer.
                s0_2.j(block, composer, 0)
                return Unit
            }
            7 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                val local: O0_2 = v3_2.b
                s3_2.a(
                    y_2.a(((composer as q_2).m(local) as u3_2).k, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447),
                    block,
                    composer,
                    0,
                )
                return Unit
            }
            else -> {
                // Every kind not matched above lands here, including negative values.
                val scope = first as b0.b_2
                // Block must return a List; a result of any other type fails the cast.
                val list = block(scope, second) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        // Each non-null item is tested by scope.d when it is present, while null
                        // items and a null d skip the test.
                        val check: b0.k? = scope.d
                        if (check != null && !check.a(item)) {
                            // The first rejected item aborts the whole call, so a list that is
                            // only partly valid returns nothing.
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list becomes null, and any other list is copied into a new ArrayList,
                // so later changes to block's list do not reach the caller; for example [a, null]
                // returns [a, null] and [] returns null.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
        }
    }
}
