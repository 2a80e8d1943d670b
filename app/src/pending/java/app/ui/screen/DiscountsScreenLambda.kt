/*
 * Wraps a call to one of eight composables in a two-argument function object, so that the call can
 * be made again later with the arguments captured at construction. Each constructor stores its
 * arguments in the shared untyped fields (first, onClick, second, third, fourth) and in two bit
 * masks. In invoke, caseIndex decides which composable those fields are cast back into and passed
 * to. The constructors differ only in which parameter lands in which field, so what a field holds
 * depends on the case, not on its name.
 */
package app.ui.screen

import C.F_2
import L.n1_2
import S.U_2
import androidx.compose.runtime.Composer
import S.r_2
import components.ButtonComposables
import content.ContentComposables
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import fields.FieldComposables
import kotlin.jvm.internal.Lambda
import listmodel.ListScreenState
import listscreen.ListScreenComposables
import model.ContentState
import app.changepassword.ScreenComposables
import selectors.SelectorComposables
import w.N
import widgets.AppComposables
import x.A0_2

// Restart lambdas of several composables; caseIndex selects which composable is called again.
@Suppress("UNCHECKED_CAST")
class DiscountsScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch of invoke. The fixed constructors set it to 1 and 6, and the generic ones
     * take it from the caller. Any value outside 0 to 6 falls through to the else branch, which
     * calls IconTextItem.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Each branch casts these fields to the types its composable needs. A value of the wrong type
     * for the chosen case does not fail at construction; it throws ClassCastException only when
     * invoke runs.
     */
    @JvmField
    val first: Any?
    @JvmField
    val onClick: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val changedBits: Int
    /**
     * Every composable receives defaultBits unchanged. changedBits reaches it only after being
     * OR-ed with 1 and passed through r_2.W, so bit 0 is always set on the way in; for example, 6
     * becomes 7 before the call.
     */
    @JvmField
    val defaultBits: Int

    /**
     * Case 1 layout: the ContentState goes to first and the content lambda to second. This matches
     * the order in which branch 1 of invoke reads them back for ContentScreen.
     */
    constructor(
        state: ContentState?,
        onClick: Function0<*>?,
        content: Function2<*, *, *>?,
        onFirst: Function1<*, *>?,
        onSecond: Function1<*, *>?,
        changedBits: Int,
        defaultBits: Int
    ) : super(2) {
        caseIndex = 1
        first = state
        this.onClick = onClick
        second = content
        third = onFirst
        fourth = onSecond
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Generic constructor with onClick as its first parameter. The caller picks caseIndex and must
     * place each value in the slot that branch casts it from.
     */
    constructor(
        onClick: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>?,
        changedBits: Int,
        defaultBits: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.onClick = onClick
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Same fields as the previous constructor, but onClick comes last. When the fifth argument is
     * a Function0, Kotlin overload resolution picks this constructor as the more specific match
     * over the previous one, whose fifth parameter is the wider Function.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        onClick: Function0<*>?,
        changedBits: Int,
        defaultBits: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.onClick = onClick
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Case 6 layout: the ListScreenState is stored in third, not first, and the two Function0
     * callbacks go in first and second. Branch 6 reads them back in exactly this arrangement.
     */
    constructor(
        state: ListScreenState?,
        onClick: Function0<*>?,
        onFirst: Function0<*>?,
        onSecond: Function0<*>?,
        onItem: Function1<*, *>?,
        changedBits: Int,
        defaultBits: Int
    ) : super(2) {
        caseIndex = 6
        third = state
        this.onClick = onClick
        first = onFirst
        second = onSecond
        fourth = onItem
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * composerArg must be a Composer or the first cast throws. changedArg is never read, because
     * every branch builds its flags from the stored changedBits. The result is always Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onThird = third as Function0<Unit>
                val onFourth = fourth as Function0<Unit>
                ScreenComposables.ActionsScreen(onClick as Function0<Unit>, first as Function0<Unit>, second as Function0<Unit>, onThird, onFourth, composer, flags, defaultBits)
            }
            1 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onThird = third as Function1<Any?, Unit>
                val onFourth = fourth as Function1<Any?, Unit>
                ContentComposables.ContentScreen(first as ContentState, onClick as Function0<Unit>, second as Function2<Any?, Any?, Unit>, onThird, onFourth, composer, flags, defaultBits)
            }
            2 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val modifier = third as e0.l_2
                val content = fourth as Function3<Any?, Any?, Any?, Unit>
                // Forwards to n1_2.a with the same field arrangement that HomeScreenLambda case 1
                // uses. The difference is that here the stored bit masks are passed through r_2.W,
                // not the fixed 48 and 0.
                n1_2.a(onClick as N, first as U_2, second as A0_2, modifier, content, composer, flags, defaultBits)
            }
            3 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onAction = onClick as Function0<Unit>
                val defaults = defaultBits
                // first must be a non-null String. third may be null because it is cast to Int?.
                FieldComposables.InputField(first as String, second as Function1<Any?, Unit>, third as Int?, fourth as Function1<Any?, Unit>, onAction, composer, flags, defaults)
            }
            4 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onThird = third as Function1<Any?, Unit>
                val onFourth = fourth as Function1<Any?, Unit>
                // Here onClick holds a Function1, not a Function0, and first holds the e0.l_2
                // value. A caller must fill the slots accordingly for case 4.
                SelectorComposables.Selector(onClick as Function1<Any?, Unit>, first as e0.l_2, second as Function1<Any?, Unit>, onThird, onFourth, composer, flags, defaultBits)
            }
            5 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onFourth = fourth as Function1<Any?, Unit>
                val onAction = onClick as Function0<Unit>
                // ProviderDetail takes the fourth callback before onClick, so the order of the
                // stored slots and the order of the call arguments differ in this case.
                AppComposables.ProviderDetail(first as ProviderModel, second as Map<*, *>, third as F_2, onFourth, onAction, composer, flags, defaultBits)
            }
            6 -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onSecond = second as Function0<Unit>
                val onItem = fourth as Function1<Any?, Unit>
                // third is read as the state, mirroring the case 6 constructor.
                ListScreenComposables.ListScreen(third as ListScreenState, onClick as Function0<Unit>, first as Function0<Unit>, onSecond, onItem, composer, flags, defaultBits)
            }
            else -> {
                val composer = composerArg as Composer
                val flags = r_2.W(changedBits or 1)
                val onAction = onClick as Function0<Unit>
                val defaults = defaultBits
                // fourth may be null since it is cast to String?, while first must be a non-null
                // String.
                ButtonComposables.IconTextItem(first as String, second as e0.l_2, third as Int?, fourth as String?, onAction, composer, flags, defaults)
            }
        }
        return Unit
    }
}
