/*
 * Draws one of five composable layouts, picked by kind, from a shared content callback and an
 * optional label. Each invoke receives the composer and an integer. Every branch first tests that
 * integer for the skip case; otherwise it builds its layout through the composer cast to q_2.
 * Every box, column and row node is emitted with the same repeated sequence of calls. Where a
 * branch nests a second node, the helpers read for the first node are reused for the inner one.
 */
package app.ui2

import B.k
import B.l0_2
import B.s_2
import B.z_2
import H0.y_2
import L.Z0_2
import L.b0_2
import L.d0_2
import L.j1_2
import L.k0_2
import L.s0_2
import L.s3_2
import L.u3_2
import L.v3_2
import androidx.compose.runtime.Composer
import S.q_2
import S.r_2
import S.u0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.draw.alpha
import app.buttons.IconContents
import app.compose.ComposerOps
import app.labels.LabelContents
import app.text.BodyText
import app.theme.Dimens
import app.theme.InsetSizes
import app.theme.Spacing
import app.theme.currentColors
import app.toolbar.ToolbarContents
import app.ui.components2.UnitLambdaZero
import app.ui.helpers.UiHelpers
import app.ui5.IconButtons
import app.ui5.Images
import app.ui5.UiComponentsKt
import app.util.AppHelpers
import app.ui5.ComposeUi
import kotlin.jvm.internal.Lambda
import x0.W_2

/**
 * kind selects the branch in invoke, and content is passed to exactly one call in every branch.
 * label may be null in kinds 0 to 3, but any other kind, negative ones included, requires a
 * non-null label.
 */
