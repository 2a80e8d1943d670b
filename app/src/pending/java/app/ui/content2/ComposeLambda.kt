/*
 * Dispatches one three-argument invoke to eleven bodies chosen by case_id: cases 0 through 9 and a
 * fallback. Each body casts handler and captured to the types it needs. Most bodies take the
 * composer as second and an int flag as third, case 2 takes props, start and end, and case 9 takes
 * a scope, a measurable and constraints. Several bodies cache values: they read with K, and only
 * when the result is the S.k.a marker, or when g reports a changed key, do they build a new value
 * and store it with g0.
 */
package app.ui.content2

import A0.l1_2
import B.l0_2
import B.v0_2
import L.O2_2
import L.b1_2
import L.j1_2
import L.s0_2
import L.s3_2
import S.N0_2
import S.U_2
import S.u0_2
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.internal.composableLambda
import cz.mitalor.core.ui.domain.model.Category
import cz.mitalor.core.ui.domain.model.getIcon
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import cz.mitalor.feature.support.domain.model.FeedbackCategory
import w.i0_2
import x.Y_2
import x.b0_2
import x0.W_2

/**
 * Several composable and layout lambdas merged into one class; [case_id] selects the body,
 * [handler] and [captured] are the values each body closes over.
 */
class ComposeLambda : kotlin.jvm.internal.n_2, Tc.o_2 {
    /**
     * Any value outside 0 through 9 goes to the else branch rather than failing.
     */
    @JvmField
    val case_id: Int

    /**
     * Cast per case: Tc.k in cases 0, 3, 7 and 9; Tc.n_2 in case 1; Tc.p_2 in case 2; an enum
     * constant in cases 4 and 5; a String in cases 6 and 8; A.l_2 in the else branch.
     */
    @JvmField
    val handler: Any?

    @JvmField
    val captured: Any?

    constructor(case_id: Int, handler: Tc.k?, captured: Any?) : super(3) {
        this.case_id = case_id
        this.handler = handler
        this.captured = captured
    }

    /**
     * Sets the same fields as the constructor above, with captured first and handler untyped;
     * super(3) in both matches the three parameters of invoke.
     */
    constructor(captured: Any?, case_id: Int, handler: Any?) : super(3) {
        this.case_id = case_id
        this.captured = captured
        this.handler = handler
    }

