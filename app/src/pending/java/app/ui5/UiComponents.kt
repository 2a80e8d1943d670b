/*
 * Builds a set of Compose UI pieces: a text field with a clear icon, a badged button, a sheet
 * screen, a list screen, a news card, a provider carousel section and a card made of stacked
 * header, separator and content surfaces. It also holds helpers that parse path strings into
 * m1.i_2 nodes, route key events by hand below API 28, and read hidden Location fields through
 * reflection. Each UI function follows the same order. It calls composer.V with a fixed key and
 * folds the caller's per-parameter reports into dirty words. It then either skips or resolves
 * defaults and emits children, and finally stores a recompose object in the scope returned by
 * composer.v(). parsePathData feeds createPath, and arePathDataEqual and deepCopyPathData work on
 * its output. The mutable fields at the end cache reflective lookups for every caller.
 */
package app.ui5

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Path
import android.location.Location
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.runtime.internal.composableLambda
import app.card.SectionedCardDividers
import app.card.SectionedCardRecompose
import app.card.SeparatorShape
import app.carousel.SectionCarousel
import app.clicks.ClickActionLambda
import app.common.CommonComponents
import app.components.BadgedButtonContent
import app.components.BadgedButtonRecompose
import app.components.NewsCardRecompose
import app.discounts.map.LazyValueLambda
import app.home.feed.EmptyAction
import app.home.feed.ProviderListItemContent
import app.home.feed.ProviderSectionRecompose
import app.listcontent.ListScreenBody
import app.listrecompose.ListScreenRecompose
import app.listscreen.ListScreenDefaults
import app.listscreen.ListScreenEventDefaults
import app.listscreen.ListScreenState
import compose.ui.callbacks.NewsItemContent
import app.news.NoOpActionLambda
import app.providers.ProviderPlaceholders
import app.session.SharedStates
import app.sheet.SheetContent
import app.sheet.SheetDefaults
import app.sheet.SheetScreenState
import app.textfield.ClearableTextFieldRecompose
import app.textfield.NoOpActionCallback
import app.textfield.NoOpTextCallback
import app.textinput.ClearIconContent
import app.theme.ColorsKt
import app.theme.Dimens
import app.theme.StrokeSizes
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.domain.model.News
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList

object UiComponents {

