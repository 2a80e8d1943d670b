/*
 * Dispatches on kind to one of nine four-argument bodies: lazy list and pager item content, an
 * onboarding destination, radio rows for language, theme flavour and theme mode, a benefit row
 * with an expiration label, a typeface lookup and an SQLite cursor factory. Each body casts its
 * arguments and the captured value to the types it expects, so pairing a kind with the wrong
 * captured value throws ClassCastException. The composable bodies read an Int flags word from the
 * fourth argument and may add bits for the item. They skip their work when the masked flags match
 * and the composer's B() allows it.
 */
package app.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.discounts.providers.ActionLambda
import app.components.ExpirationDateLabel
import app.components.SelectableRow
import app.compose.ComposerOutlines
import app.controls.ControlType
import app.language.LanguageHolder
import app.onboarding.OnboardingPageContent
import app.onboarding.OnboardingScreen
import app.onboarding.model.OnboardingUiState
import app.theme.Dimens
import app.theme2.ThemeDeferredAction
import app.theme2.ThemeFlavourViewModel
import app.theme2.ThemeModeViewModel
import cz.mitalor.core.common.domain.model.Language
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * Four-argument lambda shared by several call sites; [kind] selects the body
 * and [captured] holds the value that body closes over.
 */
@Suppress("UNCHECKED_CAST")
class LazyItemRenderer(
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kinds 0 to 7 are matched explicitly, and any other kind, including a negative one, runs the
     * theme mode body. Kind 2 returns a Typeface, kind 5 returns an SQLiteCursor, and every other
     * kind returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                // Lazy list item that forwards to the captured item content.
                val item = arg1 as androidx.compose.foundation.lazy.a_2
                (arg2 as Number).toInt()
                val composer = arg3 as androidx.compose.runtime.Composer
                var changed = (arg4 as Number).toInt()
                // When bits 1 to 3 of the flags are all clear, one of them is filled from
                // composer.g(item): 4 when it returns true, otherwise 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as S.q_2).g(item)) 4 else 2
                }
                // Mask 0x28b keeps bits 0, 1, 3, 7 and 9, and 130 is bits 1 and 7. For example,
                // flags of 128 with g returning false become 130 and match, so B() then decides
                // between P() and calling the captured content with only bits 1 to 3 passed on.
                if ((changed and 0x28b) == 130 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    (captured as Function3<Any?, Any?, Any?, *>).invoke(item, composer, changed and 0xe)
                }
                return Unit
            }
            1 -> {
                // Onboarding pager page.
                arg1 as E.v_2
                // The index from the second argument goes straight into the captured list, so an
                // index outside the list throws. The element found there must be an
                // OnboardingPage.
                val index = (arg2 as Number).toInt()
                val composer = arg3 as androidx.compose.runtime.Composer
                (arg4 as Number).toInt()
                OnboardingPageContent((captured as List<*>)[index] as OnboardingPage, composer, 0)
                return Unit
            }
            2 -> {
                // Resolves a typeface and remembers non-immutable results.
                val family = arg1 as M0.o_2
                val weight = arg2 as M0.z_2
                val style = (arg3 as M0.v_2).a
                val synthesis = (arg4 as M0.w_2).a
                val resolver = captured as P0.c_2
                val result = (resolver.g as M0.p_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                if (result !is M0.K_2) {
                    val previous = resolver.I
                    val tracked = m6.e_2(result, previous)
                    resolver.I = tracked
                    typeface = tracked.f as Typeface
                } else {
                    typeface = result.c as Typeface
                }
                return typeface
            }
            3 -> {
                // Navigation destination showing the onboarding screen.
                arg1 as androidx.compose.animation.AnimatedContentScope
                arg2 as androidx.navigation.NavBackStackEntry
                val composer = arg3 as androidx.compose.runtime.Composer
                (arg4 as Number).toInt()
                // The captured holder's value is read on every invocation; the incoming flags are
                // ignored and 8 is passed instead.
                OnboardingScreen((captured as S.U_2).value as OnboardingUiState, composer, 8)
                return Unit
            }
            4 -> {
                // Language row in the language selection list.
                arg1 as androidx.compose.foundation.lazy.a_2
                val language = arg2 as Language
                val composer = arg3 as androidx.compose.runtime.Composer
                val changed = (arg4 as Number).toInt()
                // Here the item flags sit in bits 4 to 6 (mask 0x70). If they are clear,
                // composer.g(language) adds 32 when it returns true, otherwise 16.
                val flags = if ((changed and 0x70) == 0) {
                    changed or if ((composer as S.q_2).g(language)) 32 else 16
                } else {
                    changed
                }
                // Mask 0x2d1 keeps bits 0, 4, 6, 7 and 9, and 144 is bits 4 and 7. For example,
                // incoming flags of 128 with g returning false become 144 and match, so B() alone
                // decides whether P() replaces the row.
                if ((flags and 0x2d1) == 144 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    val rowType = ControlType.RADIO_BUTTON
                    val key = language.key
                    val holder = captured as LanguageHolder
                    // Selection compares the language's key with the holder's current selection
                    // value, so any two languages with the same key would both appear selected.
                    val selected = key == holder.selection().value
                    val modifier = androidx.compose.foundation.a_2.e(
                        e0.i_2.b, false, ActionLambda(holder, 26, language), 7,
                    )
                    SelectableRow(
                        rowType, language.name, selected, modifier, null, null, null, null,
                        false, false, composer, 6, 1008,
                    )
                }
                return Unit
            }
            // The query must be non-null, or query!! throws before any cursor exists. The program
            // built from it is handed to the captured object's j before the SQLiteCursor is
            // created from the same driver, table and query. The database argument is only cast.
            5 -> {
                // Cursor factory that binds the query arguments before creating the cursor.
                arg1 as SQLiteDatabase?
                val driver = arg2 as SQLiteCursorDriver?
                val editTable = arg3 as String?
                val query = arg4 as SQLiteQuery?
                val program = p2.g_2(query!!)
                (captured as o2.e_2).j(program)
                return SQLiteCursor(driver, editTable, query)
            }
            6 -> {
                // Benefit card row showing the expiration date, if any.
                arg1 as B.w_2
                arg2 as Boolean
                val composer = arg3 as androidx.compose.runtime.Composer
                val changed = (arg4 as Number).toInt()
                // Mask 0x281 keeps bits 0, 7 and 9. Only flags with bit 7 set and the other two
                // clear, such as 128, let B() skip the whole row; the Boolean argument is only
                // cast.
                if ((changed and 0x281) == 128 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.d_2.c(e0.i_2.b, 1.0f), 0.0f, Dimens.contentPadding, 1,
                    )
                    val composerImpl = composer as S.q_2
                    // The U calls with 693286680, -1323940314 and -231127492 are always followed
                    // by endRowGroups and t(false). This makes the sequence of composer calls the
                    // same whether or not a date is shown.
                    composerImpl.U(693286680)
                    val measurePolicy = B.l0_2.a(B.k.a, e0.a_2.H, composerImpl)
                    composerImpl.U(-1323940314)
                    val compositeKeyHash = composerImpl.P_2
                    val localMap = composerImpl.p()
                    val constructor = z0.i_2.b
                    val content = x0.W_2.i(modifier)
                    if (composerImpl.a_4 !is S.c_2) {
                        S.r_2.I()
                    }
                    composerImpl.X()
                    // Flag O selects the path: when it is set, the constructor is passed to o;
                    // otherwise j0 is called. The key hash is then rewritten when O is set or when
                    // K() differs from the hash read earlier from P_2.
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    S.r_2.U(composerImpl, z0.i_2.e, measurePolicy)
                    S.r_2.U(composerImpl, z0.i_2.d, localMap)
                    val setHash = z0.i_2.f
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    ComposerOutlines.startSkippableContent(0, content, S.u0_2(composerImpl), composerImpl, 2058660585)
                    // A null date leaves expiration null, so no label is drawn. Otherwise the
                    // Calendar becomes epoch milliseconds for ExpirationDateLabel.
                    val expirationDate: Calendar? = (captured as BenefitModel).expirationDate
                    var expiration: Long? = null
                    if (expirationDate != null) {
                        expiration = expirationDate.timeInMillis
                    }
                    composerImpl.U(-231127492)
                    if (expiration != null) {
                        ExpirationDateLabel(expiration, composerImpl, 0)
                    }
                    ComposerOutlines.endRowGroups(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                }
                return Unit
            }
            7 -> {
                // Theme flavour row in the theme flavour list.
                arg1 as androidx.compose.foundation.lazy.a_2
                val flavour = arg2 as ThemeFlavour
                val composer = arg3 as androidx.compose.runtime.Composer
                var changed = (arg4 as Number).toInt()
                // This uses the same flag scheme as the language row, with g(flavour) supplying 32
                // or 16 and 144 under mask 0x2d1 allowing the skip.
                if ((changed and 0x70) == 0) {
                    changed = changed or if ((composer as S.q_2).g(flavour)) 32 else 16
                }
                if ((changed and 0x2d1) == 144 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    val rowType = ControlType.RADIO_BUTTON
                    val viewModel = captured as ThemeFlavourViewModel
                    val selected = flavour == viewModel.selection().value
                    val base = e0.i_2.b
                    val composerImpl = composer as S.q_2
                    composerImpl.U(637060216)
                    // The remembered click action is rebuilt when g(viewModel) returns true or the
                    // flavour bits equal 32. It is also rebuilt when K() returns the S.k.a object.
                    // A new ThemeDeferredAction is stored with g0, and otherwise the value from
                    // K() is reused. Because `or` does not short-circuit, g(viewModel) runs on
                    // every pass.
                    val invalid = composerImpl.g(viewModel) or ((changed and 0x70) == 32)
                    var remembered = composerImpl.K()
                    if (invalid || remembered === S.k.a) {
                        remembered = ThemeDeferredAction(viewModel, 0, flavour)
                        composerImpl.g0(remembered)
                    }
                    val onSelect = remembered as () -> Unit
                    composerImpl.t(false)
                    val modifier = androidx.compose.foundation.a_2.e(base, false, onSelect, 7)
                    SelectableRow(
                        rowType, flavour.name, selected, modifier, null, null, null, null,
                        false, false, composerImpl, 6, 1008,
                    )
                }
                return Unit
            }
            else -> {
                // Theme mode row in the theme mode list.
                arg1 as androidx.compose.foundation.lazy.a_2
                val mode = arg2 as ThemeMode
                val composer = arg3 as androidx.compose.runtime.Composer
                var changed = (arg4 as Number).toInt()
                if ((changed and 0x70) == 0) {
                    changed = changed or if ((composer as S.q_2).g(mode)) 32 else 16
                }
                if ((changed and 0x2d1) == 144 && (composer as S.q_2).B()) {
                    (composer as S.q_2).P()
                } else {
                    val rowType = ControlType.RADIO_BUTTON
                    val viewModel = captured as ThemeModeViewModel
                    val selected = mode == viewModel.selection().value
                    val base = e0.i_2.b
                    val composerImpl = composer as S.q_2
                    composerImpl.U(1663213564)
                    // The operands appear in the opposite order to the flavour row, but both sides
                    // are still evaluated, and the action is built with 1 here rather than 0.
                    val invalid = ((changed and 0x70) == 32) or composerImpl.g(viewModel)
                    var remembered = composerImpl.K()
                    if (invalid || remembered === S.k.a) {
                        remembered = ThemeDeferredAction(viewModel, 1, mode)
                        composerImpl.g0(remembered)
                    }
                    val onSelect = remembered as () -> Unit
                    composerImpl.t(false)
                    val modifier = androidx.compose.foundation.a_2.e(base, false, onSelect, 7)
                    // The when covers all three modes with no else, so adding a ThemeMode constant
                    // stops this from compiling. Each mode maps to an integer that E turns into
                    // the row label using the composer.
                    val labelRes = when (mode) {
                        ThemeMode.LIGHT -> 2131952074
                        ThemeMode.DARK -> 2131952076
                        ThemeMode.DEFAULT -> 2131952093
                    }
                    SelectableRow(
                        rowType, android.support.v4.media.session.a_2.E(labelRes, composerImpl), selected, modifier,
                        null, null, null, null, false, false, composerImpl, 6, 1008,
                    )
                }
                return Unit
            }
        }
    }
}
