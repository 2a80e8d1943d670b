/*
 * Seventeen two-argument lambda bodies share this one class, and switchField picks which one runs:
 * switchField 0 to 15 each have a branch, and any other value falls to the last. All branches
 * except branch 6 take a composer and change flags and emit UI. Branch 6 takes two floats and
 * returns a swipe threshold. The untyped fields value1, value2 and loginStateHolder are cast per
 * branch, so a creator must pass values matching the chosen switchField or the first invoke fails
 * on a cast. Composable branches follow one skeleton: skip when allowed, open groups, remember
 * callbacks keyed on their inputs, build layout nodes, then close every group in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.bridge

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.auth.AuthViewModel
import app.auth.LoginActionChain
import app.auth.LoginNavAction
import collections.MapHelpers
import app.ui5.UiComponents
import composeutil.ComposerHelpers
import coroutines.ResumeHandle
import app.coroutines.Unit
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.getOnboardingPages
import density.Density
import drawing.BorderDrawer
import feedback.FeedbackViewModel
import flows.StateStream
import font.FontWeights
import foundation.ScrollState
import app.functions.Callback
import app.functions.Function1
import app.functions.Function2
import app.functions.Function3
import geometry.SizeValue
import graphics.ColorValue
import helpers.CodeHelpers
import app.home.DeeplinkViewModel
import homescreen.HomeEntry
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import launching.CoroutineDispatchers
import launching.CoroutineLauncher
import layout.Arrangements
import layout.BoxPolicy
import layout.ColumnPolicy
import layout.ColumnScopeImpl
import layout.InsetValues
import layout.RowPolicy
import lazylist.LazyLists
import lists.ItemContent
import loginscreen.LoginScreenContent
import measure.LayoutMaterializer
import methodrefs.NullaryMethodReference
import navigation.NavigationController
import node.NodeSetters
import onboarding.OnboardingViewModel
import app.discounts.adapters.ReferenceAdapter
import references.UnaryMethodReference
import reflection.CallableReference
import reflection.ResourceLoader
import rows.ThemeRowContent
import scrolling.ScrollModifiers
import slots.SlotContent
import spacing.SpacerHelpers
import splash.SplashDefaults
import splash.SplashLoadTask
import splash.SplashState
import splash.SplashStates
import splash.SplashViewModel
import state.ComposeApplier
import state.ComposeComposer
import state.ComposeRuntime
import state.Composer
import state.ComposerDefaults
import state.MutableState
import state.ReadableState
import state.SkippableUpdater
import swipe.BorderDefaults
import app.swipe.ContentColors
import swipe.DialogButtons
import app.swipe.IconBox
import swipe.MaterialThemeAccess
import swipe.PaddedContent
import swipe.ProgressIndicators
import swipe.SheetDimens
import app.swipe.TextItem
import swipe.ThresholdConfig
import text.TextStyle
import textmeasure.StateCallback
import app.theme.ColorsKt
import app.theme.Dimens
import app.theme2.ThemeFlavourViewModel
import themes.ThemeItemKeys
import app.theme2.ThemeModeViewModel
import toggles.StateToggle
import toolbar.TopBars
import ui.Alignments
import ui.ModifierCompanion
import ui.UiModifier
import utils.MiscHelpers
import timber.log.Timber

/**
 * Several composable lambdas merged into one class; [switchField] selects which body runs.
 */