class ErrorStateContent(
    private val kind: Int,
    private val content: Function0<Unit>,
    private val label: String?
) :
    Lambda<Unit>(2),
    Function2<Any, Any, Unit> {

    /**
     * Fixes kind 2, so callers of this constructor always get the row with two icon buttons.
     */
    constructor(content: Function0<Unit>, label: String?) : this(2, content, label)

    /**
     * p1 must be a Composer and p2 a Number; any other type throws ClassCastException before
     * anything is drawn.
     */
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        when(kind) {
            // Scrollable column: image, title, optional detail, hint and action button
            0 -> {
                // Drawing is skipped, with only P() called, when p2 and 0xb equals 2 and B()
                // returns true. For example, p2 = 6 gives 6 and 11 = 2, so B() decides; p2 = 3
                // gives 3 and always draws.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {

                    // modifier is the bare base for every spacer and for the button in this
                    // branch, while fill is used only to build boxContent.
                    val modifier = e0.i_2.b
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val impl = composer as q_2
                    impl.U(733328855)
                    // boxPolicy comes from s_2.c with e0.a_2.c and false, and is written into the
                    // node once it exists.
                    val boxPolicy = s_2.c(e0.a_2.c, false, impl)
                    impl.U(-1323940314)
                    // keyHash and locals are read before the node call; they are later written
                    // through r_2.U, and keyHash is compared with K().
                    val keyHash = impl.P_2
                    val locals = impl.p()
                    val nodeFactory = z0.i_2.b
                    val boxContent = W_2.i(fill)
                    // hasApplier is read once and reused for the column check below. When impl.a_4
                    // is not an S.c_2, r_2.I() is called and a NullPointerException is thrown, so
                    // nothing in this branch is drawn.
                    val hasApplier = impl.a_4 is S.c_2
                    if (!hasApplier) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    // impl.O picks o(nodeFactory) when true and j0() when false; the same flag
                    // also forces the key-hash update below.
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    val setPolicy = z0.i_2.e
                    // Policy, then locals, are written with r_2.U after the node call and before
                    // the key-hash check, the same order used for every node in this file.
                    r_2.U(impl, setPolicy, boxPolicy)
                    val setLocals = z0.i_2.d
                    r_2.U(impl, setLocals, locals)
                    val setKeyHash = z0.i_2.f
                    // updateKeyHash runs when O is true or K() differs from keyHash. With O false
                    // and K() equal to keyHash (for example, both 42), it is skipped.
                    if (impl.O || impl.K() != keyHash) {
                        ComposerOps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // boxContent was built from fill before the node call, but is invoked only
                    // after policy, locals and key hash are set, receiving u0_2(impl), impl and 0.
                    boxContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val alignment = e0.a_2.K
                    // The column's base modifier is boxScope.a with e0.a_2.g, passed through
                    // UiComponentsKt.applyState with the state returned by rememberState(impl).
                    val scrolled = UiComponentsKt.applyState(boxScope.a(modifier, e0.a_2.g), UiComponentsKt.rememberState(impl))
                    // screenPadding feeds the column modifier through a_2.m, and also sizes the
                    // two spacers placed around the button.
                    val horizontal = Dimens.screenPadding
                    val columnModifier = UiHelpers.insetPadding(androidx.compose.foundation.layout.a_2.m(scrolled, horizontal, 0.0f, 2), 0.0f)
                    impl.U(-483455358)
                    // columnPolicy combines k.c with alignment. It takes boxPolicy's place when
                    // the node sequence runs again for the column.
                    val columnPolicy = z_2.a(k.c, alignment, impl)
                    impl.U(-1323940314)
                    // This repeats the box sequence with the column's own key hash, locals, policy
                    // and modifier, reusing nodeFactory, hasApplier and the setters read for the
                    // box.
                    val columnKeyHash = impl.P_2
                    val columnLocals = impl.p()
                    val columnContent = W_2.i(columnModifier)
                    if (!hasApplier) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, setPolicy, columnPolicy)
                    r_2.U(impl, setLocals, columnLocals)
                    if (impl.O || impl.K() != columnKeyHash) {
                        ComposerOps.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    columnContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    val headerHeight = Spacing.headerHeight
                    val gap = Dimens.spacingMedium
                    // The top spacer height is headerHeight + gap + spacingLarge; for example,
                    // values 56, 16 and 24 give 96.
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, headerHeight + gap + Dimens.spacingLarge))
                    // The painter comes from AppHelpers.painterResource; all other image arguments
                    // are null or 0.0f apart from the trailing integers.
                    Images.image(AppHelpers.painterResource(2131165377, impl), null, null, null,
                        null, 0.0f, null, impl, 56, 124
                    )
                    // ComposerOps.spacedString receives modifier, gap and the composer, and
                    // returns the title text. The title is styled by j1_2.d(impl).d and coloured
                    // by j1_2.b(impl).c().
                    val title = ComposerOps.spacedString(modifier, gap, impl, 2131952693, impl)
                    val titleStyle = j1_2.d(impl).d
                    s3_2.b(title, null, j1_2.b(impl).c(), 0L, null,
                        null, null, 0L, null, S0.i_2(3), 0L, 0,
                        false, 0, 0, null, titleStyle, impl, 0,0,65018)
                    // U(891065711) here and t(false) after the if both run whether or not label is
                    // null, so both must stay outside the condition.
                    impl.U(891065711)
                    val detail = label
                    // A null label skips the detail title, the small spacer and the detail text
                    // together. An empty label still draws all three, with empty detail text.
                    if (detail != null) {
                        val detailTitle = android.support.v4.media.session.a_2.E(2131952691, impl)
                        val detailTitleStyle = j1_2.d(impl).i
                        s3_2.b(detailTitle, null, currentColors(impl).secondaryText, 0L,
                            null, null, null, 0L, null, S0.i_2(3),
                            0L, 0, false, 0, 0, null, detailTitleStyle, impl, 0,0,65018)
                        ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, Dimens.spacingSmall))
                        val detailStyle = j1_2.d(impl).i
                        // The detail text shares j1_2.d(impl).i and the secondary text colour with
                        // the detail title, and differs only by M0.z_2.j and its integer
                        // arguments.
                        s3_2.b(detail, null, currentColors(impl).secondaryText, 0L,
                            null, M0.z_2.j, null, 0L, null, S0.i_2(3),
                            0L, 0, false, 0, 0, null, detailStyle,
                            impl, 196608, 0,64986)
                    }
                    impl.t(false)
                    // The hint is drawn for every label, preceded by a gap spacer and followed by
                    // another gap spacer.
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, gap))
                    val hint = android.support.v4.media.session.a_2.E(2131952692, impl)
                    val hintStyle = j1_2.d(impl).i
                    s3_2.b(hint, null, currentColors(impl).secondaryText, 0L,
                        null, null, null, 0L, null, S0.i_2(3),
                        0L, 0, false, 0, 0, null, hintStyle,
                        impl, 0, 0,65018)
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, gap))
                    // Two screenPadding spacers sit before and after the button, one on each side.
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, horizontal))
                    val buttonText = android.support.v4.media.session.a_2.E(2131952056, impl)
                    // The button modifier is d_2.c(modifier, 1.0f), and content is the callback
                    // handed to labeledButton.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    ComposeUi.labeledButton(content, buttonModifier, buttonText, null, false, false, false,
                        false, null, impl, 48, 504)
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, horizontal))
                    impl.t(false)
                    impl.t(true)
                    ComposerOps.endGroups(impl, false, false, false, true)
                    impl.t(false)
                    impl.t(false)
                }
            }
            // Padded box with a column: label (or placeholder) and an icon button
            1 -> {
                // Same skip test as kind 0.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {

                    val modifier = e0.i_2.b
                    // padded applies Dimens.spacingSmall through a_2.k and is used only for the
                    // box; the inner column uses the bare modifier.
                    val padded = androidx.compose.foundation.layout.a_2.k(modifier,
                        Dimens.spacingSmall
                    )
                    val alignment = e0.a_2.g
                    val impl = composer as q_2
                    impl.U(733328855)
                    // The box policy here uses e0.a_2.g, where kind 0 used e0.a_2.c.
                    val boxPolicy = s_2.c(alignment, false, impl)
                    impl.U(-1323940314)
                    val keyHash = impl.P_2
                    val locals = impl.p()
                    val nodeFactory = z0.i_2.b
                    val boxContent = W_2.i(padded)
                    // hasApplier is reused for the column check below, as in kind 0.
                    val hasApplier = impl.a_4 is S.c_2
                    if (!hasApplier) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    val setPolicy = z0.i_2.e
                    r_2.U(impl, setPolicy, boxPolicy)
                    val setLocals = z0.i_2.d
                    r_2.U(impl, setLocals, locals)
                    val setKeyHash = z0.i_2.f
                    if (impl.O || impl.K() != keyHash) {
                        ComposerOps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    boxContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    val columnAlignment = e0.a_2.K
                    impl.U(-483455358)
                    // The column policy is built from k.c and e0.a_2.K; the steps after it repeat
                    // the box sequence.
                    val columnPolicy = z_2.a(k.c, columnAlignment, impl)
                    impl.U(-1323940314)
                    val columnKeyHash = impl.P_2
                    val columnLocals = impl.p()
                    val columnContent = W_2.i(modifier)
                    if (!hasApplier) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, setPolicy, columnPolicy)
                    r_2.U(impl, setLocals, columnLocals)
                    if (impl.O || impl.K() != columnKeyHash) {
                        ComposerOps.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    columnContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    // A null label shows the placeholder; an empty label is drawn as empty text
                    // and is not replaced.
                    val str = label ?: "< unknown >"
                    s3_2.b(str, null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.m(v3_2.b) as u3_2).e, impl, 0, 0,65534)
                    // content goes to s0_2.c together with IconContents.icon, after the text in
                    // the column.
                    s0_2.c(content, null, false, null, null,
                        null, null, null, null, IconContents.icon,
                        impl, 805306368, 510)
                    // This branch opens two nodes and ends with two identical endGroups calls;
                    // kind 2 opens one node and ends with one.
                    ComposerOps.endGroups(impl, false, true, false, false)
                    ComposerOps.endGroups(impl, false, true, false, false)
                }
            }
            // Row: icon button, optional weighted label and a trailing icon button
            2 -> {
                // Same skip test as kind 0.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {

                    val modifier = e0.i_2.b
                    // The row spans d_2.c(modifier, 1.0f), then gets InsetSizes.horizontal and
                    // InsetSizes.vertical through a_2.l.
                    val filled = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val vertical = InsetSizes.vertical
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.l(
                            filled, InsetSizes.horizontal,
                            vertical
                        )
                    val alignment = e0.a_2.I
                    val impl = composer as q_2
                    impl.U(693286680)
                    // rowPolicy is built by l0_2.a from k.a and e0.a_2.I, unlike the column
                    // policies, which use z_2.a with k.c.
                    val rowPolicy = l0_2.a(k.a, alignment, impl)
                    impl.U(-1323940314)
                    val keyHash = impl.P_2
                    val locals = impl.p()
                    val nodeFactory = z0.i_2.b
                    val rowContent = W_2.i(rowModifier)
                    // With only one node here, the applier check and the setters are read inline,
                    // each used once. A failed check still calls r_2.I() and throws
                    // NullPointerException.
                    if (impl.a_4 !is S.c_2) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, z0.i_2.e, rowPolicy)
                    r_2.U(impl, z0.i_2.d, locals)
                    val setKeyHash = z0.i_2.f
                    if (impl.O || impl.K() != keyHash) {
                        ComposerOps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    rowContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    // The leading iconButton receives content and the icon from c7.l_2.B(); its
                    // other arguments are null, 0.0f or false.
                    val icon = c7.l_2.B()
                    IconButtons.iconButton(content, null, icon, null,
                        null, 0.0f, 0.0f, false, impl, 0, 250)
                    // gap, Dimens.spacingSmall, sizes the spacers on both sides of the label slot.
                    val gap = Dimens.spacingSmall
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.l(modifier, gap))
                    // U(-556315128) and t(false) bracket the label check and both run whether or
                    // not label is null. With a null label, the two gap spacers end up next to
                    // each other.
                    impl.U(-556315128)
                    if (label != null) {
                        if (1.0f > 0.0) {
                            // A weight of 1.0f with fill true lets the label take the row width
                            // left after the buttons and spacers; coerceAtMost(Float.MAX_VALUE)
                            // leaves 1.0f unchanged.
                            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                            // The style is (impl.m(v3_2.b) as u3_2).k and the colour is
                            // (impl.m(d0_2.a) as b0_2).f(); a wrong type at either lookup throws
                            // ClassCastException.
                            val labelStyle = (impl.m(v3_2.b) as u3_2).k
                            s3_2.b(label, weight, (impl.m(d0_2.a) as b0_2).f(),
                                0L, null, null, null, 0L, null, S0.i_2(3),
                                0L, 2, false, 1, 0, null, labelStyle, impl, 0, 3120,54776)
                        } else {
                            throw IllegalArgumentException(("invalid weight " + 1.0f + "; must be greater than zero").toString())
                        }
                    }
                    impl.t(false)
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.l(modifier, gap))
                    // The trailing button has alpha 0.0f, so it draws nothing but still takes its
                    // layout space. Its callback is UnitLambdaZero.instance, not content.
                    IconButtons.iconButton(UnitLambdaZero.instance, modifier.alpha(0.0f), null, null,
                        null, 0.0f, 0.0f, false, impl, 12582966, 124
                    )
                    ComposerOps.endGroups(impl, false, true, false, false)
                }
            }
            // Column: title row with an action button, then body text
            3 -> {
                // Same skip test as kind 0.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {

                    val modifier = e0.i_2.b
                    // The column spans d_2.c(modifier, 1.0f) with gap applied through a_2.k, and
                    // its policy uses e0.a_2.J.
                    val filled = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val gap = Dimens.spacingSmall
                    val columnModifier =
                        androidx.compose.foundation.layout.a_2.k(filled, gap)
                    val impl = composer as q_2
                    impl.U(-483455358)
                    val columnPolicy = z_2.a(k.c, e0.a_2.J, impl)
                    impl.U(-1323940314)
                    val keyHash = impl.P_2
                    val locals = impl.p()
                    val nodeFactory = z0.i_2.b
                    val columnContent = W_2.i(columnModifier)
                    // hasApplier is reused for the row nested inside this column.
                    val hasApplier = impl.a_4 is S.c_2
                    if (!hasApplier) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    val setPolicy = z0.i_2.e
                    r_2.U(impl, setPolicy, columnPolicy)
                    val setLocals = z0.i_2.d
                    r_2.U(impl, setLocals, locals)
                    val setKeyHash = z0.i_2.f
                    if (impl.O || impl.K() != keyHash) {
                        ComposerOps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    columnContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    val rowModifier =
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val rowAlignment = e0.a_2.I
                    impl.U(693286680)
                    val rowPolicy = l0_2.a(k.a, rowAlignment, impl)
                    impl.U(-1323940314)
                    val rowKeyHash = impl.P_2
                    val rowLocals = impl.p()
                    val rowContent = W_2.i(rowModifier)
                    if (!hasApplier) {
                        r_2.I()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, setPolicy, rowPolicy)
                    r_2.U(impl, setLocals, rowLocals)
                    if (impl.O || impl.K() != rowKeyHash) {
                        ComposerOps.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    rowContent.invoke(u0_2(impl), impl, 0)
                    impl.U(2058660585)
                    // A fixed 48f spacer sits before the title in the row.
                    ComposeUi.spacer(impl, androidx.compose.foundation.layout.d_2.l(modifier, 48f))
                    if (1.0f > 0.0) {
                        // A weight of 1.0f with fill true gives the title the row width left after
                        // the 48f spacer and the trailing Z0_2.a element.
                        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                        val title = android.support.v4.media.session.a_2.E(2131952410, impl)
                        // textStyle is y_2.a applied to (impl.m(v3_2.b) as u3_2).h with M0.z_2.j,
                        // and the title colour is (impl.m(d0_2.a) as b0_2).g().
                        val textStyle = y_2.a(
                            (impl.m(v3_2.b) as u3_2).h, 0L,
                            0L, M0.z_2.j, null, 0L, 0, 0L, null,
                            null, 16777211
                        )
                        s3_2.b(title, weight, (impl.m(d0_2.a) as b0_2).g(),
                            0L, null, null, null, 0L, null, S0.i_2(3),
                            0L, 0, false, 0, 0, null, textStyle, impl, 0, 0,65016)
                        // content goes to Z0_2.a with ToolbarContents.trailing, as the last
                        // element of the row.
                        Z0_2.a(content, null, false, null, ToolbarContents.trailing,
                            impl, 24576, 14
                        )
                        // This endGroups call follows the row's last child, and BodyText comes
                        // after it, matching the title-row-then-body order.
                        ComposerOps.endGroups(impl, false, true, false, false)
                        // The body spans d_2.c(modifier, 1.0f) and gets gap through a_2.m with
                        // 0.0f and 2, the same a_2.m form kind 0 uses with screenPadding.
                        val bodyModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), gap, 0.0f, 2)
                        val bodyColor = (impl.m(k0_2.a) as k0.s_2).a
                        // label is passed to BodyText.show as it stands, including null, and the
                        // colour is (impl.m(k0_2.a) as k0.s_2).a.
                        BodyText.show(label, bodyModifier, bodyColor, 0,
                            0L, impl, 0, 24
                        )
                        ComposerOps.endGroups(impl, false, true, false, false)
                    } else {
                        throw IllegalArgumentException(("invalid weight " + 1.0f + "; must be greater than zero").toString())
                    }
                }
            }
            // Action button, shown only for a non-empty label
            else -> {
                // Same skip test as kind 0.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val text = label
                    // label must be non-null here, since a null makes text!! throw
                    // NullPointerException; an empty string only skips the button.
                    if (text!!.isNotEmpty()) {
                        // This branch passes the original composer rather than the q_2 cast, and
                        // runs none of the node sequence used above.
                        Z0_2.a(content, null, false,
                            null, LabelContents.content, composer, 24576, 14
                        )
                    }
                }
            }
        }
    }
}
