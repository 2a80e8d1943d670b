/*
 * Implements many small three-argument lambdas in one class: caseIndex picks the branch, captured
 * supplies the single value that branch closes over, and p1 to p3 are cast to the types that
 * branch expects. Most branches are composable bodies. They take the composer from p2 and change
 * flags from p3, skip their work when the composer allows it, and keep values across
 * recompositions with rememberedValue and updateRememberedValue inside replaceable groups that
 * must be started and ended in matching order. Other branches build modifiers, measure and place
 * one child, react to navigation, or create an unlock handler. Branch 3 creates a branch-2
 * instance, so those two work as a pair.
 */
package app.layout

import android.os.Bundle
import android.support.v4.media.session.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.layout.layout
import app.animation.FastOutSlowInEasing
import app.animation.animateDpAsState
import app.animation.tween
import app.appearance.isDarkTheme
import app.compose.bridge.Action
import app.compose.bridge.CompositionLocals
import app.font.FontFamilyResolver
import app.font.FontFamilyResolverImpl
import app.font.FontWeight
import app.graphics.Alpha
import app.home.MainTab
import app.indicator.TabDefaults
import app.keys.updateCompositeKeyHash
import app.material.ColorScheme
import app.material.ColorSchemeLocals
import app.material.Icon
import app.material.Surface
import app.material.TabIndicator
import app.material.TabPosition
import app.material.Text
import app.swipe.ThemeColors
import app.material.Typography
import app.material.TypographyLocals
import app.measure.Measurable
import app.measure.MeasureResult
import app.measure.MeasureScope
import app.modifier.materialize
import app.modifier.pointerInput
import app.navigation.NavigationLambda
import app.navigation3.Destination
import app.navigation3.NavController
import app.node.NodeSetters
import app.pager.PagerScope
import app.pager.PagerState
import app.resources.painterResource
import app.runtime.composableLambda
import app.scrim.ScrimContent
import app.screen.ScreenModel
import app.screen.ScreenModelContent
import app.select.SelectionClause
import app.selection.Holder
import app.selection.Pointer
import app.selection.PointerDefaults
import app.selection.PointerElement
import app.shape.RoundedCorners
import app.shared.SharedHelpers
import app.styling.mergeTextStyles
import app.sync.MutexLock
import app.sync.UnlockHandler
import app.tabs.MainTabLayout
import app.text.TextStyle
import app.textfield.TextLayout
import app.textfield.computeIntrinsics
import app.theme.AppColors
import app.theme.Colors
import app.theme.Dimens
import app.theme.Sizes
import app.transition.AnimatedVisibilityScope
import app.transition.VisibilityState
import app.ui.Alignment
import app.ui.Modifier
import app.unit.Constraints
import app.unit.Density
import app.unit.Dp
import app.unit.IntSize
import app.unit.LayoutDirection
import com.bumptech.glide.clip
import cz.mitalor.core.ui.domain.model.getColor
import cz.mitalor.core.ui.domain.model.getIcon
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.CategoryModel
import cz.mitalor.feature.more.presentation.model.MenuItem
import cz.mitalor.feature.support.domain.model.FeedbackCategory
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import state.ComposeComposer
import state.Composer
import state.ComposerDefaults
import state.MutableState
import state.MutableStateDefaults
import state.SkippableUpdater
import state.State
import state.mutableStateOf
import state.setNodeProperty