    /**
     * Renders TextInputs.textInput with a trailing icon lambda built from onClear and value.
     * changed and changed1 carry three bits per parameter in declaration order, with bit 0 of
     * changed kept apart. defaults has one bit per parameter, and a set bit means the fallback
     * below replaces the passed argument.
     */
    fun clearableTextField(
        value: String,
        onValueChange: Tc.k,
        onClear: Tc.a_2,
        modifier: e0.l_2?,
        enabled: Boolean,
        label: String?,
        placeholder: String?,
        leadingIcon: Tc.n_2?,
        errorText: String?,
        supportingText: String?,
        onFocusChange: Tc.k?,
        keyboardOptions: I.g0_2?,
        onImeAction: Tc.a_2?,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(-1244874554)
        // Bit flags recording which parameters changed since the last composition.
        var dirty: Int
        // Parameter 0 (value) uses mask 0xe. A defaults bit makes its group 6. A zero group from
        // the caller is filled from the composer, giving 4 if composer.g returns true and 2 if
        // not. Any nonzero group from the caller is kept as is. The same rule repeats for each
        // later parameter, three bits higher each time.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The lambdas onValueChange, onClear and leadingIcon go through composer.i, the Boolean
        // enabled goes through composer.h, and every other parameter goes through composer.g.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(onValueChange)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onClear)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
        }
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.h(enabled)) 16384 else 8192)
        }
        val labelDefault = defaults and 0x20
        if (labelDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.g(label)) 131072 else 65536)
        }
        val placeholderDefault = defaults and 0x40
        if (placeholderDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composer.g(placeholder)) 1048576 else 524288)
        }
        val leadingIconDefault = defaults and 0x80
        if (leadingIconDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composer.i(leadingIcon)) 8388608 else 4194304)
        }
        val errorTextDefault = defaults and 0x100
        if (errorTextDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.g(errorText)) 67108864 else 33554432)
        }
        val supportingTextDefault = defaults and 0x200
        if (supportingTextDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x70000000) == 0) {
            dirty = dirty or (if (composer.g(supportingText)) 536870912 else 268435456)
        }
        val onFocusChangeDefault = defaults and 0x400
        // From onFocusChange on, the ten groups of dirty are used up, so counting restarts at mask
        // 0xe in dirty1, which is fed from changed1.
        var dirty1: Int
        if (onFocusChangeDefault != 0) {
            dirty1 = changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            dirty1 = changed1 or (if (composer.i(onFocusChange)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        val keyboardOptionsDefault = defaults and 0x800
        if (keyboardOptionsDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composer.g(keyboardOptions)) 32 else 16)
        }
        val onImeActionDefault = defaults and 0x1000
        if (onImeActionDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x380) == 0) {
            dirty1 = dirty1 or (if (composer.i(onImeAction)) 256 else 128)
        }
        var currentEnabled = enabled
        val currentLabel: String?
        val currentPlaceholder: String?
        val currentLeadingIcon: Tc.n_2?
        val currentErrorText: String?
        val currentSupportingText: String?
        val currentOnFocusChange: Tc.k?
        val currentKeyboardOptions: I.g0_2?
        val currentOnImeAction: Tc.a_2?
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && composer.B()) {
            // Reached only when every group in dirty and dirty1 reads 2 or 6, never 4 and never
            // with its 8 bit set, bit 0 of dirty is clear and composer.B() returns true. Nothing
            // is emitted on this path, and the passed arguments, not the defaults, go to the scope
            // object.
            composer.P()
            currentLabel = label
            currentPlaceholder = placeholder
            currentLeadingIcon = leadingIcon
            currentErrorText = errorText
            currentSupportingText = supportingText
            currentOnFocusChange = onFocusChange
            currentKeyboardOptions = keyboardOptions
            currentOnImeAction = onImeAction
        } else {
            // Defaults are resolved only on this path. Example: defaults = 0x18 replaces modifier
            // with e0.i_2.b and enabled with true, and keeps every other argument.
            if (modifierDefault != 0) {
                currentModifier = e0.i_2.b
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            currentLabel = if (labelDefault != 0) "" else label
            currentPlaceholder = if (placeholderDefault != 0) "" else placeholder
            currentLeadingIcon = if (leadingIconDefault != 0) null else leadingIcon
            currentErrorText = if (errorTextDefault != 0) null else errorText
            currentSupportingText = if (supportingTextDefault != 0) null else supportingText
            // The two optional callbacks fall back to no-op instances rather than null, while
            // leadingIcon, errorText and supportingText fall back to null.
            currentOnFocusChange = if (onFocusChangeDefault != 0) NoOpTextCallback.INSTANCE else onFocusChange
            currentKeyboardOptions = if (keyboardOptionsDefault != 0) I.g0_2.e else keyboardOptions
            currentOnImeAction = if (onImeActionDefault != 0) NoOpActionCallback.INSTANCE else onImeAction
            // Rebuilt on every non-skipped pass from onClear and value. It is textInput's ninth
            // argument and is reported with a fixed 6 in group 8 (0x6000000 in the first flags
            // word).
            val trailingIcon = composableLambda(composer, -688028507, true, ClearIconContent(4, onClear, value))
            // The shifts re-pack this call's groups into textInput's positions. modifier (dirty
            // 0x1c00) and enabled (0xe000) move down one group through shr 3 into masks 0x380 and
            // 0x1c00. value, onValueChange, label, placeholder and leadingIcon keep their masks.
            val shifted = dirty shr 3
            val shifted1 = dirty1 shr 3
            // shr 15 moves errorText (0xe000000) and supportingText (0x70000000) to masks 0x1c00
            // and 0xe000 of the second word, which covers textInput's parameters 10 to 19.
            // keyboardOptions (dirty1 0x70) becomes mask 0xe there. The third word takes
            // onFocusChange in place and onImeAction moved down by shr 3.
            val shifted15 = dirty shr 15
            TextInputs.textInput(
                value, onValueChange, currentModifier, currentEnabled, false, currentLabel, currentPlaceholder,
                currentLeadingIcon, trailingIcon, null, currentKeyboardOptions, true, 0, currentErrorText,
                currentSupportingText, null, 0, null, null, null, currentOnFocusChange, currentOnImeAction, composer,
                (dirty and 0xe) or 0x6000000 or (dirty and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000),
                (shifted1 and 0xe) or 0x30 or (shifted15 and 0x1c00) or (shifted15 and 0xe000),
                (dirty1 and 0xe) or (shifted1 and 0x70), 1020432
            )
        }
        // composer.v() may return null, and then nothing is stored. Otherwise its d field gets an
        // object holding the resolved arguments together with the caller's original changed,
        // changed1 and defaults words.
        val scope = composer.v()
        if (scope != null) {
            scope.d = ClearableTextFieldRecompose(
                value, onValueChange, onClear, currentModifier, currentEnabled, currentLabel, currentPlaceholder,
                currentLeadingIcon, currentErrorText, currentSupportingText, currentOnFocusChange,
                currentKeyboardOptions, currentOnImeAction, changed, changed1, defaults
            )
        }
    }

    /**
     * Passes a BadgeContent lambda driven by showBadge and a BadgedButtonContent lambda built from
     * onClick, modifier, enabled and colors to L.G_2.a. Five parameter groups are tracked.
     */
    fun badgedButton(
        onClick: Tc.a_2,
        modifier: e0.l_2?,
        showBadge: Boolean,
        enabled: Boolean,
        colors: L.S_2?,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(-351412119)
        // Starts as true so that a defaulted enabled resolves to true. It is overwritten with the
        // passed enabled whenever that argument was supplied or the bit-0 path below is taken.
        var enabledValue = true
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.i(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        val showBadgeDefault = defaults and 4
        if (showBadgeDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(showBadge)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.h(enabled)) 2048 else 1024)
        }
        var currentColors = colors
        // colors is handled only when the caller's group is zero. With defaults bit 0x10 set, the
        // group becomes 2 (8192) without asking the composer, unlike the 6 used for the other
        // defaulted parameters. Otherwise composer.g picks 4 or 2.
        if ((0xe000 and changed) == 0) {
            val colorsFlag: Int
            if ((defaults and 0x10) == 0) {
                colorsFlag = if (composer.g(colors)) 16384 else 8192
            } else {
                colorsFlag = 8192
            }
            dirty = dirty or colorsFlag
        }
        var currentShowBadge = showBadge
        var currentEnabled = enabled
        // Five-group form of the skip test. It passes when every group reads 2 or 6, bit 0 is
        // clear and composer.B() returns true.
        if ((dirty and 0xb6db) == 9362 && composer.B()) {
            composer.P()
        } else {
            composer.R()
            // When bit 0 of changed is set and composer.A() returns false, every argument is kept
            // as passed, defaulted or not, and only enabledValue is copied. Otherwise the defaults
            // below are applied.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.P()
                enabledValue = enabled
            } else {
                if (modifierDefault != 0) {
                    currentModifier = e0.i_2.b
                }
                if (showBadgeDefault != 0) {
                    currentShowBadge = false
                }
                if (enabledDefault == 0) {
                    enabledValue = enabled
                }
                // The default colors come from L.T_2.a applied to i() and f() of the L.b0_2 read
                // from local L.d0_2.a, so they follow whatever that local holds at this point of
                // the tree.
                if ((defaults and 0x10) != 0) {
                    val colorSchemeLocal = L.d0_2.a
                    currentColors = L.T_2.a(
                        (composer.m(colorSchemeLocal) as L.b0_2).i(),
                        (composer.m(colorSchemeLocal) as L.b0_2).f(), composer, 0, 12
                    )
                }
            }
            composer.u()
            // L.G_2.a receives the badge lambda first, null second and the button lambda third.
            // 390 is 6 in group 0 plus 6 in group 2 (0x180), which are the two lambda positions.
            L.G_2.a(
                composableLambda(composer, 1197470449, true, BadgeContent(12, currentShowBadge)), null,
                composableLambda(composer, -2116542033, true, BadgedButtonContent(onClick, currentModifier, enabledValue, currentColors)),
                composer, 390, 2
            )
            // A skipped pass leaves currentEnabled as the passed enabled. Only a rendered pass
            // copies the resolved value for the scope object.
            currentEnabled = enabledValue
        }
        val scope = composer.v()
        if (scope != null) {
            scope.d = BadgedButtonRecompose(onClick, currentModifier, currentShowBadge, currentEnabled, currentColors, changed, defaults)
        }
    }

    /**
     * Renders SheetContent inside L.s0_2.l. SheetContent gets the screen state, both actions, a
     * state from rememberStateHolder and a height cap taken from the current Configuration.
     * Missing actions fall back to SheetDefaults entries.
     */
    fun sheetScreen(
        screenState: SheetScreenState,
        onPrimaryAction: Tc.a_2?,
        onSecondaryAction: Tc.a_2?,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(-2136258860)
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(screenState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val primaryDefault = defaults and 2
        var currentPrimary = onPrimaryAction
        if (primaryDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(onPrimaryAction)) 32 else 16)
        }
        val secondaryDefault = defaults and 4
        var currentSecondary = onSecondaryAction
        if (secondaryDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onSecondaryAction)) 256 else 128)
        }
        // Three-group form of the skip test, over screenState, onPrimaryAction and
        // onSecondaryAction, with mask 0x2db and target 146.
        if ((dirty and 0x2db) == 146 && composer.B()) {
            composer.P()
        } else {
            if (primaryDefault != 0) {
                currentPrimary = SheetDefaults.primaryAction
            }
            if (secondaryDefault != 0) {
                currentSecondary = SheetDefaults.secondaryAction
            }
            // 40 % of the screen height.
            val maxHeight = (composer.m(A0.j0_2.a) as Configuration).screenHeightDp.toFloat() * 4 / 10
            val scrollState = rememberStateHolder(composer)
            // Example for the cap above: screenHeightDp 700 gives 700 × 4 / 10 = 280.0. The
            // content lambda is the seventh argument, and 1572864 (6 shifted into group 6,
            // 0x180000) reports it with a fixed 6. The background is a() of the L.b0_2 local.
            L.s0_2.l(
                null, null, (composer.m(L.d0_2.a) as L.b0_2).a(), 0L, null, 0.0f,
                composableLambda(composer, 1112096016, true, SheetContent(screenState, currentPrimary, scrollState, currentSecondary, maxHeight)),
                composer, 1572864, 59
            )
        }
        val scope = composer.v()
        if (scope != null) {
            // D.A_2 receives the resolved actions, the caller's changed and defaults words and the
            // constant 18.
            scope.d = D.A_2(screenState, currentPrimary, currentSecondary, changed, defaults, 18)
        }
    }

    /**
     * Builds a layout node from B.z_2.a that holds a top bar from CommonComponents.topBar and then
     * a surface with ListScreenBody. Unlike the other functions here, it computes no per-parameter
     * bits and has no skip test, so the whole body runs on every call.
     */
    fun listScreen(
        screenState: ListScreenState,
        listState: C.F_2?,
        onItemClick: Tc.a_2?,
        onBack: Tc.a_2?,
        onEvent: Tc.k?,
        refreshing: Boolean,
        onRetry: Tc.a_2?,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(702128178)
        val dirty: Int
        val currentListState: C.F_2?
        if ((defaults and 2) != 0) {
            currentListState = C.I_2.a(composer)
            dirty = changed and 0x70.inv()
        } else {
            currentListState = listState
            dirty = changed
        }
        // Defaulted callbacks come from ListScreenDefaults and ListScreenEventDefaults, and a
        // defaulted refreshing becomes false.
        val currentOnItemClick = if ((defaults and 4) != 0) ListScreenDefaults.itemClick else onItemClick
        val currentOnBack = if ((defaults and 8) != 0) ListScreenDefaults.back else onBack
        val currentOnEvent = if ((defaults and 0x10) != 0) ListScreenEventDefaults.onEvent else onEvent
        var currentRefreshing = refreshing
        if ((defaults and 0x20) != 0) {
            currentRefreshing = false
        }
        val currentOnRetry = if ((defaults and 0x40) != 0) ListScreenDefaults.retry else onRetry
        // Read on every call and passed to ListScreenBody as sharedState.
        val sharedState = S.r_2.x(SharedStates.current, composer)
        val fillModifier = z5.b_2.S(e0.i_2.b)
        // The U calls here, the X call and the key 2058660585 passed to pc.f_2.p are paired with
        // the four composer.t calls after the body. The two sides must stay equal in count when
        // this block is edited.
        composer.U(-483455358)
        val measurePolicy = B.z_2.a(B.k.c, e0.a_2.J, composer)
        composer.U(-1323940314)
        val compositeKeyHash = composer.P_2
        val localMap = composer.p()
        val constructor = z0.i_2.b
        val skippableUpdate = x0.W_2.i(fillModifier)
        // When composer.a_4 is not an S.c_2, this path calls S.r_2.I() and then always throws
        // NullPointerException, so nothing below runs.
        if (composer.a_4 !is S.c_2) {
            S.r_2.I()
            throw NullPointerException()
        }
        composer.X()
        // composer.O selects between o(constructor) and j0(). In both cases the S.r_2.U calls then
        // store the measure policy and the local map. The key hash is written when O is true or
        // when K() differs from composer.P_2.
        if (composer.O) {
            composer.o(constructor)
        } else {
            composer.j0()
        }
        S.r_2.U(composer, z0.i_2.e, measurePolicy)
        S.r_2.U(composer, z0.i_2.d, localMap)
        val setCompositeKeyHash = z0.i_2.f
        if (composer.O || composer.K() != compositeKeyHash) {
            pc.f_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        pc.f_2.p(0, skippableUpdate, S.u0_2(composer), composer, 2058660585)
        // The title is a string resource looked up by id through a_2.E. (dirty shr 3) and 0x380
        // moves onBack's group (0x1c00) into group 2, where topBar takes currentOnBack as its
        // third argument.
        CommonComponents.topBar(
            null, android.support.v4.media.session.a_2.E(2131952464, composer), currentOnBack, 0L, false, composer,
            (dirty shr 3) and 0x380, 25
        )
        L.s0_2.l(
            null, null, (composer.m(L.d0_2.a) as L.b0_2).a(), 0L, null, 0.0f,
            composableLambda(
                composer, 211016804, true,
                ListScreenBody(screenState, currentOnRetry, currentOnItemClick, currentRefreshing, currentListState, sharedState, currentOnEvent)
            ),
            composer, 1572864, 59
        )
        // These closes run in the order false, true, false, false and must stay in step with the
        // openings above.
        composer.t(false)
        composer.t(true)
        composer.t(false)
        composer.t(false)
        val scope = composer.v()
        if (scope != null) {
            // Receives the list state created above when listState was defaulted, together with
            // the caller's original defaults word.
            scope.d = ListScreenRecompose(
                screenState, currentListState, currentOnItemClick, currentOnBack, currentOnEvent, currentRefreshing,
                currentOnRetry, changed, defaults
            )
        }
    }

    /**
     * Draws a full-width surface bordered with StrokeSizes.thin in the outline color from
     * ColorsKt.appColors, and fills it with NewsItemContent for news, themeFlavour, the loading
     * flag and maxLines. The click wrapper is enabled only while isLoading is false.
     */
    fun newsCard(
        news: News,
        themeFlavour: ThemeFlavour,
        modifier: e0.l_2?,
        onClick: Tc.a_2?,
        maxLines: Int,
        isLoading: Boolean,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(153496057)
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(news)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(themeFlavour)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 256 else 128)
        }
        val onClickDefault = defaults and 8
        var currentOnClick = onClick
        if (onClickDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 2048 else 1024)
        }
        val maxLinesDefault = defaults and 0x10
        var currentMaxLines = maxLines
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            // maxLines, an Int, goes through composer.e, and isLoading, a Boolean, through
            // composer.h.
            dirty = dirty or (if (composer.e(maxLines)) 16384 else 8192)
        }
        val loadingDefault = defaults and 0x20
        var currentLoading = isLoading
        if (loadingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composer.h(isLoading)) 131072 else 65536)
        }
        // Six-group form of the skip test over news, themeFlavour, modifier, onClick, maxLines and
        // isLoading.
        if ((0x5b6db and dirty) == 74898 && composer.B()) {
            composer.P()
        } else {
            if (modifierDefault != 0) {
                currentModifier = e0.i_2.b
            }
            if (onClickDefault != 0) {
                currentOnClick = NoOpActionLambda.INSTANCE
            }
            // Defaults are modifier e0.i_2.b, onClick a NoOpActionLambda, maxLines 5 and isLoading
            // false.
            if (maxLinesDefault != 0) {
                currentMaxLines = 5
            }
            if (loadingDefault != 0) {
                currentLoading = false
            }
            val fullWidth = androidx.compose.foundation.layout.d_2.c(currentModifier, 1.0f)
            val clickEnabled = !currentLoading
            composer.U(-1902607336)
            // True only when onClick's group is exactly 2048, which is 4 under mask 0x1c00. A
            // group of 2 or 6 keeps the stored wrapper.
            val onClickChanged = (dirty and 0x1c00) == 2048
            var remembered = composer.K()
            // A new ClickActionLambda is built around currentOnClick and stored with g0 when
            // onClick was reported as 4 or when the K() slot still holds S.k.a, as on the first
            // pass. Every other pass reuses the stored one.
            if (onClickChanged || remembered == S.k.a) {
                remembered = ClickActionLambda(currentOnClick, 14)
                composer.g0(remembered)
            }
            val clickAction = remembered as Tc.a_2
            composer.t(false)
            // The first argument is the full-width modifier wrapped by
            // androidx.compose.foundation.a_2.e with !isLoading and the remembered click action.
            // Two values from L.j1_2, the outline border and the content lambda follow, and
            // 1572864 marks that lambda with 6 in group 6.
            L.s0_2.l(
                androidx.compose.foundation.a_2.e(fullWidth, clickEnabled, clickAction, 6), L.j1_2.c(composer).a,
                L.j1_2.b(composer).j(), 0L,
                CommonComponents.outlineBorder(StrokeSizes.thin, ColorsKt.appColors(composer).outline()), 0.0f,
                composableLambda(composer, -647071947, true, NewsItemContent(news, themeFlavour, currentLoading, currentMaxLines, 4)),
                composer, 1572864, 40
            )
        }
        val scope = composer.v()
        if (scope != null) {
            scope.d = NewsCardRecompose(news, themeFlavour, currentModifier, currentOnClick, currentMaxLines, currentLoading, changed, defaults)
        }
    }

    /**
     * Hands SectionCarousel the label, the providers or placeholders, and a
     * ProviderListItemContent lambda built from favoriteIds, userType, the favorites flag and
     * onEvent. There is no skip test, so the carousel is called on every pass.
     */
    fun providerSection(
        label: String,
        providers: List<*>?,
        favoriteIds: Set<*>,
        onEvent: Tc.k,
        onShowAll: Tc.a_2?,
        userType: LoggedUserType,
        favoritesEnabled: Boolean,
        header: Tc.n_2?,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(893751869)
        val currentOnShowAll = if ((defaults and 0x10) != 0) EmptyAction.INSTANCE else onShowAll
        var currentFavoritesEnabled = favoritesEnabled
        if ((defaults and 0x40) != 0) {
            currentFavoritesEnabled = false
        }
        val currentHeader = if ((defaults and 0x80) != 0) null else header
        // Only null switches to placeholders. An empty providers list is passed through as is and
        // stays empty.
        val items: Any?
        if (providers == null) {
            // Two placeholder items while the providers are not loaded.
            val models = arrayOfNulls<ProviderModel>(2)
            models[0] = ProviderPlaceholders.placeholder
            // Copies the reference, so both slots hold the same placeholder object before
            // Hc.q_2.e0 receives the array.
            models[1] = models[0]
            items = Hc.q_2.e0(models)
        } else {
            items = providers
        }
        // The flags word forwards label (0xe), onShowAll (changed 0xe000 shifted by 6 into 0x380,
        // the carousel's third argument), favoritesEnabled (0x380000) and header (0x1c00000). It
        // marks the item lambda, the ninth argument, with 6 (0x6000000).
        SectionCarousel.carousel(
            label, items, currentOnShowAll, 0.0, 0.0f, 0.0f, currentFavoritesEnabled, currentHeader,
            composableLambda(composer, 944441223, true, ProviderListItemContent(favoriteIds, userType, currentFavoritesEnabled, onEvent)),
            composer,
            (changed and 0xe) or 0x6000040 or ((changed shr 6) and 0x380) or (changed and 0x380000) or (changed and 0x1c00000),
            56
        )
        val scope = composer.v()
        if (scope != null) {
            // Receives providers as passed, including null, not the placeholder list built above.
            scope.d = ProviderSectionRecompose(
                label, providers, favoriteIds, onEvent, currentOnShowAll, userType, currentFavoritesEnabled,
                currentHeader, changed, defaults
            )
        }
    }

    /**
     * Stacks five surfaces in one layout node: a header surface, a divider, a separator surface
     * cut with SeparatorShape, a second divider and a content surface. The header, separator and
     * content surfaces each get t2.i_2.g with width 1f and the resolved border color.
     */
    fun sectionedCard(
        modifier: e0.l_2?,
        header: Tc.o_2,
        content: Tc.o_2,
        backgroundColor: Long,
        separatorHeight: Float,
        borderColor: Long,
        shape: H.f_2?,
        headerPadding: B.e0_2?,
        contentPadding: B.e0_2?,
        separatorPadding: B.e0_2?,
        parentComposer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer as S.q_2
        composer.V(-1969618178)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(header)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(content)) 256 else 128)
        }
        // backgroundColor, borderColor, shape, contentPadding and separatorPadding get their
        // defaults only later. So when the caller's group is zero and the defaults bit is set, the
        // group becomes 2 without asking the composer. The Long values go through composer.f and
        // the Float through composer.d.
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && composer.f(backgroundColor)) 2048 else 1024)
        }
        val separatorHeightDefault = defaults and 0x10
        if (separatorHeightDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.d(separatorHeight)) 16384 else 8192)
        }
        if ((0x70000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 && composer.f(borderColor)) 131072 else 65536)
        }
        var currentShape = shape
        if ((0x380000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer.g(shape)) 1048576 else 524288)
        }
        val headerPaddingDefault = defaults and 0x80
        if (headerPaddingDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composer.g(headerPadding)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composer.g(contentPadding)) 67108864 else 33554432)
        }
        if ((changed and 0x70000000) == 0) {
            dirty = dirty or (if ((defaults and 0x200) == 0 && composer.g(separatorPadding)) 536870912 else 268435456)
        }
        val currentModifier: e0.l_2?
        val currentHeaderPadding: B.e0_2?
        val currentContentPadding: B.e0_2?
        val currentSeparatorPadding: B.e0_2?
        var currentBackground = backgroundColor
        var currentSeparatorHeight = separatorHeight
        var currentBorder = borderColor
        // Ten-group skip test, with the same mask and target as clearableTextField. On a skip, the
        // passed values are kept for the scope object.
        if ((dirty and 0x5b6db6db) == 306783378 && composer.B()) {
            composer.P()
            currentModifier = modifier
            currentHeaderPadding = headerPadding
            currentContentPadding = contentPadding
            currentSeparatorPadding = separatorPadding
        } else {
            composer.R()
            val baseModifier = e0.i_2.b
            // Bit 0 of changed with composer.A() false keeps every argument as passed. The groups
            // of the five parameters whose defaults are computed later are still cleared to zero,
            // matching what the default path below does.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.P()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0xe000000.inv()
                }
                currentModifier = modifier
                currentContentPadding = contentPadding
                if ((defaults and 0x200) != 0) {
                    dirty = dirty and 0x70000000.inv()
                }
                currentHeaderPadding = headerPadding
                currentSeparatorPadding = separatorPadding
            } else {
                // Order matters here: currentBackground is resolved before the border because a
                // defaulted borderColor copies it. Example: with only bit 0x20 set, the border
                // takes the caller's backgroundColor, and with 0x28 both take
                // appColors().background().
                currentModifier = if (modifierDefault != 0) baseModifier else modifier
                if ((defaults and 8) != 0) {
                    currentBackground = ColorsKt.appColors(composer).background()
                    dirty = dirty and 0x1c00.inv()
                }
                if (separatorHeightDefault != 0) {
                    // A defaulted separatorHeight is 64f, which sets the height of the separator
                    // surface through d_2.d further down.
                    currentSeparatorHeight = 64f
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                    currentBorder = currentBackground
                }
                if ((defaults and 0x40) != 0) {
                    // The default shape is field a of the L.S1_2 read from local L.T1_2.a.
                    currentShape = (composer.m(L.T1_2.a) as L.S1_2).a
                    dirty = dirty and 0x380000.inv()
                }
                if (headerPaddingDefault != 0) {
                    val zero = 0f
                    currentHeaderPadding = B.f0_2(zero, zero, zero, zero)
                } else {
                    currentHeaderPadding = headerPadding
                }
                if ((defaults and 0x100) != 0) {
                    val spacing = Dimens.spacingMedium
                    // The default content padding is built by a_2.b from Dimens.spacingMedium
                    // given three times and the flag 2, and the default separator padding below by
                    // a_2.a(spacingMedium, 0f, 2).
                    currentContentPadding = androidx.compose.foundation.layout.a_2.b(spacing, spacing, spacing, 2)
                    dirty = dirty and 0xe000000.inv()
                } else {
                    currentContentPadding = contentPadding
                }
                if ((defaults and 0x200) != 0) {
                    val padding = androidx.compose.foundation.layout.a_2.a(Dimens.spacingMedium, 0.0f, 2)
                    dirty = dirty and 0x70000000.inv()
                    currentSeparatorPadding = padding
                } else {
                    currentSeparatorPadding = separatorPadding
                }
            }
            // composer.u() follows the earlier R() call on every non-skipped path, before any
            // child is emitted.
            composer.u()
            // Repeats listScreen's layout sequence, with currentModifier as the node modifier and
            // the arrangement from B.k.g(-2f). Here skippableUpdate is invoked directly, and
            // 2058660585 goes to its own U call.
            val arrangement = B.k.g(-2f)
            composer.U(-483455358)
            val measurePolicy = B.z_2.a(arrangement, e0.a_2.J, composer)
            composer.U(-1323940314)
            val compositeKeyHash = composer.P_2
            val localMap = composer.p()
            val constructor = z0.i_2.b
            val skippableUpdate = x0.W_2.i(currentModifier)
            if (composer.a_4 !is S.c_2) {
                S.r_2.I()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.j0()
            }
            S.r_2.U(composer, z0.i_2.e, measurePolicy)
            S.r_2.U(composer, z0.i_2.d, localMap)
            val setCompositeKeyHash = z0.i_2.f
            if (composer.O || composer.K() != compositeKeyHash) {
                pc.f_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.invoke(S.u0_2(composer), composer, 0)
            composer.U(2058660585)
            // headerShape and contentShape both start from currentShape. H.f_2.a puts H.e_2()
            // values into the last two of its four middle slots for the header and into the first
            // two for the content, with 3 and 12 as the last arguments.
            val bottomCorners = H.e_2()
            val headerShape = H.f_2.a(currentShape, null, null, H.e_2(), bottomCorners, 3)
            val fullWidth = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
            val borderWidth = 1f
            val headerModifier = t2.i_2.g(fullWidth, borderWidth, currentBorder, headerShape)
            val headerContent = composableLambda(composer, 218388144, true, L.U_2(currentHeaderPadding, header, 3))
            // colorFlags moves background's group (0x1c00) into group 2 (0x380), the slot of
            // currentBackground in L.s0_2.l. surfaceFlags adds 6 for the lambda in group 6
            // (0x180000), and dividerFlags also adds 6 for the modifier in group 0.
            val colorFlags = (dirty shr 3) and 0x380
            val surfaceFlags = 0x180000 or colorFlags
            L.s0_2.l(headerModifier, headerShape, currentBackground, 0L, null, 0.0f, headerContent, composer, surfaceFlags, 56)
            val dividerHeight = 2f
            // Both dividers use the same chain: height 2f, full width, s0.c_2.T with 200f, then
            // a_2.m with 1f. They draw the fixed SectionedCardDividers lambdas, not caller
            // content.
            val topDividerModifier = androidx.compose.foundation.layout.a_2.m(
                s0.c_2.T(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.d(baseModifier, dividerHeight), 1.0f
                    ), 200.0f
                ), borderWidth, 0.0f, 2
            )
            val topDivider = SectionedCardDividers.topDivider
            val dividerFlags = 0x180006 or colorFlags
            L.s0_2.l(topDividerModifier, null, currentBackground, 0L, null, 0.0f, topDivider, composer, dividerFlags, 58)
            // The separator spans full width, passes through s0.c_2.T with 100f and takes its
            // height from currentSeparatorHeight.
            val separatorModifier = androidx.compose.foundation.layout.d_2.d(
                s0.c_2.T(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), 100.0f), currentSeparatorHeight
            )
            // SeparatorShape.INSTANCE is wrapped by H.c_2 twice, each time inside its own
            // U(1247405569) and t(false) pair. The first result serves the border modifier and the
            // second the surface shape.
            composer.U(1247405569)
            val separatorShapeBuilder = SeparatorShape.INSTANCE
            val separatorBorderShape = H.c_2(separatorShapeBuilder)
            composer.t(false)
            val separatorBorderModifier = t2.i_2.g(separatorModifier, borderWidth, currentBorder, separatorBorderShape)
            composer.U(1247405569)
            val separatorShape = H.c_2(separatorShapeBuilder)
            composer.t(false)
            // The separator surface shows A0.a_2(19, currentSeparatorPadding). The header and
            // content surfaces instead wrap the caller's header and content lambdas with their
            // paddings through L.U_2.
            L.s0_2.l(
                separatorBorderModifier, separatorShape, currentBackground, 0L, null, 0.0f,
                composableLambda(composer, 542836008, true, A0.a_2(19, currentSeparatorPadding)), composer, surfaceFlags, 56
            )
            L.s0_2.l(
                androidx.compose.foundation.layout.a_2.m(
                    s0.c_2.T(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.d_2.d(baseModifier, dividerHeight), 1.0f
                        ), 200.0f
                    ), borderWidth, 0.0f, 2
                ), null, currentBackground, 0L, null, 0.0f, SectionedCardDividers.bottomDivider, composer, dividerFlags, 58
            )
            val contentShape = H.f_2.a(currentShape, H.e_2(), H.e_2(), null, null, 12)
            L.s0_2.l(
                t2.i_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), borderWidth, currentBorder, contentShape),
                contentShape, currentBackground, 0L, null, 0.0f,
                composableLambda(composer, 1635621290, true, L.U_2(currentContentPadding, content, 4)), composer, surfaceFlags, 56
            )
            // Paired with U(2058660585) above, and e2.a_2.x then ends the layout sequence with the
            // flags true, false and false.
            composer.t(false)
            e2.a_2.x(composer, true, false, false)
        }
        val scope = composer.v()
        if (scope != null) {
            // Holds the resolved values, so currentBorder may equal currentBackground here when
            // borderColor was defaulted.
            scope.d = SectionedCardRecompose(
                currentModifier, header, content, currentBackground, currentSeparatorHeight, currentBorder,
                currentShape, currentHeaderPadding, currentContentPadding, currentSeparatorPadding, changed, defaults
            )
        }
    }

    /**
     * Chains onto self, through j4.e_2.t, one x.y0_2 element built from true, false, the state and
     * true.
     */
    fun applyFillModifier(self: e0.l_2, state: x.A0_2): e0.l_2 {
        return j4.e_2.t(self, x.y0_2(true, false, state, true, null))
    }

    fun applyScrollModifier(self: e0.l_2, state: x.A0_2, reverseScrolling: Boolean, flags: Int): e0.l_2 {
        // Bit 2 of flags forces true and ignores reverseScrolling, while with flags 0 the passed
        // value is used. The element differs from applyFillModifier's only in its first and fourth
        // arguments.
        val rev = if ((flags and 2) != 0) true else reverseScrolling
        return j4.e_2.t(self, x.y0_2(false, false, state, rev, null))
    }

    /**
     * scopeOwner must be an ld.C_2, or the cast throws ClassCastException. The method then calls
     * holder.g.b() and name.b() and discards both results.
     */
    fun logScopedName(receiver: qd.a_2, owner: qd.b_2, scopeOwner: id.C_2, name: Hd.f_2) {
        val box = scopeOwner
        val holder = box as ld.C_2
        holder.g.b()
        name.b()
    }

    /**
     * Produces the x.A0_2 that sheetScreen hands to SheetContent. It passes an empty key array,
     * the saver x.A0_2.i and a cached initializer to u4.d_2.f0. Its two U calls are closed by the
     * two t(false) calls, so a caller must reach it unconditionally at a fixed place.
     */
    fun rememberStateHolder(composer: androidx.compose.runtime.Composer): x.A0_2 {
        val cc = composer as S.q_2
        cc.U(-1464256199)
        val args = arrayOfNulls<Any?>(0)
        val saver = x.A0_2.i
        cc.U(-699453458)
        val changed = cc.e(0)
        var init = cc.K()
        // cc.e(0) is always given the constant 0. LazyValueLambda(0, 3) is created only when that
        // call returns true or when the K() slot still holds S.k.a, and g0 stores it for later
        // passes.
        if (changed || init == S.k.a) {
            init = LazyValueLambda(0, 3)
            cc.g0(init)
        }
        val initializer = init as Tc.a_2
        cc.t(false)
        val state = u4.d_2.f0(args, saver, initializer, cc, 4) as x.A0_2
        cc.t(false)
        return state
    }

    /**
     * Compares structure only. Null on either side, both sides included, gives false. Then the
     * array lengths must match, and at each index field a and the length of b must match, while
     * the elements of b are never compared. Example: arrays of sizes 2 and 3 give false without
     * looking at any node.
     */
    fun arePathDataEqual(d1: Array<m1.i_2>?, d2: Array<m1.i_2>?): Boolean {
        if (d1 == null || d2 == null) return false
        if (d1.size != d2.size) return false
        for (i in d1.indices) {
            val s1 = d1[i]
            val s2 = d2[i]
            if (s1.a != s2.a || s1.b.size != s2.b.size) return false
        }
        return true
    }

    /**
     * Returns a new array and never reuses the input. Example: [1, 2, 3] with newSize 2 gives [1,
     * 2], and with newSize 5 gives [1, 2, 3, 0, 0]. A negative newSize throws
     * IllegalArgumentException.
     */
    fun resizeFloatArray(array: FloatArray, newSize: Int): FloatArray {
        if (newSize < 0) throw IllegalArgumentException()
        val oldSize = array.size
        if (oldSize < 0) throw ArrayIndexOutOfBoundsException()
        val copyCount = Math.min(newSize, oldSize)
        val result = FloatArray(newSize)
        System.arraycopy(array, 0, result, 0, copyCount)
        return result
    }

    /**
     * Splits a path string into nodes, each holding one command letter and the numbers after it,
     * and returns them in input order. Scanning starts at index 1, so the first character always
     * opens the first command.
     */
    fun parsePathData(pathData: String): Array<m1.i_2> {
        val segments = ArrayList<m1.i_2>()
        var start = 0
        var last = 1
        while (last < pathData.length) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents.
            while (last < pathData.length) {
                val c = pathData[last]
                // The products are zero or negative exactly for 'A'..'Z' (65..90) and 'a'..'z'
                // (97..122). Example: 'L' (76) gives (76 − 90)(76 − 65) = −154, so scanning stops
                // there. '5' (53) gives positive products in both terms and is skipped.
                if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                    break
                }
                last++
            }
            // Characters up to the space code are trimmed, so text before the first letter forms a
            // command that is dropped. Example: " M1 2" first yields " ", which becomes empty and
            // is skipped, and then "M1 2".
            val command = pathData.substring(start, last).trim { it <= ' ' }
            if (command.isNotEmpty()) {
                val values: FloatArray
                if (command[0] != 'z' && command[0] != 'Z') {
                    values = try {
                        // The buffer has one slot per character, which bounds how many numbers a
                        // command can hold. resizeFloatArray then trims it to count.
                        val parsed = FloatArray(command.length)
                        var count = 0
                        var p = 1
                        // Each pass reads one number starting at p. A space or comma ends it. A
                        // '-' ends it unless it is the first character or follows e/E, and a
                        // second '.' ends it too; in these two cases hasMinus makes the next
                        // number start at that character. Example: "M1.5-2.3.4" yields 1.5, −2.3
                        // and 0.4, while "1e-5" stays one number.
                        while (p < command.length) {
                            var prev = 0
                            var hasDot = false
                            var endFound = false
                            var hasMinus = false
                            var end = p
                            while (end < command.length) {
                                val ch = command[end]
                                if (ch == ' ' || ch == ',') {
                                    prev = 0
                                    endFound = true
                                } else if (ch == 'E' || ch == 'e') {
                                    prev = 1
                                } else if (ch == '-') {
                                    if (end != p && prev == 0) {
                                        endFound = true
                                        hasMinus = true
                                    }
                                    prev = 0
                                } else if (ch == '.') {
                                    if (!hasDot) {
                                        hasDot = true
                                    } else {
                                        endFound = true
                                        hasMinus = true
                                    }
                                    prev = 0
                                } else {
                                    prev = 0
                                }
                                if (endFound) {
                                    break
                                }
                                end++
                            }
                            // Separators in a row, as in "1, 2", give an empty span, which is
                            // skipped instead of parsed.
                            if (p < end) {
                                val num = command.substring(p, end)
                                parsed[count++] = num.toFloat()
                            }
                            p = if (hasMinus) end else end + 1
                        }
                        resizeFloatArray(parsed, count)
                    } catch (e: NumberFormatException) {
                        // The message names only the failing command. createPath adds no wrapper
                        // of its own to this exception, because its parse call sits outside its
                        // try.
                        throw RuntimeException("error in parsing \"$command\"", e)
                    }
                } else {
                    // z and Z take no numbers, so any text after them up to the next letter is
                    // ignored.
                    values = FloatArray(0)
                }
                segments.add(m1.i_2(command[0], values))
            }
            start = last
            last++
        }
        // Handles a command letter at the very end. For "M0 0Z" the loop stops with start on 'Z'
        // and last at the length, so 'Z' is added here with no numbers. A one-character string
        // such as "Z" is handled only here, and an empty string yields no nodes.
        if (last - start == 1 && start < pathData.length) {
            segments.add(m1.i_2(pathData[start], FloatArray(0)))
        }
        return segments.toTypedArray()
    }

    /**
     * Parses first, then lets m1.i_2.b apply the nodes to a new Path. A RuntimeException from that
     * step is rethrown with the whole path string in its message.
     */
    fun createPath(pathData: String): Path {
        val path = Path()
        val segments = parsePathData(pathData)
        try {
            m1.i_2.b(segments, path)
            return path
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
    }

    /**
     * Builds a new array of the same length and fills each slot with the one-argument m1.i_2
     * constructor applied to the node at that index. Every slot is assigned, so no null is
     * returned despite the declared element type.
     */
    fun deepCopyPathData(nodes: Array<m1.i_2>): Array<m1.i_2?> {
        val copies = arrayOfNulls<m1.i_2>(nodes.size)
        for (i in nodes.indices) {
            copies[i] = m1.i_2(nodes[i])
        }
        return copies
    }

    // Tracks unhandled key events on API levels below 28.
    fun dispatchKeyEventForView(view: View, event: KeyEvent): Boolean {
        // On API 28 and above it returns false at once and touches no tag.
        if (Build.VERSION.SDK_INT >= 28) return false
        // Per-view state lives in a w1.V_2 stored under the tag
        // R.id.pooling_container_listener_holder_tag. It is created with all three fields null on
        // first use.
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as w1.V_2?
        if (holder == null) {
            holder = w1.V_2().apply {
                a = null
                b = null
                c_4 = null
            }
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        // The identity check against the last event seen through this view makes a second dispatch
        // of the same KeyEvent object return false. Only a weak reference is kept, so the event
        // itself is not retained.
        val last = holder!!.c_4
        if (last != null && last.get() === event) {
            return false
        }
        holder.c_4 = WeakReference(event)
        if (holder.b == null) {
            holder.b = SparseArray<WeakReference<View>>()
        }
        val pooling = holder.b!!
        var viewRef: WeakReference<View>? = null
        // On ACTION_UP the entry for the key code is taken out of the SparseArray, so a later
        // event for that code finds nothing. Other actions only read the entry and leave it in
        // place.
        if (event.action == KeyEvent.ACTION_UP) {
            val idx = pooling.indexOfKey(event.keyCode)
            if (idx >= 0) {
                viewRef = pooling.valueAt(idx) as WeakReference<View>?
                pooling.removeAt(idx)
            }
        }
        if (viewRef == null) {
            viewRef = pooling.get(event.keyCode) as WeakReference<View>?
        }
        // Returns true when the referenced view has been collected, is detached, or has no
        // non-empty list under tag_pooling_container_listeners.
        if (viewRef != null) {
            val lastView = viewRef.get()
            if (lastView != null && lastView.isAttachedToWindow) {
                val list = lastView.getTag(R.id.tag_pooling_container_listeners) as ArrayList<*>?
                if (list != null) {
                    val lastIndex = list.size - 1
                    if (lastIndex >= 0) {
                        c.b_2.u(list[lastIndex])
                        throw NullPointerException()
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Routes a key event through the window callback by hand below API 28. Activity and Dialog
     * callbacks get their own chains, and any other callback tries the view first and then the
     * delegate. A null delegate always gives false, even on API 28 and above.
     */
    fun dispatchKeyEventCompat(delegate: w1.l_2?, view: View?, callback: Window.Callback, event: KeyEvent): Boolean {
        var result = false
        if (delegate == null) return false
        if (Build.VERSION.SDK_INT >= 28) {
            return delegate.superDispatchKeyEvent(event)
        }
        // For an Activity the order is: onUserInteraction, then the action bar's onMenuKeyEvent
        // for the menu key, then the window, then w1.W_2.b on the decor view, and finally
        // KeyEvent.dispatch with the activity as receiver.
        if (callback is Activity) {
            val activity = callback as Activity
            activity.onUserInteraction()
            val window = activity.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar = activity.actionBar
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The lookup runs once. menuKeyMethodResolved is set even when the method is
                    // missing, so later menu keys skip reflection and go straight to the window.
                    if (!menuKeyMethodResolved) {
                        try {
                            onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) { }
                        menuKeyMethodResolved = true
                    }
                    val method = onMenuKeyEventMethod
                    if (method != null) {
                        try {
                            val handled = method.invoke(actionBar, event)
                            // A null or false result, or an access or invocation failure, lets the
                            // event continue to the window.
                            if (handled != null && handled as Boolean) return true
                        } catch (e: IllegalAccessException) { }
                        catch (e: InvocationTargetException) { }
                    }
                }
            }
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!w1.W_2.b(decorView, event)) {
                    // Only this last step can return false for an Activity. A handled window or
                    // decor-view step returns true below.
                    return event.dispatch(activity, decorView?.keyDispatcherState, activity)
                }
            }
            return true
        }
        if (callback is Dialog) {
            val dialog = callback as Dialog
            var listener: DialogInterface.OnKeyListener? = null
            // mOnKeyListener is looked up once on the Dialog class. A missing field leaves
            // onKeyListenerField null, and the listener step is skipped on every later call.
            if (!onKeyListenerResolved) {
                try {
                    onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    onKeyListenerField!!.isAccessible = true
                } catch (e: NoSuchFieldException) { }
                onKeyListenerResolved = true
            }
            val field = onKeyListenerField
            if (field != null) {
                try {
                    listener = field.get(dialog) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) { }
            }
            // A listener returning true ends dispatch with true. Otherwise the dialog must have a
            // window, because dialog.window!! throws on null, and the chain mirrors the Activity
            // one without the menu-key step.
            if (listener == null || !listener.onKey(dialog, event.keyCode, event)) {
                val window = dialog.window!!
                if (window.superDispatchKeyEvent(event)) return true
                val decorView = window.decorView
                if (w1.W_2.b(decorView, event)) return true
                return event.dispatch(dialog, decorView?.keyDispatcherState, dialog)
            }
            return true
        }
        // For any other callback, the view (if non-null) is tried through w1.W_2.b first. result
        // stays false, so the delegate's answer decides.
        if (view != null && w1.W_2.b(view, event)) return true
        return delegate.superDispatchKeyEvent(event) || result
    }

    /**
     * Cached handle to Location.mFieldsMask, filled and made accessible by
     * getLocationFieldsMaskField.
     */
    @JvmField
    var locationFieldsMaskField: Field? = null

    /**
     * Cached value of Location's static HAS_SPEED_ACCURACY_MASK, null until getSpeedAccuracyMask
     * first succeeds.
     */
    @JvmField
    var speedAccuracyMask: Int? = null

    /**
     * Cached value of HAS_BEARING_ACCURACY_MASK, null until getBearingAccuracyMask first succeeds.
     */
    @JvmField
    var bearingAccuracyMask: Int? = null

    /**
     * Cached value of HAS_VERTICAL_ACCURACY_MASK, null until getVerticalAccuracyMask first
     * succeeds.
     */
    @JvmField
    var verticalAccuracyMask: Int? = null

    /**
     * Looks the field up on the first call and caches it, then returns the cached handle. A
     * missing field throws NoSuchFieldException before anything is cached, so the next call tries
     * again.
     */
    fun getLocationFieldsMaskField(): Field {
        if (locationFieldsMaskField == null) {
            val field = Location::class.java.getDeclaredField("mFieldsMask")
            locationFieldsMaskField = field
            field.isAccessible = true
        }
        return locationFieldsMaskField!!
    }

    /**
     * Reads the static constant with getInt(null) on the first call and caches the boxed Int. A
     * failure throws and leaves the cache null, so each later call retries the lookup.
     */
    fun getSpeedAccuracyMask(): Int {
        var v = speedAccuracyMask
        if (v == null) {
            val fields = Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
            fields.isAccessible = true
            val value = fields.getInt(null)
            speedAccuracyMask = value
            v = value
        }
        return v
    }

    /**
     * Same lazy pattern as getSpeedAccuracyMask, for HAS_BEARING_ACCURACY_MASK and the
     * bearingAccuracyMask cache.
     */
    fun getBearingAccuracyMask(): Int {
        var v = bearingAccuracyMask
        if (v == null) {
            val field = Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
            field.isAccessible = true
            val value = field.getInt(null)
            bearingAccuracyMask = value
            v = value
        }
        return v
    }

    /**
     * Same lazy pattern as getSpeedAccuracyMask, for HAS_VERTICAL_ACCURACY_MASK and the
     * verticalAccuracyMask cache.
     */
    fun getVerticalAccuracyMask(): Int {
        var v = verticalAccuracyMask
        if (v == null) {
            val field = Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
            field.isAccessible = true
            val value = field.getInt(null)
            verticalAccuracyMask = value
            v = value
        }
        return v
    }

    /**
     * Set after the first onMenuKeyEvent lookup, whether or not it found the method.
     */
    @JvmField
    var menuKeyMethodResolved = false

    /**
     * The resolved onMenuKeyEvent method, or null when the lookup failed or has not run yet.
     */
    @JvmField
    var onMenuKeyEventMethod: Method? = null

    /**
     * Set after the first mOnKeyListener lookup, whether or not it found the field.
     */
    @JvmField
    var onKeyListenerResolved = false

    /**
     * Accessible handle to Dialog.mOnKeyListener, or null when it was not found.
     */
    @JvmField
    var onKeyListenerField: Field? = null
}