    /**
     * A cast that does not fit the chosen case throws ClassCastException. first is read only in
     * cases 2 and 9; the other bodies take the composer from second.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (case_id) {
            0 -> {
                // Animates the value computed by [captured] and passes a provider of the animated value to [handler].
                val composer = second as S.q_2
                composer.U(759876635)
                composer.U(-1589795249)
                composer.U(-492369756)
                // Built by S.r_2.F from captured only when K returns the marker, so later calls
                // reuse the stored N0_2.
                var targetState = composer.K()
                val empty = S.k.a
                if (targetState === empty) {
                    targetState = S.r_2.F(captured as Tc.a_2)
                    composer.g0(targetState)
                }
                composer.t(false)
                val target = targetState as N0_2
                composer.U(-492369756)
                var animatableValue = composer.K()
                if (animatableValue === empty) {
                    // Built only on the marker read, so the animatable keeps its state across
                    // calls; it starts from the a_4 field of the target's current value rather
                    // than from a fixed value.
                    val initial = j0.c_2((target.getValue() as j0.c_2).a_4)
                    val threshold = j0.c_2(DiscountsRepository.c)
                    val converter = DiscountsRepository.b
                    animatableValue = w.d_2(initial, converter, threshold, 8)
                    composer.g0(animatableValue)
                }
                composer.t(false)
                val animatable = animatableValue as w.d_2
                // CollectCoroutine gets the cached target and animatable; the key passed alongside
                // is the constant Gc.z_2.a.
                S.r_2.f(composer, CollectCoroutine(target, animatable, null), Gc.z_2.a)
                val animationState = animatable.c
                composer.t(false)
                composer.U(1714568984)
                // The provider over animatable.c is rebuilt only when g reports that
                // animationState changed, or on the marker read.
                val changed = composer.g(animationState)
                var providerValue = composer.K()
                if (changed || providerValue === empty) {
                    providerValue = C.p_2(animationState, 4)
                    composer.g0(providerValue)
                }
                val provider = providerValue as Tc.a_2
                composer.t(false)
                // The five U calls in this case are matched by five t(false) calls, the last one
                // after handler returns; keep them paired when inserting steps.
                val result = (handler as Tc.k).invoke(provider) as e0.l_2
                composer.t(false)
                return result
            }
            1 -> {
                val composer = second as androidx.compose.runtime.Composer
                // 0x51 keeps bits 0, 4 and 6 of the flag. P runs only when the masked value is
                // exactly 16 and B() is true: 0x12 masks to 0x10 and reaches B(), while 0x13 masks
                // to 0x11 and goes straight to the else branch. Cases 3 to 8 use the same test.
                if (((third as Number).toInt() and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    O2_2.d(captured as Tc.n_2, handler as Tc.n_2, composer, 0)
                }
                return Gc.z_2.a
            }
            2 -> {
                // Resolves the typeface for the style and spans it over [start, end).
                val props = first as H0.t_2
                val start = (second as Number).toInt()
                val end = (third as Number).toInt()
                val family = props.f
                // Null style fields fall back: weight to M0.z_2.h, d to 0 and e to 1, so props
                // with all three unset still yields a typeface request.
                val weight = props.c ?: M0.z_2.h
                val style = M0.v_2(props.d?.a ?: 0)
                val synthesis = M0.w_2(props.e?.a ?: 1)
                // The cast throws if handler returns anything other than a Typeface. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later exactly at start or end
                // falls outside the span.
                val typeface = (handler as Tc.p_2).h(family, weight, style, synthesis) as Typeface
                (captured as Spannable).setSpan(K0.b_2(1, typeface), start, end, 33)
                return Gc.z_2.a
            }
            3 -> {
                val composer = second as androidx.compose.runtime.Composer
                val slots = (third as Number).toInt()
                if ((slots and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    // One item per FeedbackCategory, in declaration order, each with its own
                    // U/t(false) pair and cached callback.
                    for (category in FeedbackCategory.values()) {
                        val itemComposer = composer as S.q_2
                        itemComposer.U(1107525098)
                        val onSelect = handler as Tc.k
                        // The non-short-circuit or makes g run for both onSelect and category on
                        // every pass. The callback is rebuilt when either changes, or on the
                        // marker read.
                        val invalid = itemComposer.g(onSelect) or itemComposer.g(category)
                        var callbackValue = itemComposer.K()
                        if (invalid || callbackValue === S.k.a) {
                            val expanded = captured as U_2
                            // The callback closes over onSelect, the category and the U_2 from
                            // captured; captured is not among the keys checked with g.
                            callbackValue = l1_2(onSelect, category, expanded, 10)
                            itemComposer.g0(callbackValue)
                        }
                        val callback = callbackValue as Tc.a_2
                        itemComposer.t(false)
                        s0_2.g(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            composableLambda(itemComposer, -1140571222, true, v0_2(8, category)),
                            itemComposer,
                            196608,
                            30
                        )
                    }
                }
                return Gc.z_2.a
            }
            4 -> {
                val composer = second as androidx.compose.runtime.Composer
                if (((third as Number).toInt() and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    // Enum equality: the item counts as selected only when captured and handler
                    // are the same ProviderDisplayOption constant.
                    val selected = (captured as ProviderDisplayOption) == (handler as ProviderDisplayOption)
                    y2.E_2.d(selected, null, null, false, false, composer, 48, 28)
                }
                return Gc.z_2.a
            }
            5 -> {
                val composer = second as androidx.compose.runtime.Composer
                if (((third as Number).toInt() and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    // Same test as case 4, for ProviderSorting.
                    val selected = (captured as ProviderSorting) == (handler as ProviderSorting)
                    y2.E_2.d(selected, null, null, false, false, composer, 48, 28)
                }
                return Gc.z_2.a
            }
            6 -> {
                val composer = second as androidx.compose.runtime.Composer
                val slots = (third as Number).toInt()
                if ((slots and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    // The painter comes from the category's getIcon value through Zc.H_2.x0 and
                    // goes to b1_2.a with null as its second argument.
                    val tint = Zc.H_2.x0((captured as Category).getIcon(), composer)
                    val modifier = e0.i_2.b
                    b1_2.a(
                        tint,
                        null,
                        androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 6, 1),
                        0L,
                        composer,
                        440,
                        8
                    )
                    z2.r_2.h(composer, androidx.compose.foundation.layout.d_2.i(modifier, H8.k.d))
                    // Apart from the string, these arguments match the text call in case 8.
                    s3_2.b(
                        handler as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null, composer,
                        0, 3120, 120830
                    )
                }
                return Gc.z_2.a
            }
            7 -> {
                val composer = second as androidx.compose.runtime.Composer
                val slots = (third as Number).toInt()
                if ((slots and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    val modifier = e0.i_2.b
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val horizontalAlignment = e0.a_2.K
                    val columnComposer = composer as S.q_2
                    // Column node holding the title and the action row.
                    columnComposer.U(-483455358)
                    val columnPolicy = B.z_2.a(B.k.c, horizontalAlignment, columnComposer)
                    columnComposer.U(-1323940314)
                    val columnKey = columnComposer.P_2
                    val columnLocals = columnComposer.p()
                    val createNode = z0.i_2.b
                    val columnContent = W_2.i(columnModifier)
                    // Computed once and reused for the row: when the composer's a_4 is not an
                    // S.c_2, S.r_2.I() runs before each node is set up.
                    val hasApplier = columnComposer.a_4 is S.c_2
                    if (!hasApplier) {
                        S.r_2.I()
                    }
                    columnComposer.X()
                    // O selects o(createNode) or j0(). The same flag also makes setKey run, and
                    // setKey runs as well when K() differs from columnKey.
                    if (columnComposer.O) {
                        columnComposer.o(createNode)
                    } else {
                        columnComposer.j0()
                    }
                    val setPolicy = z0.i_2.e
                    S.r_2.U(columnComposer, setPolicy, columnPolicy)
                    val setLocals = z0.i_2.d
                    S.r_2.U(columnComposer, setLocals, columnLocals)
                    val setKey = z0.i_2.f
                    if (columnComposer.O || columnComposer.K() != columnKey) {
                        pc.f_2.o(columnKey, columnComposer, columnKey, setKey)
                    }
                    pc.f_2.p(0, columnContent, u0_2(columnComposer), columnComposer, 2058660585)
                    val titleStyle = H0.y_2.a(
                        j1_2.d(columnComposer).i, 0L, j4.e_2.L(32), null, null, 0L, 0, j4.e_2.L(30), null,
                        null, 16646141
                    )
                    val titleWeight = M0.z_2.j
                    val titleColor = j1_2.b(columnComposer).c()
                    val actionText = captured as String
                    s3_2.b(
                        actionText,
                        null,
                        titleColor,
                        0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false,
                        0, 0, null, titleStyle,
                        columnComposer,
                        196608,
                        0,
                        65498
                    )
                    z2.r_2.h(columnComposer, androidx.compose.foundation.layout.d_2.d(modifier, H8.v_2.f))
                    columnComposer.U(-1336508326)
                    val onAction = handler as Tc.k
                    // Same keying as case 3: g runs for both onAction and actionText, and the
                    // Ma.f_2 callback is rebuilt when either changes.
                    val invalid = columnComposer.g(onAction) or columnComposer.g(actionText)
                    var callbackValue = columnComposer.K()
                    if (invalid || callbackValue === S.k.a) {
                        callbackValue = Ma.f_2(onAction, actionText, 5)
                        columnComposer.g0(callbackValue)
                    }
                    val onClick = callbackValue as Tc.a_2
                    columnComposer.t(false)
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.e(modifier, false, onClick, 7),
                        H8.v_2.c
                    )
                    val verticalAlignment = e0.a_2.I
                    // Clickable row with the label and the arrow icon.
                    columnComposer.U(693286680)
                    // The row repeats the column's node steps with its own policy, locals and key,
                    // and reuses createNode, setPolicy, setLocals and setKey.
                    val rowPolicy = l0_2.a(B.k.a, verticalAlignment, columnComposer)
                    columnComposer.U(-1323940314)
                    val rowKey = columnComposer.P_2
                    val rowLocals = columnComposer.p()
                    val rowContent = W_2.i(rowModifier)
                    if (!hasApplier) {
                        S.r_2.I()
                    }
                    columnComposer.X()
                    if (columnComposer.O) {
                        columnComposer.o(createNode)
                    } else {
                        columnComposer.j0()
                    }
                    S.r_2.U(columnComposer, setPolicy, rowPolicy)
                    S.r_2.U(columnComposer, setLocals, rowLocals)
                    if (columnComposer.O || columnComposer.K() != rowKey) {
                        pc.f_2.o(rowKey, columnComposer, rowKey, setKey)
                    }
                    pc.f_2.p(0, rowContent, u0_2(columnComposer), columnComposer, 2058660585)
                    // Label and arrow come from fixed resource ids; only the title text and the
                    // click callback depend on captured and handler.
                    val label = android.support.v4.media.session.a_2.E(2131952217, columnComposer)
                    val labelStyle = j1_2.d(columnComposer).i
                    s3_2.b(
                        label,
                        null,
                        H8.d_2.b(columnComposer).d(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle,
                        columnComposer,
                        0, 0, 65530
                    )
                    z2.r_2.h(columnComposer, androidx.compose.foundation.layout.d_2.l(modifier, H8.v_2.b))
                    b1_2.a(
                        Zc.H_2.x0(2131165383, columnComposer),
                        null,
                        androidx.compose.foundation.layout.d_2.i(modifier, 16),
                        j1_2.b(columnComposer).h(),
                        columnComposer,
                        440,
                        0
                    )
                    // Two identical q calls follow the two node setups above, one for each.
                    pc.f_2.q(columnComposer, false, true, false, false)
                    pc.f_2.q(columnComposer, false, true, false, false)
                }
                return Gc.z_2.a
            }
            8 -> {
                val composer = second as androidx.compose.runtime.Composer
                val slots = (third as Number).toInt()
                if ((slots and 0x51) == 16 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    val icon = captured as n0.b_2
                    // captured is drawn first through b1_2.a, then comes z2.r_2.h with d_2.l and
                    // H8.v_2.b, then handler's text.
                    b1_2.a(icon, null, null, 0L, composer, 56, 12)
                    z2.r_2.h(composer, androidx.compose.foundation.layout.d_2.l(e0.i_2.b, H8.v_2.b))
                    s3_2.b(
                        handler as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        3120,
                        120830
                    )
                }
                return Gc.z_2.a
            }
            9 -> {
                // Places the measured content at its own size, or at zero size when [handler] rejects the current value.
                val scope = first as x0.K_2
                // The a field of third is the constraint value used to measure second.
                val placeable = (second as x0.H_2).a((third as T0.a_2).a)
                val packed: Long
                // When v() is false, handler is never called and the measured size is used. When
                // it is true, handler gets the current value of captured's c, and a false result
                // gives a 0 by 0 size.
                if (scope.v()) {
                    val current = (captured as i0_2).c.getValue()
                    if (!((handler as Tc.k).invoke(current) as Boolean)) {
                        packed = 0L
                    } else {
                        packed = h4.a_2.e(placeable.c, placeable.d)
                    }
                } else {
                    packed = h4.a_2.e(placeable.c, placeable.d)
                }
                // Width comes from the upper 32 bits and height from the lower 32: (100 shl 32) or
                // 40 gives width 100 and height 40, and 0 gives 0 by 0.
                val width = (packed shr 32).toInt()
                val height = (packed and 0xffffffffL).toInt()
                // B.l_2 with placeable is passed on every path, including the 0 by 0 one.
                return scope.v0(width, height, Hc.z_2.c, B.l_2(12, placeable))
            }
            else -> {
                val composer = second as S.q_2
                composer.U(-353972293)
                val indication = captured as Y_2?
                val instance = (indication ?: x.C_2.c).a(handler as A.l_2, composer)
                composer.U(1157296644)
                // b0_2 is rebuilt only when g reports that instance changed, or on the marker
                // read; the two U calls are closed by the two t(false) calls before returning.
                val changed = composer.g(instance)
                var nodeValue = composer.K()
                if (changed || nodeValue === S.k.a) {
                    nodeValue = b0_2(instance)
                    composer.g0(nodeValue)
                }
                composer.t(false)
                val node = nodeValue as b0_2
                composer.t(false)
                return node
            }
        }
    }
}