/** Composable content, modifier factories and layout blocks, selected by [caseIndex]. */
class ComposeLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * A cast throws ClassCastException if the caller passes other types than the chosen branch
     * expects. Any caseIndex not listed falls through to the node-updating branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as Modifier
                val composer = p2 as ComposeComposer
                (p3 as Number).toInt()
                // Opens an outer and an inner replaceable group. Each end(false) below closes the
                // most recently started group, so starts and ends must stay balanced.
                composer.startReplaceableGroup(-1608161351)
                composer.startReplaceableGroup(1157296644)
                val onEvent = captured as (Any?) -> Any?
                val changed = composer.changed(onEvent)
                var remembered = composer.rememberedValue()
                // A new Callback is built on first composition, when the slot still holds
                // ComposerDefaults.empty, or when the captured handler changed. Otherwise the same
                // instance is returned, keeping the resulting modifier stable.
                if (changed || remembered === ComposerDefaults.empty) {
                    remembered = Callback(onEvent)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                val callback = remembered as Callback
                composer.end(false)
                return callback
            }
            1 -> {
                p1 as Modifier
                val composer = p2 as ComposeComposer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-1415685722)
                composer.startReplaceableGroup(1157296644)
                val source = captured as TextItemSource
                val changed = composer.changed(source)
                var remembered = composer.rememberedValue()
                // Same remember pattern as branch 0, keyed on the captured source.
                if (changed || remembered === ComposerDefaults.empty) {
                    remembered = TextItem(source)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                val textItem = remembered as TextItem
                composer.end(false)
                return textItem
            }
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                Modifier.defaultMinSize()
                // Packed size: width in the upper 32 bits, height in the lower 32 bits.
                val minSize = (captured as TextLayout).minSize
                // Raises the child's minimum size to the cached intrinsic size, with each part
                // passed through SharedHelpers.clamp together with the incoming min and max.
                // Example: a minSize whose upper half holds 100 and lower half 20 asks for width
                // 100 and height 20 before clamping.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = SharedHelpers.clamp((minSize shr 32).toInt(), constraints.minWidth, constraints.maxWidth),
                        minHeight = SharedHelpers.clamp((minSize and 0xffffffffL).toInt(), constraints.minHeight, constraints.maxHeight),
                    ),
                )
                // The layout is exactly the child's size, and placement is handed to a
                // PlacementLambda that holds the placeable.
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(5, placeable))
            }
            3 -> {
                p1 as Modifier
                val composer = p2 as ComposeComposer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(1582736677)
                // Density, font resolver and layout direction come from composition locals, so a
                // change to any of them reaches this branch on recomposition.
                val density = composer.consume(CompositionLocals.density) as Density
                val fontFamilyResolver = composer.consume(CompositionLocals.fontFamilyResolver) as FontFamilyResolver
                val layoutDirection = composer.consume(CompositionLocals.layoutDirection) as LayoutDirection
                composer.startReplaceableGroup(511388516)
                val style = captured as TextStyle
                // The merged style is rebuilt only when the captured style or the layout direction
                // changed.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle === ComposerDefaults.empty) {
                    rememberedStyle = mergeTextStyles(style, layoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                composer.end(false)
                val mergedStyle = rememberedStyle as TextStyle
                composer.startReplaceableGroup(511388516)
                // Font resolution is keyed on the resolver and the merged style. Its result is
                // read as a State whose value is the typeface.
                val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(mergedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (resolverChanged || rememberedTypeface === ComposerDefaults.empty) {
                    val spanStyle = mergedStyle.spanStyle
                    rememberedTypeface = (fontFamilyResolver as FontFamilyResolverImpl).resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.Normal,
                        spanStyle.fontStyle?.value ?: 0,
                        spanStyle.fontSynthesis?.value ?: 1,
                    )
                    composer.updateRememberedValue(rememberedTypeface)
                }
                composer.end(false)
                val typeface = rememberedTypeface as State<*>
                composer.startReplaceableGroup(-492369756)
                var rememberedLayout = composer.rememberedValue()
                // The TextLayout is created once for this slot and reused afterwards; its first
                // values come from the captured style as given, not the merged one.
                if (rememberedLayout === ComposerDefaults.empty) {
                    val initialTypeface = typeface.value
                    val textLayout = TextLayout()
                    rememberedLayout = textLayout
                    textLayout.layoutDirection = layoutDirection
                    textLayout.density = density
                    textLayout.fontFamilyResolver = fontFamilyResolver
                    textLayout.style = style
                    textLayout.typeface = initialTypeface
                    textLayout.minSize = computeIntrinsics(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedLayout)
                }
                composer.end(false)
                val cachedIntrinsics = rememberedLayout as TextLayout
                val currentTypeface = typeface.value
                // When any input differs from what the cached layout holds, all inputs are copied
                // in and the intrinsic size is recomputed; otherwise computeIntrinsics is not
                // called.
                if (layoutDirection != cachedIntrinsics.layoutDirection || density != cachedIntrinsics.density ||
                    fontFamilyResolver != cachedIntrinsics.fontFamilyResolver || mergedStyle != cachedIntrinsics.style ||
                    currentTypeface != cachedIntrinsics.typeface
                ) {
                    cachedIntrinsics.layoutDirection = layoutDirection
                    cachedIntrinsics.density = density
                    cachedIntrinsics.fontFamilyResolver = fontFamilyResolver
                    cachedIntrinsics.style = mergedStyle
                    cachedIntrinsics.typeface = currentTypeface
                    cachedIntrinsics.minSize = computeIntrinsics(mergedStyle, density, fontFamilyResolver)
                }
                // The branch-2 lambda holds this same TextLayout object, so changes made here on a
                // later recomposition are seen by the next measurement.
                val textMeasure = Modifier.layout(
                    ComposeLambda(2, cachedIntrinsics) as MeasureScope.(Measurable, Constraints) -> MeasureResult,
                )
                composer.end(false)
                return textMeasure
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposeComposer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(CompositionLocals.density) as Density
                composer.startReplaceableGroup(-492369756)
                var rememberedState = composer.rememberedValue()
                // The size state starts at IntSize(0L) and is created only once per slot.
                if (rememberedState === ComposerDefaults.empty) {
                    rememberedState = mutableStateOf(IntSize(0L), MutableStateDefaults.policy)
                    composer.updateRememberedValue(rememberedState)
                }
                composer.end(false)
                val offsetState = rememberedState as MutableState<*>
                val holder = captured as Holder
                // Action wraps the captured holder together with the size state.
                val action = Action(holder, 13, offsetState)
                composer.startReplaceableGroup(-753410549)
                val changed = composer.changed(offsetState) or composer.changed(density)
                var rememberedPointer = composer.rememberedValue()
                // The pointer handler is rebuilt whenever the size state or the density changes,
                // so it reads the current density.
                if (changed || rememberedPointer === ComposerDefaults.empty) {
                    rememberedPointer = Pointer(density, offsetState, 1)
                    composer.updateRememberedValue(rememberedPointer)
                }
                val onPointer = rememberedPointer as (Any?) -> Any?
                composer.end(false)
                val animationSpec = PointerDefaults.animationSpec
                // The result is the incoming modifier with pointer input added on top.
                val result = pointerInput(modifier, PointerElement(action, 0, onPointer))
                composer.end(false)
                return result
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposeComposer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-398757863)
                val tabPosition = captured as TabPosition
                val width = tabPosition.width
                val easing = FastOutSlowInEasing
                // Width and left edge animate separately toward the captured tab position, each
                // over a 250 ms tween with FastOutSlowIn easing.
                val animatedWidth = animateDpAsState(width, tween(250, easing = easing), composer, 0)
                val offsetSpec = tween(250, easing = easing)
                val animatedOffset = animateDpAsState(tabPosition.left, offsetSpec, composer, 0)
                // Fills the width, pins the content to the bottom start, shifts it by the animated
                // left edge and then sizes it to the animated width; the offset comes before the
                // width.
                val result = modifier
                    .fillMaxWidth(1.0f)
                    .wrapContentSize(Alignment.BottomStart)
                    .offset(x = animatedOffset.value as Dp)
                    .width(animatedWidth.value as Dp)
                composer.end(false)
                return result
            }
            6 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the caller left the padding bits unset, the composer is asked whether the
                // padding changed, and 4 or 2 is ORed in to record the answer.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposeComposer).changed(padding)) 4 else 2)
                } else {
                    changed
                }
                // When the masked flags match and the composer is skipping, the previous output is
                // kept and nothing below runs.
                if ((dirty and 0x5b) == 18) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                val contentModifier = Modifier.padding(padding)
                val color: Long
                // Dark themes use the app background color and other themes use the theme color
                // value. Each choice sits in its own replaceable group because the two paths make
                // different calls.
                if (ThemeColors.from(composer).isDark()) {
                    val groupComposer = composer as ComposeComposer
                    groupComposer.startReplaceableGroup(-1943733288)
                    color = AppColors.of(groupComposer).background()
                    groupComposer.end(false)
                } else {
                    val groupComposer = composer as ComposeComposer
                    groupComposer.startReplaceableGroup(-1943658826)
                    color = ThemeColors.from(groupComposer).value
                    groupComposer.end(false)
                }
                val screen = captured as ScreenModel
                // The captured screen model is shown inside a Surface inset by the incoming
                // padding.
                Surface(
                    contentModifier, null, color, 0L, null, 0.0f,
                    composableLambda(composer, 328689417, ScreenModelContent(screen, 0)),
                    composer, 1572864, 58,
                )
                return Unit
            }
            7 -> {
                p1 as NavController
                val destination = p2 as Destination
                p3 as Bundle?
                val route = destination.route
                val homeTab = MainTab.home
                // A null route also counts as outside home, because only the exact string "home"
                // compares equal.
                val outsideHome = route != "home"
                (captured as MutableState<Boolean>).value = outsideHome
                return Unit
            }
            8 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip check as the other composable branches: the body runs only when the
                // composer cannot skip.
                if ((changed and 0x51) == 16) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                // Shows the captured feedback category's string resource as text with default
                // styling.
                Text(
                    stringResource((captured as FeedbackCategory).stringRes, composer), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                return Unit
            }
            9 -> {
                p1 as Boolean
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                val model = captured as CategoryModel
                // The icon and its tint are both derived from the captured model's category.
                Icon(
                    painterResource(getIcon(model.category), composer), null, null,
                    getColor(model.category, composer, 0), composer, 56, 4,
                )
                return Unit
            }
            10 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val indicator = TabIndicator
                val indicatorDefaults = TabDefaults.indicator
                val pagerState = captured as PagerState
                val pagerScope = PagerScope(pagerState)
                // The indicator is positioned by a MainTabLayout measure block that reads the tab
                // positions and the pager state, then clipped to rounded corners.
                val indicatorModifier = clip(
                    Modifier.layout(
                        MainTabLayout(tabPositions, indicatorDefaults, pagerScope, 2) as MeasureScope.(Measurable, Constraints) -> MeasureResult,
                    ),
                    RoundedCorners.percent(2),
                )
                val indicatorHeight = Dimens.spacing
                val colorLocal = ColorSchemeLocals.local
                // Drawn at the standard spacing height in the accent color of the color scheme
                // read from composition locals.
                indicator.Indicator(
                    indicatorModifier, indicatorHeight,
                    ((composer as ComposeComposer).consume(colorLocal) as ColorScheme).accent(), composer, 0, 0,
                )
                return Unit
            }
            11 -> {
                p1 as Boolean
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                val type = captured as CardType
                // Only the three listed card types have an icon; any other value throws
                // NoWhenBranchMatchedException.
                val iconRes = when (type) {
                    CardType.ISIC -> 2131165357
                    CardType.ITIC -> 2131165358
                    CardType.IYTC -> 2131165359
                    else -> throw NoWhenBranchMatchedException()
                }
                Icon(painterResource(iconRes, composer), null, null, SharedHelpers.tint(type), composer, 56, 4)
                return Unit
            }
            12 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                if ((dirty and 0xe) == 0) {
                    // Same dirty-bit computation as branch 6, this time keyed on the column scope.
                    dirty = dirty or (if ((composer as ComposeComposer).changed(scope)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                (captured as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, dirty and 0xe)
                return Unit
            }
            13 -> {
                val selection = p1 as SelectionClause
                val lock = captured as MutexLock
                // Builds an unlock handler from the third argument, the captured lock and the
                // selection; this branch uses no composer.
                return UnlockHandler(p3, lock, selection, 0)
            }
            14 -> {
                p1 as Boolean
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                val icon = painterResource((captured as MenuItem).icon, composer)
                val iconModifier = Modifier.size(Sizes.iconSize)
                val colorLocal = ColorSchemeLocals.local
                Icon(
                    icon, null, iconModifier,
                    ((composer as ComposeComposer).consume(colorLocal) as ColorScheme).accent(), composer, 56, 0,
                )
                return Unit
            }
            15 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The scrim covers the whole area and runs the captured callback when clicked.
                val scrimModifier = Modifier.fillMaxSize().clickable(onClick = captured as () -> Unit)
                val scrimColor = Colors.surface
                Surface(
                    scrimModifier, null, Alpha.of(if (isDarkTheme(composer)) 0.7f else 0.3f, scrimColor), 0L, null, 0.0f,
                    ScrimContent.content, composer, 1572864, 58,
                )
                return Unit
            }
            16 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                (captured as (Any?, Any?) -> Any?).invoke(composer, 0)
                return Unit
            }
            17 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skippable = composer as ComposeComposer
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                // The label gets a trailing space so it stays apart from the date that follows.
                Text(
                    stringResource(2131952697, composer) + " ", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878,
                )
                // Day and month are printed without leading zeros and the year with four digits,
                // each separated by a dot and a space.
                val formatter = DateTimeFormatter.ofPattern("d. M. yyyy")
                val format = (captured as LocalDateTime).format(formatter)
                val typographyLocal = TypographyLocals.local
                // The date uses the caption style from the typography locals with a strong font
                // weight.
                Text(
                    format, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    ((composer as ComposeComposer).consume(typographyLocal) as Typography).caption.copy(fontWeight = FontWeight.Strong),
                    composer, 0, 3120, 55294,
                )
                return Unit
            }
            18 -> {
                val scope = p1 as MeasureScope
                // Measures with the incoming constraints unchanged and reports the child's own
                // size.
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val width = placeable.width
                val height = placeable.height
                // The visibility state may be null; it is passed to the placement block together
                // with the placeable.
                val visibilityState = captured as VisibilityState?
                return scope.layout(width, height, emptyMap(), NavigationLambda(placeable, 23, visibilityState))
            }
            else -> {
                // p1 carries the composer of the node being emitted, which is separate from the
                // composition's composer in p2.
                val nodeComposer = (p1 as SkippableUpdater).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val compositeKeyHash = (composer as ComposeComposer).compoundKeyHash
                // The captured modifier is materialized against the composition's composer before
                // it is stored on the node.
                val modifier = materialize(composer, captured as Modifier)
                val updater = nodeComposer as ComposeComposer
                updater.startReplaceableGroup(509942095)
                // Applies the materialized modifier and the key hash to the emitted node.
                setNodeProperty(updater, NodeSetters.setModifier, modifier)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // which avoids a redundant node update.
                if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
                }
                updater.end(false)
                return Unit
            }
        }
    }
}