class ScreenContentLambda(
  val value1: Any?,
  val value2: Any?,
  val loginStateHolder: Any?,
  val switchField: Int,
) : Lambda<Any?>(2), Function2 {

  /**
   * Maps its arguments onto the primary constructor in a different order. value becomes value1,
   * continuation becomes value2 and function becomes loginStateHolder, so a caller passing
   * (function, value, continuation, n) gets the field layout the branches cast against.
   */
  constructor(function: Function2, value: Any?, continuation: ResumeHandle, switchField: Int) :
    this(value, continuation, function, switchField)

  /**
   * Fixes switchField to 6, the swipe-threshold branch. The map lands in value1, density in value2
   * and the threshold factory in loginStateHolder, which are exactly the three casts that branch
   * performs.
   */
  constructor(map: Map<*, *>, function: Function2, density: Density) :
    this(map, density, function, 6)

  /**
   * p1 and p2 mean different things by branch. In every branch except 6, p1 is the composer and p2
   * the change flags as a Number, and the result is the shared Unit instance. In branch 6, p1 and
   * p2 are the start and end positions and the result is the computed threshold.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The shared column scope is read once so branches 3 and 5 can hand the same scope object to
    // their content.
    val columnScope = ColumnScopeImpl.instance
    // This sentinel is what a slot holds before anything was remembered there. Each remember block
    // compares against it by identity to detect its first run.
    val emptyMarker = ComposerDefaults.empty
    // Unmodified base modifier, which several branches extend or pass as is.
    val modifier = ModifierCompanion.instance
    val unitResult = Unit.instance
    when (switchField) {
      0 -> {
        val composer = p1 as Composer
        // Skip test repeated in every composable branch. Masking the flags with 0xb keeps bits 0,
        // 1 and 3, and only the result 2 allows a skip. Flags 2 or 6 give 2 and may skip; flags 0,
        // 3 or 10 give 0, 3 and 10 and force a full run. Even on a match, the body still runs
        // unless the composer reports it is skipping.
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            // Jumping to the group end keeps what the previous run emitted. Nothing below executes
            // and no nodes are created or updated.
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // Delegates entirely to the provider list content, handing over the state holder, the
        // config and the slot lambda unchanged.
        ProviderListContent.ProviderListStateHolderContent(
          value1 as ProviderListStateHolder, value2 as ProviderListConfig, loginStateHolder as Function2, composer, 72
        )
        return unitResult
      }
      1 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // Here loginStateHolder is the navigation controller. Each LoginNavAction wraps it with a
        // different integer, one per action the login screen can trigger.
        val navController = loginStateHolder as NavigationController
        val firstAction = LoginNavAction(navController, 3)
        val impl = composer as ComposeComposer
        // This replaceable group scopes the remembered action chain. It must be closed by the
        // end(false) before LoginScreen is emitted, or the screen's own groups nest inside it.
        impl.startReplaceableGroup(1348286171)
        val onBack = value1 as Callback
        val backChanged = impl.changed(onBack)
        val viewModel = value2 as AuthViewModel
        // The non-short-circuit or makes both changed() calls run every time, since each one also
        // records its argument for the next comparison. The chain is rebuilt when either the back
        // callback or the view model differs from the previous composition.
        val changed = backChanged or impl.changed(viewModel)
        var remembered = impl.rememberedValue()
        // The chain is rebuilt on a reported change or on first composition, when the slot still
        // holds the empty marker. Otherwise the stored LoginActionChain is reused, so LoginScreen
        // receives the same callback instance across recompositions.
        if (changed || remembered === emptyMarker) {
          remembered = LoginActionChain(onBack, viewModel, 0)
          impl.updateRememberedValue(remembered)
        }
        val actionChain = remembered as Callback
        impl.end(false)
        // Only the chain is cached. The four LoginNavAction objects are created anew on every run
        // of this body.
        LoginScreenContent.LoginScreen(
          firstAction, actionChain, LoginNavAction(navController, 4), LoginNavAction(navController, 5),
          LoginNavAction(navController, 6), impl, 0
        )
        return unitResult
      }
      2 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // The page list does not depend on any captured value and is fetched again on each run.
        val onboardingPages: List<OnboardingPage> = getOnboardingPages()
        val impl = composer as ComposeComposer
        // The onboarding branch uses two separate groups, one per remembered callback, so the
        // finish and skip adapters each occupy their own slot.
        impl.startReplaceableGroup(898656634)
        val viewModel = value1 as OnboardingViewModel
        val viewModelChanged = impl.changed(viewModel)
        val onFinish = value2 as Callback
        val finishChanged = viewModelChanged or impl.changed(onFinish)
        var finishRemembered = impl.rememberedValue()
        if (finishChanged || finishRemembered === emptyMarker) {
          // The trailing integer tells the two adapters apart: 0 here pairs the view model with
          // onFinish, and 1 below pairs it with onSkip.
          finishRemembered = ReferenceAdapter(viewModel, onFinish, 0)
          impl.updateRememberedValue(finishRemembered)
        }
        val finishAction = finishRemembered as Callback
        impl.end(false)
        impl.startReplaceableGroup(898662142)
        // The view model is compared again inside the second group because changed() consumes a
        // slot of the current group. Reusing viewModelChanged from the first group would shift
        // which slot rememberedValue() reads here.
        val viewModelChangedAgain = impl.changed(viewModel)
        val onSkip = loginStateHolder as Callback
        val skipChanged = viewModelChangedAgain or impl.changed(onSkip)
        var skipRemembered = impl.rememberedValue()
        if (skipChanged || skipRemembered === emptyMarker) {
          skipRemembered = ReferenceAdapter(viewModel, onSkip, 1)
          impl.updateRememberedValue(skipRemembered)
        }
        val skipAction = skipRemembered as Callback
        impl.end(false)
        // The pager receives the fresh page list plus the two cached callbacks.
        UiComponents.OnboardingPager(onboardingPages, finishAction, skipAction, impl, 8, 0)
        return unitResult
      }
      3 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        val impl = composer as ComposeComposer
        // Opens the column in three steps: the outer group, then the layout-node group, then the
        // node itself. The same sequence appears in every branch that builds a Column, Row or Box.
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        val materializer = LayoutMaterializer.materializerOf(modifier)
        // Node creation is only supported with this applier type. Any other applier is reported,
        // and the thrown exception ends composition of this body.
        if (impl.applier !is ComposeApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        // When inserting, on the first composition at this position, a new node comes from the
        // factory. Otherwise the existing node is reused and only its properties are written
        // below.
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        // The column measure policy and the current composition locals are written into the node
        // through its setters, before any children are emitted.
        ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only when inserting or when the hash stored in the slot differs
        // from the current compoundKeyHash.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        // Applies the materialized modifier and opens the content group. Everything emitted after
        // this call becomes the column's children.
        ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // Both button slots are optional. A null slot becomes a null content argument rather than
        // an empty lambda, so ButtonRow receives null in that position.
        val firstSlot = loginStateHolder as Function2?
        val firstContent = if (firstSlot != null) ComposableLambdas.create(impl, 620104160, SlotContent(firstSlot, 2)) else null
        val secondSlot = value1 as Function2?
        DialogButtons.ButtonRow(
          columnScope, firstContent,
          if (secondSlot != null) ComposableLambdas.create(impl, 1965858367, SlotContent(secondSlot, 4)) else null,
          impl, 6
        )
        (value2 as Function2).invoke(impl, 0)
        // These four closes balance the openings above in reverse order: first the content group,
        // then the node with end(true), then the node group, and finally the column group.
        // Dropping or reordering one leaves the composer's group stack unbalanced.
        impl.end(false)
        impl.end(true)
        impl.end(false)
        impl.end(false)
        return unitResult
      }
      4 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // The color is read from the value1 state and provided as the current content color to
        // everything PaddedContent emits. Reading the state here means a color change recomposes
        // this body.
        ComposeRuntime.provideLocal(
          ContentColors.current.provides(ColorValue.box(((value1 as ReadableState).value as ColorValue).packed)),
          ComposableLambdas.create(composer, -1699085201, PaddedContent(value2 as InsetValues, loginStateHolder as Function3, 1)),
          composer, 48
        )
        return unitResult
      }
      5 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // value1 is the caller's modifier. Vertical sheet padding is added first, the result goes
        // through a further modifier helper, and the scroll from value2's scroll state is applied
        // last. Changing this nesting changes which of them applies outside the others.
        val verticalPadding = SheetDimens.verticalPadding
        val contentModifier = ScrollModifiers.withScroll(
          androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.a_2.m(value1 as UiModifier, 0.0f, verticalPadding, 1)
          ),
          value2 as ScrollState
        )
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        // The column is materialized from the padded, scrollable modifier built above instead of
        // the bare base modifier.
        val materializer = LayoutMaterializer.materializerOf(contentModifier)
        if (impl.applier !is ComposeApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        (loginStateHolder as Function3).invoke(columnScope, impl, 6)
        // One helper performs the same four closes as branch 3. Its flag pattern (false, true,
        // false, false) matches the end calls written out there.
        ComposerHelpers.endGroups(impl, false, true, false, false)
        return unitResult
      }
      6 -> {
        // p1 and p2 are the positions swiped from and to. Each is looked up as an exact float key
        // in the anchor map held by value1.
        val floatValue = (p1 as Number).toFloat()
        val floatValue1 = (p2 as Number).toFloat()
        val map = value1 as Map<*, *>
        val fromAnchor = MapHelpers.getValue(map, floatValue)
        val toAnchor = MapHelpers.getValue(map, floatValue1)
        // loginStateHolder maps the two looked-up anchor values to a threshold configuration. That
        // configuration then turns the density and both raw positions into the returned value. For
        // example, a swipe from 0f to 300f passes 0f and 300f both as map keys and to
        // computeThreshold.
        val threshold = (loginStateHolder as Function2).invoke(fromAnchor, toAnchor)
        val density = value2 as Density
        return (threshold as ThresholdConfig).computeThreshold(density, floatValue, floatValue1)
      }
      7 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // Tags the base modifier with the id "border", then draws on it with a BorderDrawer. The
        // drawer is built from the packed size in the value1 state and the insets in value2.
        val borderModifier = androidx.compose.ui.layout.a_2.c(modifier, "border")
        // Reading value1's state during composition ties this body to size changes: a new size
        // recomposes it and rebuilds the drawer.
        val size = ((value1 as MutableState).value as SizeValue).packed
        val borderWidth = BorderDefaults.width
        val drawModifier = androidx.compose.ui.draw.a_2.c(borderModifier, BorderDrawer(size, value2 as InsetValues, 2))
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(733328855)
        // The box branch uses a box measure policy aligned to the top start. The policy is
        // obtained through the composer, like the column policies above.
        val measurePolicy = BoxPolicy.rememberBoxMeasurePolicy(Alignments.topStart, true, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        val materializer = LayoutMaterializer.materializerOf(drawModifier)
        if (impl.applier !is ComposeApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // This extra group surrounds the optional content. With a null loginStateHolder nothing is
        // emitted, but the group still opens and closes, so the slot layout stays the same either
        // way.
        impl.startReplaceableGroup(1661575907)
        val content = loginStateHolder as Function2?
        content?.invoke(impl, 0)
        // The box branch needs five closes in total: the content group, the materialized-content
        // group, the node, the node group, then the Box group with the final end(false).
        ComposerHelpers.endGroups(impl, false, false, true, false)
        impl.end(false)
        return unitResult
      }
      8 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // Layout built by this branch: a padded, vertically centred row holds a weighted column
        // with title and subtitle, then a spacer, then an inner row with an optional badge and an
        // icon.
        val modifierInstance = ModifierCompanion.instance
        val rowModifier = androidx.compose.foundation.layout.a_2.k(modifierInstance, Dimens.contentPadding)
        val verticalAlignment = Alignments.centerVertically
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(693286680)
        val horizontalArrangement = Arrangements.start
        val rowPolicy = RowPolicy.rowMeasurePolicy(horizontalArrangement, verticalAlignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocalMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        val rowMaterializer = LayoutMaterializer.materializerOf(rowModifier)
        // The applier check is done once and reused for all three nodes below, since the applier
        // does not change within one run.
        val validApplier = impl.applier is ComposeApplier
        if (!validApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        ComposeRuntime.update(impl, setMeasurePolicy, rowPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        ComposeRuntime.update(impl, setLocalMap, rowLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
          ComposerHelpers.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, rowMaterializer, SkippableUpdater(impl), impl, 2058660585)
        if (!(1.0f > 0.0)) {
          val message = CodeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
          throw IllegalArgumentException(message.toString())
        }
        // The weight element with fill set to true makes the column take the row width left over
        // by the spacer and the badge row.
        val element = LayoutWeightElement(MiscHelpers.coerceAtMost(1.0f, Float.MAX_VALUE), true)
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocalMap = impl.currentLocalMap()
        // The weighted column is materialized from the weight element alone, so it carries no
        // padding of its own.
        val columnMaterializer = LayoutMaterializer.materializerOf(element)
        if (!validApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, setMeasurePolicy, columnPolicy)
        ComposeRuntime.update(impl, setLocalMap, columnLocalMap)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
          ComposerHelpers.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, columnMaterializer, SkippableUpdater(impl), impl, 2058660585)
        // Title and subtitle pass the same text arguments apart from color, font weight and style.
        // The title uses value1 with the title style and weight; the subtitle uses value2 with the
        // caption style and the subtitle color.
        val titleStyle = MaterialThemeAccess.typography(impl).titleStyle
        val fontWeight = FontWeights.titleWeight
        val titleColor = MaterialThemeAccess.colorScheme(impl).textColor()
        TextItem.Text(
          value1 as String, null, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
          titleStyle, impl, 196608, 3120, 55258
        )
        val captionStyle = MaterialThemeAccess.typography(impl).captionStyle
        val subtitleColor = ColorsKt.colors(impl).subtitleColor()
        TextItem.Text(
          value2 as String, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
          captionStyle, impl, 0, 3120, 55290
        )
        // Closes the weighted column. The spacer and badge row that follow are its siblings inside
        // the outer row.
        ComposerHelpers.endGroups(impl, false, true, false, false)
        val itemSpacing = Dimens.itemSpacing
        // A spacer sized by itemSpacing separates the text column from the badge row.
        SpacerHelpers.Spacer(impl, androidx.compose.foundation.layout.d_2.l(modifierInstance, itemSpacing))
        impl.startReplaceableGroup(693286680)
        // The badge row reuses the outer row's arrangement and vertical alignment, and is
        // materialized from the bare base modifier.
        val badgeRowPolicy = RowPolicy.rowMeasurePolicy(horizontalArrangement, verticalAlignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val badgeRowKeyHash = impl.compoundKeyHash
        val badgeRowLocalMap = impl.currentLocalMap()
        val badgeRowMaterializer = LayoutMaterializer.materializerOf(modifierInstance)
        if (!validApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, setMeasurePolicy, badgeRowPolicy)
        ComposeRuntime.update(impl, setLocalMap, badgeRowLocalMap)
        if (impl.inserting || impl.rememberedValue() != badgeRowKeyHash) {
          ComposerHelpers.updateCompositeKeyHash(badgeRowKeyHash, impl, badgeRowKeyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, badgeRowMaterializer, SkippableUpdater(impl), impl, 2058660585)
        // The badge has its own group so a present and an absent badge keep the same slot
        // structure. A null loginStateHolder simply emits no text.
        impl.startReplaceableGroup(-1648531143)
        val badge = loginStateHolder as String?
        if (badge != null) {
          val badgeStyle = MaterialThemeAccess.typography(impl).titleStyle
          // The badge text uses the title style and title weight like the title, but takes its
          // color from the theme's badge color.
          TextItem.Text(
            badge, null, ColorsKt.colors(impl).badgeColor(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false,
            0, 0, null, badgeStyle, impl, 196608, 0, 65498
          )
        }
        impl.end(false)
        // The icon comes from a drawable resource, is tinted with the theme icon color and is
        // separated from the badge through a modifier built with itemSpacing.
        IconBox.Icon(
          ResourceLoader.loadPainter(2131165352, impl), null,
          androidx.compose.foundation.layout.a_2.o(modifierInstance, itemSpacing, 0.0f, 0.0f, 0.0f, 14),
          ColorsKt.colors(impl).iconColor(), impl, 56, 0
        )
        // Two identical closes: the first ends the badge row, the second the outer row.
        ComposerHelpers.endGroups(impl, false, true, false, false)
        ComposerHelpers.endGroups(impl, false, true, false, false)
        return unitResult
      }
      9 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // loggedUserType is read from the view model on every run, so HomeScreen gets whatever
        // value the view model holds at that composition.
        val type: LoggedUserType = (loginStateHolder as DeeplinkViewModel).loggedUserType
        val onNavigate = value2 as Callback
        // value1 is the navigation controller and value2 the navigate callback, both passed
        // through unchanged.
        HomeEntry.HomeScreen(value1 as NavigationController, onNavigate, type, composer, 8)
        return unitResult
      }
      10 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // uiState() is called fresh on each run. The five callbacks below are bound method
        // references cached per view model instance, so FeedbackScreen sees the same callback
        // objects until value1 changes.
        val feedbackState = (value1 as FeedbackViewModel).uiState()
        val impl = composer as ComposeComposer
        // Each callback lives in its own group with its own changed() check. This keeps every
        // rememberedValue() read aligned with the slot its reference was stored in.
        impl.startReplaceableGroup(-1298070294)
        val selectTarget = value1 as FeedbackViewModel
        val selectChanged = impl.changed(selectTarget)
        var selectRemembered = impl.rememberedValue()
        if (selectChanged || selectRemembered === emptyMarker) {
          // Bound reference to selectOption with one parameter. The name and signature strings
          // describe the referenced method to the callable-reference machinery.
          selectRemembered = UnaryMethodReference(
            1, selectTarget, FeedbackViewModel::class.java, "selectOption",
            "selectOption(Lcz/mitalor/feature/discounts/presentation/screen/feedback/model/FeedbackOption;)V",
            0, 23
          )
          impl.updateRememberedValue(selectRemembered)
        }
        val selectReference = selectRemembered as CallableReference
        impl.end(false)
        val onSelectOption = selectReference as Function1
        impl.startReplaceableGroup(-1298068536)
        val messageTarget = value1 as FeedbackViewModel
        val messageChanged = impl.changed(messageTarget)
        var messageRemembered = impl.rememberedValue()
        if (messageChanged || messageRemembered === emptyMarker) {
          // The setMessage reference follows the same pattern, also with one String parameter.
          messageRemembered = UnaryMethodReference(
            1, messageTarget, FeedbackViewModel::class.java, "setMessage", "setMessage(Ljava/lang/String;)V", 0, 24
          )
          impl.updateRememberedValue(messageRemembered)
        }
        val messageReference = messageRemembered as CallableReference
        impl.end(false)
        val onMessageChange = messageReference as Function1
        impl.startReplaceableGroup(-1298065558)
        val sendTarget = value1 as FeedbackViewModel
        val sendChanged = impl.changed(sendTarget)
        var sendRemembered = impl.rememberedValue()
        if (sendChanged || sendRemembered === emptyMarker) {
          // The sendFeedback reference takes no argument. load and resetSendingState below are
          // built the same way.
          sendRemembered = NullaryMethodReference(0, sendTarget, FeedbackViewModel::class.java, "sendFeedback", "sendFeedback()V", 0, 4)
          impl.updateRememberedValue(sendRemembered)
        }
        val sendReference = sendRemembered as CallableReference
        impl.end(false)
        val onSend = sendReference as Callback
        impl.startReplaceableGroup(-1298062270)
        val loadTarget = value1 as FeedbackViewModel
        val loadChanged = impl.changed(loadTarget)
        var loadRemembered = impl.rememberedValue()
        if (loadChanged || loadRemembered === emptyMarker) {
          loadRemembered = NullaryMethodReference(0, loadTarget, FeedbackViewModel::class.java, "load", "load()V", 0, 5)
          impl.updateRememberedValue(loadRemembered)
        }
        val loadReference = loadRemembered as CallableReference
        impl.end(false)
        val onLoad = loadReference as Callback
        impl.startReplaceableGroup(-1298060753)
        val resetTarget = value1 as FeedbackViewModel
        val resetChanged = impl.changed(resetTarget)
        var resetRemembered = impl.rememberedValue()
        if (resetChanged || resetRemembered === emptyMarker) {
          resetRemembered = NullaryMethodReference(
            0, resetTarget, FeedbackViewModel::class.java, "resetSendingState", "resetSendingState()V", 0, 6
          )
          impl.updateRememberedValue(resetRemembered)
        }
        val resetReference = resetRemembered as CallableReference
        impl.end(false)
        val onResetSending = resetReference as Callback
        // value2 and loginStateHolder go to FeedbackScreen as callbacks without being remembered,
        // so their stability depends on what the caller captured.
        UiComponents.FeedbackScreen(
          feedbackState, onSelectOption, onMessageChange, value2 as Callback, onSend, loginStateHolder as Callback,
          onLoad, onResetSending, impl, 0, 0
        )
        return unitResult
      }
      11 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        val materializer = LayoutMaterializer.materializerOf(modifier)
        if (impl.applier !is ComposeApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        (loginStateHolder as Function2).invoke(impl, 0)
        SpacerHelpers.Spacer(impl, androidx.compose.foundation.layout.d_2.d(modifier, Dimens.contentPadding))
        // Each list item is rendered through ItemContent wrapping the value2 function. The lambda
        // is created under a fixed key so the same instance survives recomposition.
        val itemContent = ComposableLambdas.create(impl, -1504810930, ItemContent(0, value2 as Function1))
        // The list shows the value1 items with no item key, so items are identified by position.
        LazyLists.ItemList(
          value1 as List<*>, null, null, null, false, false, null, false, null, null, null, itemContent, impl, 8, 48,
          2046
        )
        ComposerHelpers.endGroups(impl, false, true, false, false)
        return unitResult
      }
      12 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // The title comes from a string resource. The draw and layout callbacks below are
        // remembered with no changed() check, so they keep the state objects captured on the first
        // composition of this slot.
        val title = android.support.v4.media.session.a_2.E(2131952549, composer)
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(-485528868)
        var drawRemembered = impl.rememberedValue()
        val firstState = value1 as MutableState
        if (drawRemembered === emptyMarker) {
          // The draw callback links the value1 and value2 states and is attached to the base
          // modifier through the draw helper below.
          drawRemembered = StateCallback(firstState, value2 as MutableState, 1)
          impl.updateRememberedValue(drawRemembered)
        }
        val onDraw = drawRemembered as Function1
        impl.end(false)
        val drawModifier = androidx.compose.ui.draw.a_2.c(modifier, onDraw)
        impl.startReplaceableGroup(-485520514)
        var layoutRemembered = impl.rememberedValue()
        val styleState = loginStateHolder as MutableState
        if (layoutRemembered === emptyMarker) {
          // The layout callback links the style state with value1. The style currently held in
          // styleState is also read as the Text style, so writing that state recomposes the text
          // with the new style.
          layoutRemembered = StateCallback(styleState, firstState, 2)
          impl.updateRememberedValue(layoutRemembered)
        }
        val onTextLayout = layoutRemembered as Function1
        impl.end(false)
        TextItem.Text(
          title, drawModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, onTextLayout,
          styleState.value as TextStyle, impl, 0, 200112, 18428
        )
        return unitResult
      }
      13 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        // Builds the provider list from the value1 model and shows it with the fill modifier. The
        // current selection is read from the value2 state, so a selection change recomposes this
        // body.
        val providers = android.support.v4.media.session.a_2.A(value1 as ProviderModel)
        val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
        val selectedState = value2 as MutableState
        val selected = selectedState.value as List<*>
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(1068545960)
        var selectRemembered = impl.rememberedValue()
        if (selectRemembered === emptyMarker) {
          // The remembered StateUpdater writes selections back into the value2 state. It is built
          // once, so it keeps the state object from the first composition.
          selectRemembered = StateUpdater(selectedState, 6)
          impl.updateRememberedValue(selectRemembered)
        }
        val onSelect = selectRemembered as Function1
        // The dismiss callback is read from the next slot under its own key. Only one end(false)
        // follows for both callbacks.
        var dismissRemembered = CodeHelpers.nextRememberedValue(impl, false, 1068548546)
        if (dismissRemembered === emptyMarker) {
          // The dismiss callback is a StateToggle over the MutableState in loginStateHolder.
          dismissRemembered = StateToggle(loginStateHolder as MutableState, 4)
          impl.updateRememberedValue(dismissRemembered)
        }
        val onDismiss = dismissRemembered as Callback
        impl.end(false)
        android.support.v4.media.session.a_2.h(
          providers, fillModifier, selected, null, onSelect, onDismiss, null, null, null, false, impl, 221752, 968
        )
        return unitResult
      }
      14 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(109870485)
        val viewModel = value1 as SplashViewModel
        val viewModelChanged = impl.changed(viewModel)
        var remembered = impl.rememberedValue()
        // Runs when the view model instance changes or on first composition. The load task is
        // launched with the background dispatcher, and the flow stored is the one belonging to
        // this view model.
        if (viewModelChanged || remembered === emptyMarker) {
          // Starts loading once and remembers the view model's state flow.
          CoroutineLauncher.launch(
            androidx.lifecycle.a0_2.j(viewModel), CoroutineDispatchers.background, null, SplashLoadTask(viewModel, null), 2
          )
          remembered = viewModel.stateFlow
          impl.updateRememberedValue(remembered)
        }
        val stateFlow = remembered as StateStream
        impl.end(false)
        // Collecting the flow as state makes each new SplashState recompose this body.
        val splashState = ComposeRuntime.collectAsState(stateFlow, impl)
        // The navigated flag is kept with rememberSaveable and starts at
        // SplashDefaults.initialNavigated. It is set before the callback runs, so a later
        // recomposition in the same state does not call it again.
        val navigated = MiscHelpers.rememberSaveable(arrayOfNulls<Any>(0), null, SplashDefaults.initialNavigated, impl, 6) as MutableState
        val value = splashState.value as SplashState
        // finished calls value2 and redirect calls loginStateHolder. Both paths share one flag, so
        // once either has fired, neither fires again while the flag stays true. initial and
        // loading draw a centred progress indicator, and any other state emits nothing.
        if (value == SplashStates.finished) {
          if (!(navigated.value as Boolean)) {
            Timber.d("Navigating")
            navigated.value = true
            (value2 as Callback).invoke()
          }
        } else if (value == SplashStates.redirect) {
          if (!(navigated.value as Boolean)) {
            navigated.value = true
            (loginStateHolder as Callback).invoke()
          }
        } else if (value == SplashStates.initial || value == SplashStates.loading) {
          // The loading box uses the fill element extended by itemSpacing, with its content
          // centred.
          val boxModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, Dimens.itemSpacing)
          val center = Alignments.center
          impl.startReplaceableGroup(733328855)
          val measurePolicy = BoxPolicy.rememberBoxMeasurePolicy(center, false, impl)
          impl.startReplaceableGroup(-1323940314)
          val keyHash = impl.compoundKeyHash
          val localMap = impl.currentLocalMap()
          val factory = NodeSetters.factory
          val materializer = LayoutMaterializer.materializerOf(boxModifier)
          if (impl.applier !is ComposeApplier) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
          }
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(factory)
          } else {
            impl.useNode()
          }
          ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
          ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
          }
          ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
          ProgressIndicators.CircularIndicator(
            androidx.compose.foundation.layout.d_2.i(modifier, 90), 0L, 0.0f, 0L, 0, impl, 6, 30
          )
          // Closes the box opened for the loading states. The finished and redirect paths open no
          // layout groups here, so they need no closes.
          ComposerHelpers.endGroups(impl, false, true, false, false)
        }
        return unitResult
      }
      15 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        val materializer = LayoutMaterializer.materializerOf(modifier)
        if (impl.applier !is ComposeApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // Debug list of theme flavours. The top bar uses value1 as its callback, and below it a
        // lazy list shows the value2 items keyed by flavourKey.
        TopBars.TopBar(null, "Theme Flavour [DEBUG]", value1 as Callback, 0L, false, impl, 48, 25)
        val listModifier = androidx.compose.foundation.layout.d_2.c(ColumnScopeImpl.fillRemaining(modifier), 1.0f)
        val itemKey = ThemeItemKeys.flavourKey
        // Each row gets the ThemeFlavourViewModel from loginStateHolder through ThemeRowContent,
        // under a fixed lambda key.
        val itemContent = ComposableLambdas.create(impl, 1631945383, ThemeRowContent(7, loginStateHolder as ThemeFlavourViewModel))
        LazyLists.ItemList(
          value2 as List<*>, listModifier, itemKey, null, false, false, null, false, null, null, null, itemContent, impl,
          392, 48, 2040
        )
        ComposerHelpers.endGroups(impl, false, true, false, false)
        return unitResult
      }
      else -> {
        // Reached for switchField 16 and for any value not matched above, including negatives. It
        // repeats branch 15's layout but takes the title from a string resource, keys items by
        // modeKey and binds rows to the ThemeModeViewModel.
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2) {
          val impl = composer as ComposeComposer
          if (impl.skipping) {
            impl.skipToGroupEnd()
            return unitResult
          }
        }
        val impl = composer as ComposeComposer
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val factory = NodeSetters.factory
        val materializer = LayoutMaterializer.materializerOf(modifier)
        if (impl.applier !is ComposeApplier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeRuntime.update(impl, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeRuntime.update(impl, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposerHelpers.materializeSkippable(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        TopBars.TopBar(
          null, android.support.v4.media.session.a_2.E(2131952239, impl), value1 as Callback, 0L, false, impl, 0, 25
        )
        val listModifier = androidx.compose.foundation.layout.d_2.c(ColumnScopeImpl.fillRemaining(modifier), 1.0f)
        val itemKey = ThemeItemKeys.modeKey
        // Row content is bound to the ThemeModeViewModel held in loginStateHolder.
        val itemContent = ComposableLambdas.create(impl, 555774311, ThemeRowContent(8, loginStateHolder as ThemeModeViewModel))
        LazyLists.ItemList(
          value2 as List<*>, listModifier, itemKey, null, false, false, null, false, null, null, null, itemContent, impl,
          392, 48, 2040
        )
        ComposerHelpers.endGroups(impl, false, true, false, false)
        return unitResult
      }
    }
  }
}
